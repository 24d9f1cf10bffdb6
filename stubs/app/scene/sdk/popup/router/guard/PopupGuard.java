/* Stand-in for the popup SDK (app.scene.sdk): its guard, refusing popups built off the main thread. */
package app.scene.sdk.popup.router.guard;

import android.os.Looper;

import app.scene.sdk.api.PopupException;

public final class PopupGuard {

    public static void check() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new PopupException(2, "popup built off the main thread");
        }
    }
}
