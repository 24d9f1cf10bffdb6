/* Stand-in for the popup SDK (app.scene.sdk): the router type it creates and calls. Not rebuilt. */
package app.scene.sdk.popup.router.flow;

import androidx.fragment.app.Fragment;

import app.scene.sdk.api.callback.RouteCallback;
import app.scene.sdk.data.config.model.SceneStyles;
import app.scene.sdk.popup.dialog.Builder;

public interface PopupRouter {

    Fragment createFragment(SceneStyles.Style style, RouteCallback callback);

    void configureBuilder(Builder builder);
}
