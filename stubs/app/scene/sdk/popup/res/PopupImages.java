/* Stand-in for the popup SDK (app.scene.sdk): its popup images, placeholders shipped in the app's res. */
package app.scene.sdk.popup.res;

import app.cleaner.R;

public final class PopupImages {
    public static final int open__images_pop_dyjr = R.drawable.open__images_pop_dyjr;
    public static final int open__images_pop_dybc = R.drawable.open__images_pop_dybc;
    public static final int open__images_pop_dlxj = R.drawable.open__images_pop_dlxj;
}
