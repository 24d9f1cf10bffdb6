package oOOOoO0O.Oo0OoOO.ooO0o;

import android.content.Context;

public final class o0ooo00o {

    /**
     * Converts a size in dp to pixels for the context's screen.
     */
    public static float ooO0o(Context context, Float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
