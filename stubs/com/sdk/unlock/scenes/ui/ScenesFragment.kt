/* Stand-in for the unlock-scenes SDK (com.sdk.unlock): the fragment behind "/open/unlock/adStyle/scenes", showing the scene it is given. Not rebuilt. */
package com.sdk.unlock.scenes.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.sdk.unlock.scenes.entity.SceneEntity

class ScenesFragment : Fragment() {

    val entity: SceneEntity?
        get() = arguments?.getParcelable("entity")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(inflater.context)
        layout.orientation = LinearLayout.VERTICAL
        val scene = entity ?: return layout
        val popup = scene.lkPopupConfig
        layout.addView(ImageView(inflater.context).apply { setImageResource(popup.images) })
        for (text in listOf(popup.topTitle, popup.centerTitle, popup.centerSubTitle, scene.scenes.title, scene.scenes.subTitle)) {
            layout.addView(TextView(inflater.context).apply { this.text = text })
        }
        return layout
    }
}
