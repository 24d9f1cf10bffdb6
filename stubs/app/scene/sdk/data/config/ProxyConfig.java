/* Stand-in for the popup SDK's config (app.scene.sdk): its styles and deeplink sections. */
package app.scene.sdk.data.config;

import org.json.JSONObject;

import app.scene.sdk.data.config.model.Deeplink;
import app.scene.sdk.data.config.model.SceneStyles;

public final class ProxyConfig {

    private final JSONObject json;

    public ProxyConfig(JSONObject json) {
        this.json = json;
    }

    public SceneStyles getStyles() {
        JSONObject styles = json.optJSONObject("styles");
        return styles == null ? null : new SceneStyles(styles.optInt("styleIndex", 3));
    }

    public Deeplink getDeeplink() {
        JSONObject deeplink = json.optJSONObject("deeplink");
        return deeplink == null ? null : new Deeplink(deeplink);
    }
}
