/* Stand-in for the popup SDK (app.scene.sdk): its logger, writing to the platform log. */
package app.scene.sdk.popup.log;

import android.util.Log;

public final class Logger {

    public static final Logger INSTANCE = new Logger();

    public Logger getLogger() {
        return this;
    }

    public void warn(String message) {
        Log.w("PopupSdk", message);
    }
}
