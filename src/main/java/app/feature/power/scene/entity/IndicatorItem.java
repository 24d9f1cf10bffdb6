package app.feature.power.scene.entity;

import java.io.Serializable;

/**
 * One figure of a popup: its value and its caption.
 */
public final class IndicatorItem implements Serializable {

    public final String value;
    public final String title;

    public IndicatorItem(String value, String title) {
        this.value = value;
        this.title = title;
    }
}
