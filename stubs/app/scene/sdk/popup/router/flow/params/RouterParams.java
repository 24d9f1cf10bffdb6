/* Stand-in for the popup SDK (app.scene.sdk): what it hands a router. Not rebuilt. */
package app.scene.sdk.popup.router.flow.params;

import app.scene.sdk.data.config.model.SceneSession;

public class RouterParams {

    private final SceneSession session;
    private final SceneConfig sceneConfig;

    public RouterParams(SceneSession session, SceneConfig sceneConfig) {
        this.session = session;
        this.sceneConfig = sceneConfig;
    }

    public SceneSession getSession() {
        return session;
    }

    public SceneConfig getSceneConfig() {
        return sceneConfig;
    }

    public static class SceneConfig {
        private final boolean enabled;

        public SceneConfig(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }
}
