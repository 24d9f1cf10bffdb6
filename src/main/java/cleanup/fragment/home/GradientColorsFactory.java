/*
 * Singleton no-argument function that builds a GradientColors from two single-colour arrays; the
 * fragment's lazy delegate calls it once per fragment, and getBackground then picks a background
 * from a size.
 */
package cleanup.fragment.home;

import app.cleaner.feature.cleanup.ui.GradientColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GradientColorsFactory extends Lambda<GradientColors> implements Function0<GradientColors> {
    public static final GradientColorsFactory INSTANCE = new GradientColorsFactory();

    public GradientColorsFactory() {
        super(0);
    }

    @Override
    public final GradientColors invoke() {
        // Each array holds one colour int.
        return new GradientColors(new int[]{0xFF15B464}, new int[]{0xFFEA4337});
    }
}
