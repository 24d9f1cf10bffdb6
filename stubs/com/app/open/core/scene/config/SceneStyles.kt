/* Stand-in for the popup SDK (com.app.open): the popup's style. Not rebuilt. */
package com.app.open.core.scene.config

class SceneStyles {
    class Style(val style: Int)
}
