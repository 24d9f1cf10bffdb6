/*
 * Converts dp to whole pixels with the held context's display density, rounding to nearest: 10 dp
 * at density 2.75 gives 28.
 */
package app.cleaner.base.util;

import app.platform.core.base.common.context.ContextHolder;

public final class DensityUtil {

    public static final DensityUtil INSTANCE = new DensityUtil();

    public int dp2px(float dp) {
        return Math.round(dp * ContextHolder.INSTANCE.getContext().getResources().getDisplayMetrics().density);
    }
}
