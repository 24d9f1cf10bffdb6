/* Stand-in for the popup SDK (app.scene.sdk): one deeplink to offer, its title and link. */
package app.scene.sdk.data.config.model;

import java.io.Serializable;

public class DeeplinkItem implements Serializable {

    private final String title;
    private final String link;

    public DeeplinkItem(String title, String link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
