/*
 * Drops repeated taps on a view; each listener keeps the time of its last accepted click, and the
 * function form delegates to the listener form.
 */
package app.cleaner.common.ext;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Click listeners that ignore a click coming within 500 ms of the one before on the same view.
 */
public final class ClickExt {

    public static final long INTERVAL_MILLIS = 500L;

    public static void setSingleClick(View view, final Function1<View, Unit> onClick) {
        setSingleClickListener(view, onClick::invoke);
    }

    public static void setSingleClickListener(View view, final View.OnClickListener listener) {
        view.setOnClickListener(new View.OnClickListener() {
            // Starts 500 ms back so the first click passes, since elapsedRealtime is never
            // negative.
            private long lastClick = -INTERVAL_MILLIS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // Measured from the last accepted click: taps at 1000, 1300 and 1600 ms fire only
                // at 1000 and 1600.
                if (now - lastClick >= INTERVAL_MILLIS) {
                    lastClick = now;
                    listener.onClick(v);
                }
            }
        });
    }
}
