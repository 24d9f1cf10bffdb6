/*
 * Keeps a last-update time, a response time and a response status in KvLite storage, suspending
 * until each read or write completes. The status is also held in memory, and its setter and stored
 * read both run under one mutex.
 */
package app.proxy.config

import app.storage.KvLite
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicReference

object OnlinePersistence {
    /**
     * Holds the status passed to setRespStatus in this process; null until the first call.
     */
    private val respStatus = AtomicReference<String?>()
    private val mutex = Mutex()

    suspend fun setUpdateTime() {
        KvLite.async.putLong("app:ol:updateAt", System.currentTimeMillis()).await()
    }

    suspend fun setRespAt(at: Long) {
        // A non-positive time means "now"
        val time = if (at > 0) at else System.currentTimeMillis()
        KvLite.async.putLong("app:ol:resp:at", time).await()
    }

    suspend fun setRespStatus(it: String?) {
        mutex.withLock {
            // 本地缓存同步
            respStatus.set(it)
            KvLite.suspending.putString("app:ol:resp:st", it)
        }
    }

    suspend fun getRespAt(): Long {
        // Returns 0 when no response time was ever stored.
        return KvLite.async.getLong("app:ol:resp:at", 0L).await()
    }

    suspend fun getRespStatus(): String? {
        val cached = respStatus.get()

        mutex.withLock {
            // A null or empty cached status falls back to this stored value.
            val status = KvLite.suspending.getString("app:ol:resp:st")
            // The in-memory value wins over the stored one when it is set
            return cached.takeIf { !it.isNullOrEmpty() } ?: status
        }
    }

    suspend fun getUpdateTime(): Long {
        // Returns 0 until setUpdateTime has run.
        return KvLite.async.getLong("app:ol:updateAt", 0L).await()
    }
}
