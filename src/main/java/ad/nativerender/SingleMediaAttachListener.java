/*
 * Defers the single-media ad's render callback until the parent view is attached to a window. The
 * single-media renderer registers it on a parent that is not yet attached. On the first attach it
 * unregisters itself and hands the callback a one-element list that holds only the ad container.
 */
package ad.nativerender;

import kotlin.jvm.functions.Function1;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import com.adkit.ad.databinding.AdRenderSingleMediaNativeBinding;
import com.adkit.sdk.core.nativead.data.NativeAdData;

/**
 * 在 view attach 后添加监听
 */
public final class SingleMediaAttachListener implements View.OnAttachStateChangeListener {

    public final View parent;

    public final AdRenderSingleMediaNativeBinding binding;

    public final NativeAdData data;

    public SingleMediaAttachListener(View parent, AdRenderSingleMediaNativeBinding binding, NativeAdData data) {
        this.parent = parent;
        this.binding = binding;
        this.data = data;
    }

    @Override
    public void onViewAttachedToWindow(@NotNull View view) {
        // Removing itself first means only the first attach of the parent triggers the callback.
        parent.removeOnAttachStateChangeListener(this);

        List<View> list = new ArrayList<>();
        list.add(binding.containerLayout);
        Function1 renderCallback = data.getRenderCallback();
        if (renderCallback != null) {
            renderCallback.invoke(list);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull View view) {

    }
}
