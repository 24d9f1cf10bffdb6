package app.popup.flow.deeplink;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;

import app.scene.sdk.api.PopupException;
import app.scene.sdk.api.callback.RouteCallback;
import app.scene.sdk.data.config.model.SceneStyles;
import app.scene.sdk.popup.dialog.Builder;
import app.scene.sdk.popup.router.flow.PopupRouter;
import app.scene.sdk.popup.router.flow.params.RouterParams;
import app.scene.sdk.popup.router.guard.PopupGuard;

/**
 * IgnoreDeeplinkRouter - router that does not handle the deeplink unlock config.
 *
 * Behaviour:
 * - createFragment(...) calls PopupGuard.check() and then throws a PopupException
 *   saying that the deeplink unlock config is to be processed in the session.
 * - configureBuilder(...) configures the popup builder with cancelable = false
 *   and canceledOnTouchOutside = true.
 */
public final class IgnoreDeeplinkRouter implements PopupRouter {
    /**
     * Constructor: parameters are accepted but not used.
     *
     * @param params router params (unused)
     */
    public IgnoreDeeplinkRouter(RouterParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
    }

    /**
     * Always throws; no fragment is created.
     *
     * @param lkStyle the style (unused)
     * @param rcb route callback (unused)
     * @return never returns normally
     * @throws PopupException always, with code 63
     */
    @Override
    public Fragment createFragment(SceneStyles.Style lkStyle, RouteCallback rcb) {
        Intrinsics.checkNotNullParameter(lkStyle, "lkStyle");
        Intrinsics.checkNotNullParameter(rcb, "rcb");
        PopupGuard.check();
        throw new PopupException(63, "ignore deeplink unlockCfg. process it in session");
    }

    /**
     * Configure the builder used to create the popup dialog.
     *
     * Effects:
     * - Sets cancelable to false.
     * - Sets canceledOnTouchOutside to true.
     *
     * @param builder dialog builder to mutate
     */
    @Override
    public void configureBuilder(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");
        builder.setCancelable(false);
        builder.setCanceledOnTouchOutside(true);
    }
}
