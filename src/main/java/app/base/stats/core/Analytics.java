package app.base.stats.core;

import android.util.Log;

/**
 * The app's one event log: every event is written to the platform log under the tag "Analytics".
 */
public final class Analytics {

    public static final Analytics INSTANCE = new Analytics();

    public void logEvent(String event) {
        Log.i("Analytics", event);
    }
}
