/* Stand-in for the popup SDK (app.scene.sdk): the configured deeplink section. */
package app.scene.sdk.data.config.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Deeplink {

    private final boolean available;
    private final List<DeeplinkItem> items = new ArrayList<>();

    public Deeplink(JSONObject json) {
        available = json.optBoolean("available");
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            items.add(new DeeplinkItem(item.optString("title"), item.optString("link")));
        }
    }

    public boolean isAvailable() {
        return available;
    }

    public List<DeeplinkItem> getItems() {
        return items;
    }
}
