/*
 * Renders one piece of ad data through the banner, full and single-media renderers under
 * Robolectric, then checks the view tree, title colour, logo visibility, click forwarding and when
 * the render callback runs. ad() builds data whose callback appends its view list to rendered and
 * whose optional click listener appends to clicked. render() checks that the renderer attached its
 * root to the parent itself and put the shared adView inside containerLayout. Whether the parent
 * is already the activity's content decides if the callback runs at once or waits for attachment.
 */
package ad.nativerender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adkit.sdk.core.nativead.data.NativeAdData;
import com.adkit.sdk.core.nativead.render.NativeAdRenderer;
import com.airbnb.lottie.LottieAnimationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.cleaner.R;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NativeRendererTest {

    private Activity activity;
    /**
     * One entry per render callback call, holding the views that call passed in: its size counts
     * calls, and each inner size counts views.
     */
    private final List<List<View>> rendered = new ArrayList<>();
    private final List<View> clicked = new ArrayList<>();
    /**
     * A single ad view shared by every data object, so render() can check by identity where it
     * ended up.
     */
    private final View adView = new View(org.robolectric.RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    private NativeAdData ad(Bitmap logo, String iconUrl, boolean withClickListener) {
        return new NativeAdData(adView, "title", "desc", "open", iconUrl, logo,
                views -> {
                    rendered.add(views);
                    return Unit.INSTANCE;
                },
                withClickListener ? clicked::add : null);
    }

    /**
     * Making the parent the content view attaches it to the window before rendering, so the
     * callback can fire right away.
     */
    private FrameLayout attachedParent() {
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        return parent;
    }

    private View render(NativeAdRenderer renderer, ViewGroup parent, NativeAdData data) {
        View root = renderer.createView(activity, parent, data);
        // The renderer is expected to add its root as the parent's first child rather than leave
        // that to the caller.
        assertSame(root, parent.getChildAt(0));
        assertSame(adView, ((ViewGroup) root.findViewById(R.id.containerLayout)).getChildAt(0));
        return root;
    }

    @Test
    public void bannerRendersIntoAttachedParentAndForwardsClicks() {
        Bitmap logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        FrameLayout parent = attachedParent();
        View root = render(new BannerNativeRenderer(true), parent, ad(logo, null, true));
        TextView title = root.findViewById(R.id.adTitleTv);
        // Runs pending main-thread work so that layout has happened before any height is compared.
        ShadowLooper.idleMainLooper();
        View content = (View) title.getParent();
        // The parent fills the content area while the root only wraps its content, and the click
        // view and logo are expected to span the root's full height.
        assertTrue(parent.getHeight() > root.getHeight());
        assertEquals(content.getHeight(), root.getHeight());
        assertEquals(root.getHeight(), root.findViewById(R.id.adClickView).getHeight());
        assertEquals(root.getHeight(), root.findViewById(R.id.adLogoIv).getBottom());
        assertEquals("title", title.getText().toString());
        assertEquals(Color.BLACK, title.getCurrentTextColor());
        assertEquals(View.VISIBLE, root.findViewById(R.id.adLogoIv).getVisibility());
        assertEquals(1, rendered.size());
        // The banner passes three views to its callback; the full renderer passes six and the
        // single-media renderer passes one.
        assertEquals(3, rendered.get(0).size());
        root.findViewById(R.id.adClickView).performClick();
        assertEquals(1, clicked.size());
    }

    @Test
    public void bannerDefaultTitleColourRecycledLogoAndDeferredCallback() {
        Bitmap logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A recycled bitmap is expected to hide the logo instead of being drawn.
        logo.recycle();
        FrameLayout parent = new FrameLayout(activity);
        // With this three-argument constructor the title gets the colour checked below, not the
        // black of the one-argument form.
        View root = render(new BannerNativeRenderer(true, 1, null), parent, ad(logo, null, false));
        assertEquals(0xFF1E88E5, ((TextView) root.findViewById(R.id.adTitleTv)).getCurrentTextColor());
        assertEquals(View.GONE, root.findViewById(R.id.adLogoIv).getVisibility());
        assertTrue(rendered.isEmpty());
        // The parent was not attached while rendering, so the callback waits for this attach;
        // switching content away and back checks that it still fires only once.
        activity.setContentView(parent);
        activity.setContentView(new FrameLayout(activity));
        activity.setContentView(parent);
        assertEquals(1, rendered.size());
        root.findViewById(R.id.adClickView).performClick();
        assertTrue(clicked.isEmpty());
    }

    @Test
    public void fullLoadsIconLoopsButtonAndDefersCallback() throws Exception {
        File icon = new File(activity.getCacheDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FrameLayout parent = new FrameLayout(activity);
        // The icon comes from a PNG path in the cache directory, and its drawable is expected to
        // be set by the time createView returns, before any looper idling.
        View root = render(new FullNativeRenderer(), parent, ad(null, icon.getPath(), true));
        assertNotNull(((android.widget.ImageView) root.findViewById(R.id.adIconIv)).getDrawable());
        assertEquals("open", ((TextView) root.findViewById(R.id.adBtnTv)).getText().toString());
        assertTrue(rendered.isEmpty());
        activity.setContentView(parent);
        assertEquals(6, rendered.get(0).size());
        LottieAnimationView lottie = root.findViewById(R.id.adLottie);
        // The animation composition is loaded asynchronously, so this polls for up to about two
        // seconds, 200 rounds of 10 ms, idling the main looper each round to deliver the result.
        for (int i = 0; i < 200 && lottie.getComposition() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(lottie.getComposition());
        lottie.getDrawable().setVisible(true, false);
        assertTrue(lottie.isAnimating());
        root.findViewById(R.id.adClickView).performClick();
        assertEquals(1, clicked.size());
    }

    @Test
    public void singleMediaRendersContainerOnly() {
        Bitmap logo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // The parent is attached before rendering, so the callback list is already filled when it
        // is read below.
        View root = render(new SingleMediaNativeRenderer(), attachedParent(), ad(logo, null, true));
        assertEquals(View.VISIBLE, root.findViewById(R.id.logoIv).getVisibility());
        assertEquals(1, rendered.get(0).size());
        assertSame(root.findViewById(R.id.containerLayout), rendered.get(0).get(0));
    }
}
