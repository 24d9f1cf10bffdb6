/* Stand-in for com.base.lib's VLog: scoped debug logging to the platform log. */
package com.base.lib.core.log.vlog;

import android.util.Log;

public final class VLog {

    private final String tag;

    private VLog(String tag) {
        this.tag = tag;
    }

    public static VLog scoped(String tag) {
        return new VLog(tag);
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
