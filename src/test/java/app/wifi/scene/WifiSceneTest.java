/*
 * Builds the Wi-Fi scene's fragment for a chosen network name. It checks the titles, key and JSON
 * config placed in the fragment's entity, how unknown and over-long names are shown, and the popup
 * settings the scene applies.
 */
package app.wifi.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.Gravity;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.app.open.common.callback.ResultCallback;
import com.app.open.core.scene.config.SceneSession;
import com.app.open.core.scene.config.SceneStyles;
import com.app.open.popup.dialog.PopupBuilder;
import com.app.open.popup.scene.router.params.RouterParams;
import com.sdk.unlock.scenes.entity.SceneEntity;
import com.sdk.unlock.scenes.ui.ScenesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiSceneTest {

    /**
     * The JSON string in the config is expected to reach each entity unchanged.
     */
    private final WifiScene scene = new WifiScene(new RouterParams(new SceneSession("wifi"), new RouterParams.Config("{\"a\":1}")));

    private SceneEntity routeWith(String ssid) {
        Context context = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        // Robolectric's Wi-Fi shadows set the SSID of the connected network, which ends up in the
        // scene's titles.
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        ScenesFragment fragment = (ScenesFragment) scene.createSceneFragment(new SceneStyles.Style(0), new ResultCallback() {
        });
        return fragment.getEntity();
    }

    @Test
    public void routesToScenesFragmentWithTheSsid() {
        SceneEntity entity = routeWith("Home");
        assertEquals("Home 连接成功", entity.getScenes().getTitle());
        assertEquals("Home 已连接", entity.getLkPopupConfig().getCenterTitle());
        assertEquals("wifi:2", entity.getBefore().getKey());
        assertEquals("{\"a\":1}", entity.getJsonConfig());

        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ScenesFragment fragment = new ScenesFragment();
        // A fresh fragment is built only from the parcelled entity under the "entity" argument
        // key, which shows that the entity alone is enough to render the titles; the centre title
        // is expected as the root's third child.
        fragment.setArguments(new android.os.Bundle());
        fragment.getArguments().putParcelable("entity", entity);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ViewGroup root = (ViewGroup) fragment.requireView();
        assertEquals("Home 已连接", ((TextView) root.getChildAt(2)).getText().toString());
    }

    @Test
    public void unknownAndLongSsids() {
        // Android reports this placeholder when the SSID is unavailable, and the scene replaces it
        // with a generic Wi-Fi label.
        assertEquals("WiFi 连接成功", routeWith("<unknown ssid>").getScenes().getTitle());
        // The name is 33 characters long, so the title must shorten it with an ellipsis and leave
        // out the full name.
        String longSsid = "AVeryLongNetworkNameThatIsTooWide";
        String title = routeWith(longSsid).getScenes().getTitle();
        assertTrue(title, title.endsWith("... 连接成功"));
        assertFalse(title.contains(longSsid));
    }

    @Test
    public void configuresACenteredPopup() {
        PopupBuilder builder = new PopupBuilder();
        scene.configure(builder);
        assertEquals(Gravity.CENTER, builder.getGravity());
        assertTrue(builder.getCancelable());
        assertFalse(builder.getCancelOnTouchOutside());
        assertFalse(builder.getDimBehind());
    }
}
