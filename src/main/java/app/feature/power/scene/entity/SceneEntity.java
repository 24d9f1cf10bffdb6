package app.feature.power.scene.entity;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * What a scene popup shows: its steps, animation and popup texts, with the battery values the
 * scene builders set.
 */
public final class SceneEntity implements Serializable {

    public final String id;
    public final StatusItem[] steps;
    public final LottieEntity lottieEntity;
    public final PopupConfig popupConfig;
    public final int styleIndex;
    public final boolean enabled;
    public int style;
    public int plugType;
    public int level;

    public SceneEntity(String id, StatusItem step1, StatusItem step2, StatusItem step3, StatusItem step4,
                       LottieEntity lottieEntity, PopupConfig popupConfig, int styleIndex, boolean enabled) {
        this.id = id;
        this.steps = new StatusItem[]{step1, step2, step3, step4};
        this.lottieEntity = lottieEntity;
        this.popupConfig = popupConfig;
        this.styleIndex = styleIndex;
        this.enabled = enabled;
    }

    // Kotlin default-argument constructor: bit 7 of mask defaults styleIndex to 0, bit 8 enabled to true.
    public SceneEntity(String id, StatusItem step1, StatusItem step2, StatusItem step3, StatusItem step4,
                       LottieEntity lottieEntity, PopupConfig popupConfig, int styleIndex, boolean enabled,
                       int mask, DefaultConstructorMarker marker) {
        this(id, step1, step2, step3, step4, lottieEntity, popupConfig,
                (mask & 128) != 0 ? 0 : styleIndex, (mask & 256) != 0 || enabled);
    }

    public String getTrackingId() {
        return id;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
