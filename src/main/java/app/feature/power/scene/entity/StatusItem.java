package app.feature.power.scene.entity;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One step of a scene: its icon, titles, status text, progress and colour (null for the default).
 */
public final class StatusItem implements Serializable {

    public final String icon;
    public final String title;
    public final String subTitle;
    public final String statusText;
    public final int progress;
    public final Integer color;

    public StatusItem(String icon, String title, String subTitle, String statusText, int progress, Integer color) {
        this.icon = icon;
        this.title = title;
        this.subTitle = subTitle;
        this.statusText = statusText;
        this.progress = progress;
        this.color = color;
    }

    // Kotlin default-argument constructor: bit 4 of mask defaults progress to 0, bit 5 color to null.
    public StatusItem(String icon, String title, String subTitle, String statusText, int progress, Integer color,
                      int mask, DefaultConstructorMarker marker) {
        this(icon, title, subTitle, statusText, (mask & 16) != 0 ? 0 : progress, (mask & 32) != 0 ? null : color);
    }
}
