/*
 * Defers the full-screen ad's render callback until the parent view is attached to a window. The
 * full-screen renderer registers it on a parent that is not yet attached. On the first attach it
 * unregisters itself and passes six views to the callback: the container, icon, title,
 * description, Lottie button animation and button text.
 */
package ad.nativerender;

import kotlin.jvm.functions.Function1;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import com.adkit.ad.databinding.AdRenderFullNativeBinding;
import com.adkit.sdk.core.nativead.data.NativeAdData;

/**
 * 在 view attach 后添加监听
 */
public final class FullNativeAttachListener implements View.OnAttachStateChangeListener {

    public final View parent;

    public final AdRenderFullNativeBinding binding;

    public final NativeAdData data;

    public FullNativeAttachListener(View parent, AdRenderFullNativeBinding binding, NativeAdData data) {
        this.parent = parent;
        this.binding = binding;
        this.data = data;
    }

    @Override
    public void onViewAttachedToWindow(@NotNull View view) {
        // Unregistering before the callback keeps it from running again when the parent is
        // detached and then attached again.
        parent.removeOnAttachStateChangeListener(this);

        List<View> list = new ArrayList<>();
        list.add(binding.containerLayout);
        list.add(binding.adIconIv);
        list.add(binding.adTitleTv);
        list.add(binding.adDescTv);
        list.add(binding.adLottie);
        list.add(binding.adBtnTv);
        Function1 renderCallback = data.getRenderCallback();
        if (renderCallback != null) {
            renderCallback.invoke(list);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull View view) {

    }
}
