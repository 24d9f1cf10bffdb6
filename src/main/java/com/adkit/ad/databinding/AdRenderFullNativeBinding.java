/*
 * Inflates the full-screen native-ad layout and keeps direct references to its views, including a
 * Lottie animation view and a button text. Ad rendering code can then fill them without repeated
 * lookups. The constructor is private, so inflate is the only way to get an instance.
 */
package com.adkit.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.cleaner.R;

/**
 * View binding of ad_render_full_native.
 */
public final class AdRenderFullNativeBinding {

    public final View root;
    public final FrameLayout containerLayout;
    public final ImageView adIconIv;
    public final TextView adTitleTv;
    public final TextView adDescTv;
    public final LottieAnimationView adLottie;
    public final TextView adBtnTv;
    public final ImageView adLogoIv;
    public final View adClickView;

    /**
     * Each view is looked up once, by id, under the inflated root; an id missing from the layout
     * leaves that field null.
     */
    private AdRenderFullNativeBinding(View root) {
        this.root = root;
        containerLayout = root.findViewById(R.id.containerLayout);
        adIconIv = root.findViewById(R.id.adIconIv);
        adTitleTv = root.findViewById(R.id.adTitleTv);
        adDescTv = root.findViewById(R.id.adDescTv);
        adLottie = root.findViewById(R.id.adLottie);
        adBtnTv = root.findViewById(R.id.adBtnTv);
        adLogoIv = root.findViewById(R.id.adLogoIv);
        adClickView = root.findViewById(R.id.adClickView);
    }

    public static AdRenderFullNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still applies the parent's layout params to the root.
        // The root is added by hand only when attachToParent is true, which then needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.ad_render_full_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdRenderFullNativeBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
