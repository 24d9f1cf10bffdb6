/* Stand-in for the ad SDK (com.adkit.sdk): one loaded native ad, as the SDK hands it to a renderer. Not rebuilt. */
package com.adkit.sdk.core.nativead.data;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class NativeAdData {

    private final View view;
    private final String title;
    private final String description;
    private final String buttonText;
    private final String iconUrl;
    private final Bitmap logo;
    private final Function1<List<View>, Unit> renderCallback;
    private final View.OnClickListener clickListener;

    public NativeAdData(View view, String title, String description, String buttonText, String iconUrl, Bitmap logo,
                        Function1<List<View>, Unit> renderCallback, View.OnClickListener clickListener) {
        this.view = view;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.iconUrl = iconUrl;
        this.logo = logo;
        this.renderCallback = renderCallback;
        this.clickListener = clickListener;
    }

    public View getView() {
        return view;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public Function1<List<View>, Unit> getRenderCallback() {
        return renderCallback;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
