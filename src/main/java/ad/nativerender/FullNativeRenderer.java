/*
 * Builds the full-screen native ad view along the same path as the banner renderer, with more
 * parts. The ad's own view goes into the container, the icon is loaded from a URL, and the title,
 * description and button text are filled. The logo is shown if it can be drawn, and a looping
 * Lottie animation starts on the button. The render callback gets six views, at once if the parent
 * is attached or later through FullNativeAttachListener. Clicks on the overlay reach the data's
 * click listener through FullNativeClickListener.
 */
package ad.nativerender;

import kotlin.jvm.functions.Function1;

import androidx.core.view.ViewCompat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import com.adkit.ad.databinding.AdRenderFullNativeBinding;
import com.adkit.sdk.core.image.ImageLoader;
import com.adkit.sdk.core.nativead.render.NativeAdRenderer;
import com.adkit.sdk.core.nativead.data.NativeAdData;
import com.adkit.sdk.util.ui.DensityUtil;

/**
 * 全屏图文广告渲染
 */
public final class FullNativeRenderer implements NativeAdRenderer {

    @NotNull
    @Override
    public View createView(@NotNull Context context, @NotNull ViewGroup parent, @NotNull NativeAdData data) {
        // With attachToRoot true the layout joins the parent here, so each call on the same parent
        // adds another full-screen view.
        AdRenderFullNativeBinding binding = AdRenderFullNativeBinding.inflate(LayoutInflater.from(context), parent, true);

        // 先移除广告子布局
        binding.containerLayout.removeAllViews();
        // 然后添加广告view
        int dp180 = DensityUtil.dp2px(180F);
        // The ad view fills the width and is fixed at 180 dp high, converted to pixels for the
        // current screen density.
        binding.containerLayout.addView(data.getView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp180));

        // 加载 Icon，后三个参数使用默认值（掩码 28）
        ImageLoader.loadImage$default(ImageLoader.Companion.getInstance(), binding.adIconIv, data.getIconUrl(), 0, 0, 0, 28, null);

        // 添加文案
        binding.adTitleTv.setText(data.getTitle());
        binding.adDescTv.setText(data.getDescription());
        binding.adBtnTv.setText(data.getButtonText());

        // 添加 logo
        Bitmap logo = data.getLogo();
        // The logo is shown only for a non-null bitmap that has not been recycled; otherwise the
        // logo view keeps the visibility the layout gives it.
        if (logo != null && !logo.isRecycled()) {
            binding.adLogoIv.setVisibility(View.VISIBLE);
            binding.adLogoIv.setImageBitmap(logo);
        }

        // 播放 lottie
        LottieAnimationView lottieView = binding.adLottie;
        // Both paths are read from the app's assets: the JSON describes the animation, and the
        // images it refers to are looked up under the images folder.
        lottieView.setImageAssetsFolder("ad/adbtn/images");
        lottieView.setAnimation("ad/adbtn/data.json");
        // An infinite repeat count keeps the button animation looping for as long as it plays.
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
        lottieView.playAnimation();

        if (ViewCompat.isAttachedToWindow(parent)) {
            // 监听要在 view attach 后添加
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
        } else {
            parent.addOnAttachStateChangeListener(new FullNativeAttachListener(parent, binding, data));
        }
        // 点击交给广告数据的点击监听处理
        binding.adClickView.setOnClickListener(new FullNativeClickListener(data));
        return binding.getRoot();
    }

}
