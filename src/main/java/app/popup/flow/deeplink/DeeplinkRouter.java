package app.popup.flow.deeplink;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import androidx.fragment.app.Fragment;

import app.scene.sdk.api.callback.RouteCallback;
import app.scene.sdk.data.config.ConfigManager;
import app.scene.sdk.data.config.ProxyConfig;
import app.scene.sdk.data.config.model.Deeplink;
import app.scene.sdk.data.config.model.DeeplinkItem;
import app.scene.sdk.data.config.model.SceneStyles;
import app.scene.sdk.popup.dialog.Builder;
import app.scene.sdk.popup.log.Logger;
import app.scene.sdk.popup.router.flow.PopupRouter;
import app.scene.sdk.popup.router.flow.params.RouterParams;

import java.util.List;

/**
 * DeeplinkRouter - shows a fragment for a randomly chosen item of the configured deeplink.
 *
 * @see PopupRouter
 */
public final class DeeplinkRouter implements PopupRouter {

    /**
     * Constructor.
     *
     * @param params router parameters (unused)
     */
    public DeeplinkRouter(RouterParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
    }

    /**
     * Creates the fragment for the given deeplink item.
     *
     * @param wantDp item
     * @return the fragment for the item
     */
    public final DeeplinkData toDp(DeeplinkItem wantDp) {
        Intrinsics.checkNotNullParameter(wantDp, "wantDp");
        return DeeplinkData.Companion.fromItem(wantDp);
    }


    /**
     * Reads the deeplink from the current config and creates the fragment for a random item of it.
     * Returns null when the deeplink is missing, not available or has no item.
     */
    @Override
    public Fragment createFragment(SceneStyles.Style lkStyle, RouteCallback rcb) {
        Intrinsics.checkNotNullParameter(lkStyle, "lkStyle");
        Intrinsics.checkNotNullParameter(rcb, "rcb");
        ProxyConfig config = ConfigManager.INSTANCE.getConfig();
        Deeplink dp = config != null ? config.getDeeplink() : null;
        if (dp == null) {
            Logger.INSTANCE.getLogger().warn("deeplink is null");
            return null;
        }
        if (!dp.isAvailable()) {
            Logger.INSTANCE.getLogger().warn("deeplink not available");
            return null;
        }
        List<DeeplinkItem> items = dp.getItems();
        Intrinsics.checkNotNull(items);
        final DeeplinkItem item = CollectionsKt.randomOrNull(items, Random.Default);
        if (item == null) {
            Logger.INSTANCE.getLogger().warn("deep item is null");
            return null;
        }
        return toDp(item);
    }

    /**
     * Config Builder
     * Not cancelable, but canceled on touch outside.
     *
     * @param builder the popup builder
     */
    @Override
    public void configureBuilder(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, "builder");

        // Not cancelable
        builder.setCancelable(false);

        // Cancel on touch outside
        builder.setCanceledOnTouchOutside(true);
    }
}
