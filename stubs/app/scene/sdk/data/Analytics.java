/* Stand-in for the popup SDK (app.scene.sdk): its event tracking, written to the platform log. */
package app.scene.sdk.data;

import android.util.Log;

public final class Analytics {

    public static void track(String event, String id) {
        Log.i("SceneAnalytics", event + " " + id);
    }
}
