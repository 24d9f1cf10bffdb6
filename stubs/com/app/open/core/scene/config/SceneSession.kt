/* Stand-in for the popup SDK (com.app.open): one popup session. Not rebuilt. */
package com.app.open.core.scene.config

class SceneSession(val scenesConstants: String) {
    fun stepKey(step: Int): String = "$scenesConstants:$step"
}
