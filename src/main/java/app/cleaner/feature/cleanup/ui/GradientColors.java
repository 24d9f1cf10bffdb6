/*
 * Builds a fresh background drawable for a junk size from the normal or the warning colour set.
 */
package app.cleaner.feature.cleanup.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * The screen's background: the normal colours below 100 MB of junk, the warning colours from
 * there on.
 */
public final class GradientColors {

    /**
     * 100 MiB, that is 104,857,600 bytes; a size exactly equal to it already takes the warning
     * colours.
     */
    public static final long WARNING_SIZE = 100L * 1024 * 1024;

    public final int[] normalColors;
    public final int[] warningColors;

    public GradientColors(int[] normalColors, int[] warningColors) {
        this.normalColors = normalColors;
        this.warningColors = warningColors;
    }

    public Drawable getBackground(long size) {
        int[] colors = size < WARNING_SIZE ? normalColors : warningColors;
        GradientDrawable drawable = new GradientDrawable();
        // A gradient needs two or more colours, so a single colour becomes a solid fill; an empty
        // array throws at colors[0].
        if (colors.length > 1) {
            drawable.setColors(colors);
        } else {
            drawable.setColor(colors[0]);
        }
        return drawable;
    }
}
