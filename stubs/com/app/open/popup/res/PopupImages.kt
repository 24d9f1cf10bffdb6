/* Stand-in for the popup SDK (com.app.open): its popup images, placeholders shipped in the app's res. */
package com.app.open.popup.res

import app.cleaner.R

object PopupImages {
    @JvmField
    val open__images_pop_wlbh = R.drawable.open__images_pop_wlbh
}
