/*
 * Forwards clicks on the full-screen ad's click overlay to the click listener held by the ad data,
 * and does nothing when that listener is null.
 */
package ad.nativerender;

import android.view.View;

import com.adkit.sdk.core.nativead.data.NativeAdData;

/**
 * 将点击转发给广告数据的点击监听
 */
public final class FullNativeClickListener implements View.OnClickListener {

    public final NativeAdData data;

    public FullNativeClickListener(NativeAdData data) {
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        View.OnClickListener listener = data.getClickListener();
        if (listener != null) {
            listener.onClick(view);
        }
    }

}
