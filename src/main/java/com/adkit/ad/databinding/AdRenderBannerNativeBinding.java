/*
 * Inflates the banner native-ad layout and keeps direct references to the views inside it, so ad
 * rendering code can fill them without repeated lookups. The constructor is private, so inflate is
 * the only way to get an instance.
 */
package com.adkit.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.cleaner.R;

/**
 * View binding of ad_render_banner_native.
 */
public final class AdRenderBannerNativeBinding {

    public final View root;
    public final FrameLayout containerLayout;
    public final TextView adTitleTv;
    public final TextView adDescTv;
    public final ImageView adLogoIv;
    public final View adClickView;

    /**
     * Each view is looked up once, by id, under the inflated root; an id missing from the layout
     * leaves that field null.
     */
    private AdRenderBannerNativeBinding(View root) {
        this.root = root;
        containerLayout = root.findViewById(R.id.containerLayout);
        adTitleTv = root.findViewById(R.id.adTitleTv);
        adDescTv = root.findViewById(R.id.adDescTv);
        adLogoIv = root.findViewById(R.id.adLogoIv);
        adClickView = root.findViewById(R.id.adClickView);
    }

    public static AdRenderBannerNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still applies the parent's layout params to the root.
        // The root is then added by hand, and only when asked; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.ad_render_banner_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdRenderBannerNativeBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
