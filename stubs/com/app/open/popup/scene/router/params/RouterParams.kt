/* Stand-in for the popup SDK (com.app.open): what it hands a router. Not rebuilt. */
package com.app.open.popup.scene.router.params

import com.app.open.core.scene.config.SceneSession

class RouterParams(val session: SceneSession, val config: Config) {
    class Config(val jsonConfig: String?)
}
