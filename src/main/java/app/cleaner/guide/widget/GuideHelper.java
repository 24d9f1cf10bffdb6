package app.cleaner.guide.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.cleaner.R;

/**
 * Places a guide (a pointing image) over an anchor view inside a root view; a click on the guide
 * clicks the anchor.
 */
public final class GuideHelper {

    public final Integer iconRes;
    public final String tip;
    public final boolean passClick;

    public GuideHelper(Integer iconRes, String tip, boolean passClick) {
        this.iconRes = iconRes;
        this.tip = tip;
        this.passClick = passClick;
    }

    // Kotlin default-argument constructor: bits 0-2 of mask default iconRes, tip and passClick.
    public GuideHelper(Integer iconRes, String tip, boolean passClick, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Integer.valueOf(R.drawable.cleanup_guide_hand) : iconRes,
                (mask & 2) != 0 ? "点击清理" : tip,
                (mask & 4) != 0 || passClick);
    }

    /**
     * Adds the guide to root, its top-left corner at the anchor's centre moved by the offsets.
     */
    public View showGuide(View root, final View anchor, float offsetX, float offsetY, float rotation) {
        ImageView guide = new ImageView(root.getContext());
        guide.setImageResource(iconRes);
        guide.setContentDescription(tip);
        guide.setRotation(rotation);
        int[] rootLocation = new int[2];
        int[] anchorLocation = new int[2];
        root.getLocationInWindow(rootLocation);
        anchor.getLocationInWindow(anchorLocation);
        guide.setX(anchorLocation[0] - rootLocation[0] + anchor.getWidth() / 2f + offsetX);
        guide.setY(anchorLocation[1] - rootLocation[1] + anchor.getHeight() / 2f + offsetY);
        if (passClick) {
            guide.setOnClickListener(v -> anchor.performClick());
        }
        ((ViewGroup) root).addView(guide, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return guide;
    }

    // Kotlin default-argument form: bit 4 of mask defaults rotation to 0.
    public static View showGuide$default(GuideHelper helper, View root, View anchor, float offsetX, float offsetY, float rotation, int mask, Object marker) {
        return helper.showGuide(root, anchor, offsetX, offsetY, (mask & 16) != 0 ? 0f : rotation);
    }

    /** Removes a guide that showGuide returned; null does nothing. */
    public void removeGuide(View guide) {
        if (guide != null && guide.getParent() instanceof ViewGroup) {
            ((ViewGroup) guide.getParent()).removeView(guide);
        }
    }
}
