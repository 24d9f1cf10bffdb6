/*
 * Inflates the single-media native-ad layout and keeps its container and logo views for ad
 * rendering code. The constructor is private, so inflate is the only way to get an instance.
 */
package com.adkit.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.cleaner.R;

/**
 * View binding of ad_render_single_media_native.
 */
public final class AdRenderSingleMediaNativeBinding {

    public final View root;
    public final FrameLayout containerLayout;
    public final ImageView logoIv;

    /**
     * Both views are looked up once, by id, under the inflated root; a missing id leaves the field
     * null.
     */
    private AdRenderSingleMediaNativeBinding(View root) {
        this.root = root;
        containerLayout = root.findViewById(R.id.containerLayout);
        logoIv = root.findViewById(R.id.logoIv);
    }

    public static AdRenderSingleMediaNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent's layout params but unattached, then added by hand
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.ad_render_single_media_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdRenderSingleMediaNativeBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
