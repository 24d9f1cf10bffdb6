/* Stand-in for the popup SDK (com.app.open): its event tracking, written to the platform log. */
package com.app.open.core

import android.util.Log

object Analytics {
    @JvmStatic
    fun track(event: String, id: String?) {
        Log.i("OpenAnalytics", "$event $id")
    }
}
