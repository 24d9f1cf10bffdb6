/*
 * Drives the battery, discharge, deep-link and ignore popup routers with one session and style.
 * For each fragment built, it checks the entity it carries, the texts it shows once attached, the
 * log lines and the dialog builder settings. battery() sends a sticky battery broadcast before
 * each router call, and createFragment reads it. The deep-link items come from popup_config.json
 * in the files directory, which config() overwrites.
 */
package app.popup.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.feature.power.scene.entity.SceneEntity;
import app.feature.power.scene.ui.SceneFragment;
import app.popup.flow.battery.BatteryPopupRouter;
import app.popup.flow.battery.DischargePopupRouter;
import app.popup.flow.deeplink.DeeplinkData;
import app.popup.flow.deeplink.DeeplinkRouter;
import app.popup.flow.deeplink.IgnoreDeeplinkRouter;
import app.scene.sdk.api.PopupException;
import app.scene.sdk.api.callback.RouteCallback;
import app.scene.sdk.data.config.model.SceneSession;
import app.scene.sdk.data.config.model.SceneStyles;
import app.scene.sdk.popup.dialog.Builder;
import app.scene.sdk.popup.router.flow.params.RouterParams;

@RunWith(RobolectricTestRunner.class)
public class PopupRouterTest {

    /**
     * Session id s1 plus two texts; the id is expected in the start log line, and the first text
     * among the texts shown.
     */
    private final RouterParams params = new RouterParams(new SceneSession("s1", "检测中", "优化中"), new RouterParams.SceneConfig(true));
    private final SceneStyles.Style style = new SceneStyles.Style(2);
    private final RouteCallback callback = new RouteCallback() {
    };

    /**
     * Sends a sticky ACTION_BATTERY_CHANGED with scale 100, so the level given is also the
     * percentage; each call replaces the previous sticky intent.
     */
    private static void battery(int plugged, int level) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /**
     * Attaches the fragment to a new activity and collects text from the root and its direct
     * children only, so text views nested deeper are not seen.
     */
    private static List<String> shownTexts(Fragment fragment) {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        List<String> texts = new ArrayList<>();
        View root = fragment.requireView();
        if (root instanceof TextView) {
            texts.add(((TextView) root).getText().toString());
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View child = ((ViewGroup) root).getChildAt(i);
            if (child instanceof TextView) {
                texts.add(((TextView) child).getText().toString());
            }
        }
        return texts;
    }

    /**
     * Replaces the whole file on each call, so items from an earlier call do not carry over.
     */
    private static void config(String json) throws IOException {
        try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), "popup_config.json"))) {
            out.write(json);
        }
    }

    @Test
    public void chargeRouterShowsPluggedAndUnpluggedStates() {
        battery(BatteryManager.BATTERY_PLUGGED_USB, 57);
        BatteryPopupRouter router = new BatteryPopupRouter(params);
        SceneFragment fragment = (SceneFragment) router.createFragment(style, callback);
        SceneEntity entity = fragment.getEntity();
        // BatteryManager.BATTERY_PLUGGED_USB is 2, yet the entity is expected to hold 1, so the
        // router maps the plug type instead of copying it.
        assertEquals(1, entity.plugType);
        assertEquals(3, entity.styleIndex);
        assertTrue(entity.enabled);
        List<String> texts = shownTexts(fragment);
        assertTrue(texts.toString(), texts.contains("手机电源已接入"));
        // The level is shown as the number, a percent sign and a trailing space.
        assertTrue(texts.toString(), texts.contains("57% "));
        assertTrue(texts.toString(), texts.contains("检测中"));
        // The second line logged under SceneAnalytics is the start event, followed by the session
        // id.
        assertTrue(ShadowLog.getLogsForTag("SceneAnalytics").get(1).msg.startsWith("B_popup_started s1"));

        // The same router is reused after unplugging at 80, and the next createFragment reflects
        // the new state in its title and second estimate.
        battery(0, 80);
        SceneEntity unplugged = ((SceneFragment) router.createFragment(style, callback)).getEntity();
        assertEquals("手机电源已拔出", unplugged.popupConfig.title);
        assertEquals("4小时48分钟", unplugged.popupConfig.secondIndicator.value);

        Builder builder = new Builder();
        router.configureBuilder(builder);
        assertEquals(Gravity.CENTER, builder.gravity);
        assertTrue(builder.floating);
        assertFalse(builder.canceledOnTouchOutside);
        assertFalse(builder.showClose);
    }

    @Test
    public void dischargeRouterRoundsTheLevelDown() {
        battery(0, 57);
        SceneFragment fragment = (SceneFragment) new DischargePopupRouter(params).createFragment(style, callback);
        SceneEntity entity = fragment.getEntity();
        assertEquals(57, entity.level);
        assertEquals(2, entity.style);
        assertEquals("10小时19分钟", entity.popupConfig.firstIndicator.value);
        assertEquals("4小时58分钟", entity.popupConfig.secondIndicator.value);
        // A level of 57 is expected to produce 50 in the shown text, rounded down as the test name
        // says.
        assertTrue(shownTexts(fragment).contains("电量即将下降到50%"));
    }

    @Test
    public void deeplinkRouterShowsARandomConfiguredItem() throws IOException {
        DeeplinkRouter router = new DeeplinkRouter(params);
        // No config file has been written yet, so the router falls back to an item of its own.
        DeeplinkData shipped = (DeeplinkData) router.createFragment(style, callback);
        assertEquals("清理加速", shipped.getItem().getTitle());

        config("{\"deeplink\":{\"available\":true,\"items\":[{\"title\":\"打开\",\"link\":\"https://example.org/a\"}]}}");
        // With a single configured item, the random pick is deterministic.
        DeeplinkData fragment = (DeeplinkData) router.createFragment(style, callback);
        assertEquals("[打开]", shownTexts(fragment).toString());
        // Clicking the fragment's view starts an activity whose data is the item's link.
        fragment.requireView().performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.org/a", opened.getDataString());

        Builder builder = new Builder();
        router.configureBuilder(builder);
        assertFalse(builder.cancelable);
        assertTrue(builder.canceledOnTouchOutside);
    }

    @Test
    public void deeplinkRouterGivesNullWithoutAnItem() throws IOException {
        DeeplinkRouter router = new DeeplinkRouter(params);
        config("{}");
        assertNull(router.createFragment(style, callback));
        config("{\"deeplink\":{\"available\":false,\"items\":[{\"title\":\"t\",\"link\":\"l\"}]}}");
        assertNull(router.createFragment(style, callback));
        config("{\"deeplink\":{\"available\":true,\"items\":[]}}");
        assertNull(router.createFragment(style, callback));
        // Three null results are requested above; the message is expected as the third line logged
        // under PopupSdk.
        assertEquals("deep item is null", ShadowLog.getLogsForTag("PopupSdk").get(2).msg);
    }

    @Test
    public void ignoreRouterRefusesWithCode63() {
        IgnoreDeeplinkRouter router = new IgnoreDeeplinkRouter(params);
        try {
            router.createFragment(style, callback);
            // AssertionError is not a PopupException, so it escapes the catch and fails the test
            // if nothing was thrown.
            throw new AssertionError("no PopupException");
        } catch (PopupException e) {
            assertEquals(63, e.code);
        }
        Builder builder = new Builder();
        router.configureBuilder(builder);
        // Like the deep-link router, this one leaves the dialog non-cancelable while still setting
        // canceledOnTouchOutside.
        assertFalse(builder.cancelable);
        assertTrue(builder.canceledOnTouchOutside);
    }
}
