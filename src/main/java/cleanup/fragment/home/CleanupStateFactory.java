/*
 * Singleton no-argument function that builds a new GuideHelper on each call; the fragment hands it
 * to a lazy delegate, so it runs once per fragment.
 */
package cleanup.fragment.home;

import app.cleaner.guide.widget.GuideHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CleanupStateFactory extends Lambda<GuideHelper> implements Function0<GuideHelper> {
    public static final CleanupStateFactory INSTANCE = new CleanupStateFactory();

    public CleanupStateFactory() {
        super(0);
    }

    @Override
    public final GuideHelper invoke() {
        return new GuideHelper(null, null, false, 7, null);
    }
}
