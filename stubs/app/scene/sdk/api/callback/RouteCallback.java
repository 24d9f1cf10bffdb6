/* Stand-in for the popup SDK (app.scene.sdk): the callback it hands a router. Not rebuilt. */
package app.scene.sdk.api.callback;

public interface RouteCallback {
}
