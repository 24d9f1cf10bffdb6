/* Stand-in for the popup SDK (com.app.open): the router type it creates and calls. Not rebuilt. */
package com.app.open.popup.scene.router

import androidx.fragment.app.Fragment
import com.app.open.common.callback.ResultCallback
import com.app.open.core.scene.config.SceneStyles
import com.app.open.popup.dialog.PopupBuilder
import com.app.open.popup.scene.router.params.RouterParams

interface PopupRouter {
    val params: RouterParams

    fun configure(builder: PopupBuilder)

    fun createSceneFragment(lkStyle: SceneStyles.Style, rcb: ResultCallback): Fragment?
}
