/* Stand-in for the popup SDK (app.scene.sdk): one popup session with its step texts. Not rebuilt. */
package app.scene.sdk.data.config.model;

public class SceneSession {

    private final String id;
    private final String[] statusTexts;

    public SceneSession(String id, String... statusTexts) {
        this.id = id;
        this.statusTexts = statusTexts;
    }

    public String getId() {
        return id;
    }

    /** The text of step 1, 2, ...; "" for a step without one. */
    public String getStatusText(int step) {
        return step >= 1 && step <= statusTexts.length ? statusTexts[step - 1] : "";
    }
}
