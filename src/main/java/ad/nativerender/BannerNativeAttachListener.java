/*
 * Defers the banner ad's render callback until the parent view is attached to a window. The banner
 * renderer registers it on a parent that is not yet attached. On the first attach it unregisters
 * itself and passes the container, title and description views to the callback.
 */
package ad.nativerender;

import kotlin.jvm.functions.Function1;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import com.adkit.ad.databinding.AdRenderBannerNativeBinding;
import com.adkit.sdk.core.nativead.data.NativeAdData;

/**
 * 在 view attach 后添加监听
 */
public final class BannerNativeAttachListener implements View.OnAttachStateChangeListener {

    public final View parent;

    public final AdRenderBannerNativeBinding binding;

    public final NativeAdData data;

    public BannerNativeAttachListener(View parent, AdRenderBannerNativeBinding binding, NativeAdData data) {
        this.parent = parent;
        this.binding = binding;
        this.data = data;
    }

    @Override
    public void onViewAttachedToWindow(@NotNull View view) {
        // Removing itself first makes this listener run once, so later detach and reattach cycles
        // of the parent do not call the callback again.
        parent.removeOnAttachStateChangeListener(this);

        List<View> list = new ArrayList<>();
        list.add(binding.containerLayout);
        list.add(binding.adTitleTv);
        list.add(binding.adDescTv);
        Function1 renderCallback = data.getRenderCallback();
        if (renderCallback != null) {
            renderCallback.invoke(list);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull View view) {

    }
}
