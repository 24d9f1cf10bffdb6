/*
 * Keeps values in a private shared-preferences file named kv_lite. Async wraps reads and writes in
 * an RxJava Completable or Single that does the work only when subscribed. Suspending runs the
 * same work on the IO dispatcher. Both go through one lazily opened preferences instance, so
 * ContextHolder must hold a context before the first access.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.platform.core.base.common.context.ContextHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A small persisted key-value store in the app's shared preferences, with an RxJava half and a
 * suspending half.
 */
object KvLite {

    private val prefs: SharedPreferences by lazy {
        ContextHolder.INSTANCE.context.getSharedPreferences("kv_lite", Context.MODE_PRIVATE)
    }

    val async = Async()

    val suspending = Suspending()

    class Async internal constructor() {
        // commit writes synchronously, so it blocks whichever thread subscribes until the write is
        // done.
        fun putLong(key: String, value: Long): Completable =
            Completable.fromAction { prefs.edit().putLong(key, value).commit() }

        fun getLong(key: String, defaultValue: Long): Single<Long> =
            Single.fromCallable { prefs.getLong(key, defaultValue) }
    }

    class Suspending internal constructor() {
        /**
         * Shared preferences treat a null value as a removal of the key, and getString below then
         * returns null for it.
         */
        suspend fun putString(key: String, value: String?) {
            withContext(Dispatchers.IO) { prefs.edit().putString(key, value).commit() }
        }

        suspend fun getString(key: String): String? =
            withContext(Dispatchers.IO) { prefs.getString(key, null) }
    }
}
