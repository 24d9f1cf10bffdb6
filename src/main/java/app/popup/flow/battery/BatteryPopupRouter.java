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
import app.feature.power.scene.ui.charge.PopupFragmentFactory;
import app.feature.power.scene.ui.charge.SceneBuilder;
import app.scene.sdk.api.callback.RouteCallback;
import app.scene.sdk.data.Analytics;
import app.scene.sdk.data.config.ConfigManager;
import app.scene.sdk.data.config.ProxyConfig;
import app.scene.sdk.data.config.model.SceneSession;
import app.scene.sdk.data.config.model.SceneStyles;
import app.scene.sdk.popup.dialog.Builder;
import app.scene.sdk.popup.res.PopupImages;
import app.scene.sdk.popup.router.flow.PopupRouter;
import app.scene.sdk.popup.router.flow.params.RouterParams;

/**
 * BatteryPopupRouter - router for the popup shown when the power supply is plugged in or unplugged.
 * <p>
 * Plug type PLUGGED shows the charging content, any other plug type the unplugged content.
 *
 * @see PopupRouter
 */
public final class BatteryPopupRouter implements PopupRouter {

    /**
     * Constructor.
     *
     * @param params router parameters
     */
    public BatteryPopupRouter(RouterParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        routerParams = params;
    }

    /**
     * Create fragment for battery popup.
     * <p>
     * Builds the scene for the current session and plug type, tracks the start and
     * creates the fragment from the built scene.
     */
    @Override
    public Fragment createFragment(SceneStyles.Style lkStyle, RouteCallback rcb) {
        Intrinsics.checkNotNullParameter(lkStyle, "lkStyle");
        Intrinsics.checkNotNullParameter(rcb, "rcb");
        SceneSession session = getRouterParams().getSession();
        Analytics.track("B_popup_start", session.getId());
        SceneEntity state = buildState(session);
        SceneBuilder bd = new SceneBuilder(state);
        bd.setPlugType(BatteryInfo.INSTANCE.getStatus().getPlugType());
        SceneEntity lkState = bd.build();
        Analytics.track("B_popup_started", lkState.getTrackingId());
        return PopupFragmentFactory.Companion.create(lkState, session);
    }

    /**
     * Build entity for battery scene.
     * Content depends on whether the power supply is plugged in (plug type PLUGGED).
     * The style index comes from the config and defaults to 3.
     */
    public final SceneEntity buildState(SceneSession session) {
        ProxyConfig conf = ConfigManager.INSTANCE.getConfig();
        SceneStyles styles = conf != null ? conf.getStyles() : null;
        int index = styles != null ? styles.getStyleIndex() : 3;
        StatusItem item1 = new StatusItem("", "", "", session.getStatusText(1), 0, null, 48, null);
        StatusItem item2 = new StatusItem("", "", "", session.getStatusText(2), 0, null, 48, null);
        StatusItem item3 = new StatusItem("", "", "", session.getStatusText(3), 0, null, 48, null);
        StatusItem item4 = new StatusItem("", "", "", session.getStatusText(4), 0, null, 48, null);
        BatteryInfo battery = BatteryInfo.INSTANCE;
        LottieEntity lottieEntity;
        PopupConfig popupConfig;
        if (battery.getStatus().getPlugType() == BatteryInfo.PLUGGED) {
            AnimationAssets charging = new AnimationAssets("", "");
            lottieEntity = new LottieEntity(charging.getAnimationFile(), charging.getImageFolder(),
                    new int[]{0, 110}, new int[]{111, 145}, null);
            String time = battery.formatDuration(Math.max(Math.round((double) battery.getUsedMillis() / 3.75f), 60 * 1000L));

            popupConfig = new PopupConfig("手机电源已接入", "即将为您开启充电加速", "", "",
                    PopupImages.open__images_pop_dyjr, null,
                    new IndicatorItem(battery.getStatus().getLevel() + "%", ""),
                    new IndicatorItem(time, ""),
                    new IndicatorItem("", ""), 32, null);
        } else {
            AnimationAssets discharge = new AnimationAssets("", "");
            lottieEntity = new LottieEntity(discharge.getAnimationFile(), discharge.getImageFolder(),
                    new int[]{0, 110}, new int[]{111, 145}, null);
            String time = battery.formatDuration(battery.getUsedMillis());

            popupConfig = new PopupConfig("手机电源已拔出", "即将为您开启电池优化", "", "",
                    PopupImages.open__images_pop_dybc, null,
                    new IndicatorItem(battery.getStatus().getLevel() + "%", ""),
                    new IndicatorItem(time, ""),
                    new IndicatorItem("", ""), 32, null);
        }

        return new SceneEntity(session.getId(), item1, item2, item3, item4, lottieEntity, popupConfig,
                index, getRouterParams().getSceneConfig().isEnabled());
    }

    /**
     * Config Builder
     * Battery popup configuration:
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

        // Battery popup should not be dismissed by clicking outside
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
