/* Stand-in for the popup SDK (com.app.open): the popup's settings that a router fills. Not rebuilt. */
package com.app.open.popup.dialog

class PopupBuilder {
    var gravity = 0
    var padding = intArrayOf(0, 0, 0, 0)
    var cancelable = true
    var cancelOnTouchOutside = true
    var dimBehind = true

    fun gravity(value: Int) = apply { gravity = value }
    fun padding(left: Int, top: Int, right: Int, bottom: Int) = apply { padding = intArrayOf(left, top, right, bottom) }
    fun cancelable(value: Boolean) = apply { cancelable = value }
    fun cancelOnTouchOutside(value: Boolean) = apply { cancelOnTouchOutside = value }
    fun dimBehind(value: Boolean) = apply { dimBehind = value }
}
