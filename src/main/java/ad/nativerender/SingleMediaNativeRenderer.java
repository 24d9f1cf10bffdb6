/*
 * Builds the simplest native ad view, with no text. The ad's own view fills the container's width
 * at its own wrapped height, and the logo is shown if it can be drawn. The render callback
 * receives only the container, at once if the parent is attached or later through
 * SingleMediaAttachListener. Unlike the banner and full-screen renderers, no click overlay
 * listener is set here.
 */
package ad.nativerender;

import kotlin.jvm.functions.Function1;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import com.adkit.ad.databinding.AdRenderSingleMediaNativeBinding;
import com.adkit.sdk.core.nativead.render.NativeAdRenderer;
import com.adkit.sdk.core.nativead.data.NativeAdData;

/**
 * 单视图原生广告渲染
 */
public final class SingleMediaNativeRenderer implements NativeAdRenderer {

    @NotNull
    @Override
    public View createView(@NotNull Context context, @NotNull ViewGroup parent, @NotNull NativeAdData data) {
        // With attachToRoot true the layout is added to the parent during inflation, so each call
        // on the same parent adds another copy.
        AdRenderSingleMediaNativeBinding binding = AdRenderSingleMediaNativeBinding.inflate(LayoutInflater.from(context), parent, true);

        // 先移除广告子布局
        binding.containerLayout.removeAllViews();
        // 然后添加广告view
        binding.containerLayout.addView(data.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        // 添加 logo
        Bitmap logo = data.getLogo();
        // A recycled bitmap cannot be drawn, so the logo view is made visible only for a live
        // bitmap.
        if (logo != null && !logo.isRecycled()) {
            binding.logoIv.setVisibility(View.VISIBLE);
            binding.logoIv.setImageBitmap(logo);
        }

        if (ViewCompat.isAttachedToWindow(parent)) {
            // 监听要在 view attach 后添加
            List<View> list = new ArrayList<>();
            list.add(binding.containerLayout);
            Function1 renderCallback = data.getRenderCallback();
            if (renderCallback != null) {
                renderCallback.invoke(list);
            }
        } else {
            parent.addOnAttachStateChangeListener(new SingleMediaAttachListener(parent, binding, data));
        }
        // The returned root is already a child of parent because of the attaching inflate.
        return binding.getRoot();
    }

}
