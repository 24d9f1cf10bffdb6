/* Stand-in for the popup SDK (app.scene.sdk): the popup's settings that a router fills. Not rebuilt. */
package app.scene.sdk.popup.dialog;

public class Builder {

    public int gravity;
    public int[] padding;
    public boolean floating;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    public boolean showClose = true;

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        this.padding = new int[]{left, top, right, bottom};
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }
}
