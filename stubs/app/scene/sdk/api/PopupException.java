/* Stand-in for the popup SDK (app.scene.sdk): a popup that is not to be shown, with its reason code. */
package app.scene.sdk.api;

public class PopupException extends RuntimeException {

    public final int code;

    public PopupException(int code, String message) {
        super(message);
        this.code = code;
    }
}
