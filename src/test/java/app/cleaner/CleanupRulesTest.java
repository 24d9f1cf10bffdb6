/*
 * Checks three small rules: how byte counts split into a number and a unit, which background
 * colour GradientColors picks on either side of WARNING_SIZE, and how the single-click listener
 * drops quick repeats.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.cleaner.common.ext.ClickExt;
import app.cleaner.feature.cleanup.ui.GradientColors;
import app.toolkit.common.core.file.util.FileSizeFormatter;
import cleanup.fragment.home.GradientColorsFactory;

@RunWith(RobolectricTestRunner.class)
public class CleanupRulesTest {

    @Test
    public void sizesSplitIntoNumberAndUnit() {
        FileSizeFormatter formatter = FileSizeFormatter.INSTANCE;
        assertEquals("1023 B", formatter.formatSize(1023) + " " + formatter.formatUnit(1023));
        // 1023 stays in bytes, while 1024 is the first value shown as 1.0 KB; 1572864 is 1.5 ×
        // 1048576, and 2L << 30 is 2 × 1073741824.
        assertEquals("1.0 KB", formatter.formatSize(1024) + " " + formatter.formatUnit(1024));
        assertEquals("1.5 MB", formatter.formatSize(1572864) + " " + formatter.formatUnit(1572864));
        assertEquals("2.0 GB", formatter.formatSize(2L << 30) + " " + formatter.formatUnit(2L << 30));
    }

    @Test
    public void backgroundTurnsToWarningAt100Megabytes() {
        GradientColors colors = GradientColorsFactory.INSTANCE.invoke();
        // Only the boundary is tested: one byte below WARNING_SIZE keeps the first colour, and
        // WARNING_SIZE itself already gives the second.
        assertEquals(0xFF15B464, ((GradientDrawable) colors.getBackground(GradientColors.WARNING_SIZE - 1)).getColor().getDefaultColor());
        assertEquals(0xFFEA4337, ((GradientDrawable) colors.getBackground(GradientColors.WARNING_SIZE)).getColor().getDefaultColor());
    }

    @Test
    public void singleClickIgnoresARepeatWithin500Milliseconds() {
        List<View> clicks = new ArrayList<>();
        View view = new View(RuntimeEnvironment.getApplication());
        ClickExt.setSingleClickListener(view, clicks::add);
        view.performClick();
        // The clicks land at 0, 499 and 500 ms. The second falls inside the window and is dropped,
        // and the third, at exactly 500 ms, gets through, which gives two.
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        view.performClick();
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        view.performClick();
        assertEquals(2, clicks.size());
    }
}
