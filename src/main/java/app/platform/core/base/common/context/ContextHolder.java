package app.platform.core.base.common.context;

import android.content.Context;

/**
 * Holds the application context, set once by the app's start.
 */
public final class ContextHolder {

    public static final ContextHolder INSTANCE = new ContextHolder();

    private Context context;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
