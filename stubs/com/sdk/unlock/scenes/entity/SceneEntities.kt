/* Stand-in for the unlock-scenes SDK (com.sdk.unlock): the scene entity a popup router hands its scenes fragment. Not rebuilt. */
package com.sdk.unlock.scenes.entity

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class StatusItem(val title: String, val subTitle: String, val img: String, val key: String) : Serializable

data class IndicatorItem(val content: String, val title: String) : Serializable

class LottieEntity(
    val imagesFolderPath: String,
    val lottieFileAssetPath: String,
    val loopRange: IntArray?,
    val segments: IntArray,
    val highlightRange: IntArray
) : Serializable

data class PopupConfig(
    val topTitle: String,
    val centerTitle: String,
    val centerSubTitle: String,
    val images: Int,
    val firstIndicator: IndicatorItem,
    val secondIndicator: IndicatorItem,
    val thirdIndicator: IndicatorItem
) : Serializable

data class SceneEntity(
    val scenesConstants: String,
    val scenes: StatusItem,
    val before: StatusItem,
    val current: StatusItem,
    val after: StatusItem,
    val lottieEntity: LottieEntity,
    val lkPopupConfig: PopupConfig,
    val jsonConfig: String?
) : Parcelable, Serializable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SceneEntity> {
            override fun createFromParcel(source: Parcel) = source.readSerializable() as SceneEntity
            override fun newArray(size: Int) = arrayOfNulls<SceneEntity>(size)
        }
    }
}
