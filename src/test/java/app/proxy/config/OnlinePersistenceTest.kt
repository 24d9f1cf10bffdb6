/*
 * Checks the persisted response time, response status and update time: they start at 0 and null, a
 * plain value is read back as written, and 0 stands for the current time.
 */
package app.proxy.config

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnlinePersistenceTest {

    @Test
    fun storesResponseTimeStatusAndUpdateTime() = runBlocking {
        assertEquals(0L, OnlinePersistence.getRespAt())
        assertNull(OnlinePersistence.getRespStatus())
        OnlinePersistence.setRespAt(42L)
        assertEquals(42L, OnlinePersistence.getRespAt())
        val before = System.currentTimeMillis()
        // Passing 0 is expected to store the current time instead, so the value read back is at
        // least the time taken just before.
        OnlinePersistence.setRespAt(0L)
        assertTrue(OnlinePersistence.getRespAt() >= before)
        OnlinePersistence.setUpdateTime()
        assertTrue(OnlinePersistence.getUpdateTime() >= before)
        OnlinePersistence.setRespStatus("ok")
        assertEquals("ok", OnlinePersistence.getRespStatus())
    }
}
