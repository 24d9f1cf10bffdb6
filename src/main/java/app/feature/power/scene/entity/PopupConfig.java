/*
 * Holds the texts, image and three indicators of one popup as final fields; it and IndicatorItem
 * are Serializable, so a config serializes together with its indicators, and the second
 * constructor fills Kotlin defaults.
 */
package app.feature.power.scene.entity;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A popup's texts, image and three indicators.
 */
public final class PopupConfig implements Serializable {

    public final String title;
    public final String subTitle;
    public final String buttonText;
    public final String closeText;
    public final int image;
    public final String imageUrl;
    public final IndicatorItem firstIndicator;
    public final IndicatorItem secondIndicator;
    public final IndicatorItem thirdIndicator;

    /**
     * Stores each argument as given, with no checks, so null texts or indicators pass through.
     */
    public PopupConfig(String title, String subTitle, String buttonText, String closeText, int image, String imageUrl,
                       IndicatorItem firstIndicator, IndicatorItem secondIndicator, IndicatorItem thirdIndicator) {
        this.title = title;
        this.subTitle = subTitle;
        this.buttonText = buttonText;
        this.closeText = closeText;
        this.image = image;
        this.imageUrl = imageUrl;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
        this.thirdIndicator = thirdIndicator;
    }

    // Kotlin default-argument constructor: bit 3 of mask defaults closeText to "", bit 5 imageUrl to null.
    public PopupConfig(String title, String subTitle, String buttonText, String closeText, int image, String imageUrl,
                       IndicatorItem firstIndicator, IndicatorItem secondIndicator, IndicatorItem thirdIndicator,
                       int mask, DefaultConstructorMarker marker) {
        // Example: mask 40 (8 + 32) makes closeText "" and imageUrl null whatever was passed;
        // other bits change nothing here.
        this(title, subTitle, buttonText, (mask & 8) != 0 ? "" : closeText, image, (mask & 32) != 0 ? null : imageUrl,
                firstIndicator, secondIndicator, thirdIndicator);
    }
}
