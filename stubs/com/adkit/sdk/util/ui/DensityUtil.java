/* Stand-in for the ad SDK's DensityUtil (com.adkit.sdk): dp to pixels for the device's screen. */
package com.adkit.sdk.util.ui;

import android.content.res.Resources;

public final class DensityUtil {

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
