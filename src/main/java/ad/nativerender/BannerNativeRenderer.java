/*
 * Builds the banner-style native ad view by inflating the layout into the parent, placing the ad's
 * own view in the container, filling the title and description, and showing the logo if it can be
 * drawn. The ad data's render callback receives the container, title and description views. It
 * gets them at once if the parent is already attached, otherwise later through a
 * BannerNativeAttachListener. Clicks on the click overlay reach the data's click listener through
 * BannerNativeClickListener.
 */
package ad.nativerender;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.core.view.ViewCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import com.adkit.ad.databinding.AdRenderBannerNativeBinding;
import com.adkit.sdk.core.nativead.render.NativeAdRenderer;
import com.adkit.sdk.core.nativead.data.NativeAdData;
import com.adkit.sdk.util.ui.DensityUtil;

/**
 * 图文广告渲染
 */
public final class BannerNativeRenderer implements NativeAdRenderer {

    /**
     * When true the title is forced to black; when false the title keeps the colour the layout
     * gives it.
     */
    public final boolean useBlackTitle;

    public BannerNativeRenderer(boolean useBlackTitle) {
        this.useBlackTitle = useBlackTitle;
    }

    @NotNull
    @Override
    public View createView(@NotNull Context context, @NotNull ViewGroup parent, @NotNull NativeAdData data) {
        // Inflating with attachToRoot true adds the layout to the parent at once, so each call on
        // the same parent adds another banner.
        AdRenderBannerNativeBinding binding = AdRenderBannerNativeBinding.inflate(LayoutInflater.from(context), parent, true);

        // 先移除广告子布局
        binding.containerLayout.removeAllViews();
        // 然后添加广告view
        int dp180 = DensityUtil.dp2px(180F);
        binding.containerLayout.addView(data.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp180));

        // 添加文案
        binding.adTitleTv.setText(data.getTitle());
        binding.adDescTv.setText(data.getDescription());
        if (useBlackTitle) {
            binding.adTitleTv.setTextColor(Color.BLACK);
        }

        // 添加 logo
        Bitmap logo = data.getLogo();
        // A recycled bitmap cannot be drawn, so the logo view is made visible only for a live
        // bitmap; otherwise its visibility stays as the layout sets it.
        if (logo != null && !logo.isRecycled()) {
            binding.adLogoIv.setVisibility(View.VISIBLE);
            binding.adLogoIv.setImageBitmap(logo);
        }

        if (ViewCompat.isAttachedToWindow(parent)) {
            // 监听要在 view attach 后添加
            List<View> list = new ArrayList<>();
            list.add(binding.containerLayout);
            list.add(binding.adTitleTv);
            list.add(binding.adDescTv);
            Function1 renderCallback = data.getRenderCallback();
            if (renderCallback != null) {
                renderCallback.invoke(list);
            }
        } else {
            parent.addOnAttachStateChangeListener(new BannerNativeAttachListener(parent, binding, data));
        }
        // 点击交给广告数据的点击监听处理
        binding.adClickView.setOnClickListener(new BannerNativeClickListener(data));
        return binding.getRoot();
    }

    // Kotlin 默认参数构造器：mask 第 0 位为 1 时 useBlackTitle 取 false
    public BannerNativeRenderer(boolean useBlackTitle, int mask, DefaultConstructorMarker marker) {
        // For example, mask 1 with useBlackTitle true yields false, while mask 0 keeps the passed
        // value.
        this((mask & 1) != 0 ? false : useBlackTitle);
    }

}
