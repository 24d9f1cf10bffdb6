package app.popup.flow.battery;

import kotlin.jvm.internal.Intrinsics;

import android.view.Gravity;

import androidx.fragment.app.Fragment;

import app.anim.lottie.asset.model.AnimationAssets;
import app.feature.power.battery.BatteryInfo;
import app.feature.power.scene.entity.IndicatorItem;
import app.feature.power.scene.entity.LottieEntity;
import app.feature.power.scene.entity.PopupConfig;
import app.feature.power.scene.entity.SceneEntity;
import app.feature.power.scene.entity.StatusItem;
import app.feature.power.scene.ui.SceneEntityBuilder;
import app.feature.power.scene.ui.SceneFragmentFactory;
import app.scene.sdk.api.callback.RouteCallback;
import app.scene.sdk.data.Analytics;
import app.scene.sdk.data.config.model.SceneSession;
import app.scene.sdk.data.config.model.SceneStyles;
import app.scene.sdk.popup.dialog.Builder;
import app.scene.sdk.popup.res.PopupImages;
import app.scene.sdk.popup.router.flow.PopupRouter;
import app.scene.sdk.popup.router.flow.params.RouterParams;

/**
 * DischargePopupRouter - router for the popup saying that the battery level is about to drop.
 * <p>
 * The shown level is the current level rounded down to a multiple of ten.
 *
 * @see PopupRouter
 */
public final class DischargePopupRouter implements PopupRouter {

    /**
     * Constructor.
     *
     * @param params router parameters
     */
    public DischargePopupRouter(RouterParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        routerParams = params;
    }

    /**
     * Create fragment for discharge scene.
     * Builds the scene, applies the current battery level and the style, then creates the fragment.
     */
    @Override
    public Fragment createFragment(SceneStyles.Style lkStyle, RouteCallback rcb) {
        Intrinsics.checkNotNullParameter(lkStyle, "lkStyle");
        Intrinsics.checkNotNullParameter(rcb, "rcb");
        SceneSession session = getRouterParams().getSession();
        Analytics.track("B_popup_start", session.getId());
        SceneEntity state = buildState(session);
        SceneEntityBuilder bd = new SceneEntityBuilder(state);
        bd.setLevel(BatteryInfo.INSTANCE.getStatus().getLevel());
        SceneEntity lkState = bd.build();
        Analytics.track("B_popup_started", lkState.getTrackingId());
        lkState.setStyle(lkStyle.getStyle());
        return SceneFragmentFactory.Companion.create(lkState, session);
    }

    /**
     * Build entity for discharge scene.
     * Content includes:
     * - The level the battery is about to drop to
     * - Used time and estimated remaining time (at least one minute)
     */
    public final SceneEntity buildState(SceneSession session) {
        BatteryInfo battery = BatteryInfo.INSTANCE;
        int level = (battery.getStatus().getLevel() / 10) * 10;
        long used = battery.getUsedMillis();
        long left = battery.getTotalMillis() - used;
        String usedTime = battery.formatDuration(used);
        String leftTime = battery.formatDuration(Math.max(Math.round((double) left / 2.75f), 60 * 1000L));

        PopupConfig popupConfig = new PopupConfig("电量即将下降到" + level + "%", "后台运行大量耗电应用", "", null,
                PopupImages.open__images_pop_dlxj, null,
                new IndicatorItem(usedTime, ""),
                new IndicatorItem(leftTime, ""),
                new IndicatorItem("", ""), 40, null);
        StatusItem item1 = new StatusItem("", "", "", session.getStatusText(1), 0, null, 48, null);
        StatusItem item2 = new StatusItem("", "", "", session.getStatusText(2), 0, null, 48, null);
        StatusItem item3 = new StatusItem("", "", "", session.getStatusText(3), 0, null, 48, null);
        StatusItem item4 = new StatusItem("", "", "", session.getStatusText(4), 0, null, 48, null);
        AnimationAssets discharge = new AnimationAssets("", "");
        LottieEntity lottieEntity = new LottieEntity(discharge.getAnimationFile(), discharge.getImageFolder(),
                new int[]{0, 36}, new int[]{50, 108}, new int[]{110, 145});
        return new SceneEntity(session.getId(), item1, item2, item3, item4, lottieEntity, popupConfig, 0, false, 384, null);
    }

    /**
     * Config Builder
     * Discharge popup configuration:
     * - Centered position
     * - No padding
     * - Not canceled by clicking outside
     * - No close button
     *
     * @param builder the popup builder
     */
    @Override
    public void configureBuilder(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");

        // Center the popup
        builder.setGravity(Gravity.CENTER);

        // No padding for edge-to-edge content
        builder.setPadding(0, 0, 0, 0);

        // Make it float over content
        builder.setFloating(true);

        // discharge popup should not be dismissed by clicking outside
        builder.setCanceledOnTouchOutside(false);

        // No close button
        builder.setShowClose(false);
    }

    /**
     * Get current router parameters.
     */
    public RouterParams getRouterParams() {
        return routerParams;
    }

    public final RouterParams routerParams;
}
