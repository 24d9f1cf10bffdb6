/* Stand-in for the popup SDK (app.scene.sdk): the configured style index and a popup's style. */
package app.scene.sdk.data.config.model;

public class SceneStyles {

    private final int styleIndex;

    public SceneStyles(int styleIndex) {
        this.styleIndex = styleIndex;
    }

    public int getStyleIndex() {
        return styleIndex;
    }

    public static class Style {
        private final int style;

        public Style(int style) {
            this.style = style;
        }

        public int getStyle() {
            return style;
        }
    }
}
