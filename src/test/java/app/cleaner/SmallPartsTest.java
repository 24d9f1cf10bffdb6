/*
 * Covers several small helpers: analytics loggers that write their event key to the log,
 * MMKV-backed stores, an effect label, the wallpaper path, a list adapter, and the live-connection
 * logger with its stats. Logged keys are read back through Robolectric's ShadowLog, and stored
 * values through a fresh object or straight from the default MMKV store.
 */
package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.lib.list.ListItem;
import app.common.lib.model.DataItem;
import app.common.lib.widget.recycler.DataAdapter;
import app.effect.analytics.AnalyticsTracker;
import app.effect.analytics.NewUserStore;
import app.effect.type.EffectType;
import app.effect.type.WallpaperPathProvider;
import app.tracking.events.AdEventLogger;
import app.tracking.events.PhraseCache;
import app.ui.template.list.TemplateListAdapter;
import livestream.connection.ConnectStats;
import livestream.connection.LiveLogger;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    /**
     * Returns the newest message under the Analytics tag, and throws if nothing was logged under
     * that tag.
     */
    private static String lastEvent() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Analytics");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void adEventLoggerRecordsItsKey() {
        AdEventLogger.instance.logRewardPopupShow();
        assertEquals("B_popup_reward_popup_show", lastEvent());
    }

    @Test
    public void analyticsTrackerRecordsItsKey() {
        AnalyticsTracker.INSTANCE.trackBackgroundSaveFloatingMomentsClick();
        assertEquals("Z_backgroud_save_floating_Moments_click", lastEvent());
    }

    @Test
    public void phraseCacheKeepsSettingsAcrossStores() {
        PhraseCache cache = PhraseCache.Companion.getInstance();
        // A setting that was never written reads as an empty string.
        assertEquals("", cache.getDayConfig());
        cache.setDayConfig("day");
        cache.setTotalConfig("total");
        cache.setHasAccount(true);
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // A new instance reads back the same values, which shows they live in MMKV rather than in
        // the first object.
        PhraseCache reread = new PhraseCache();
        assertEquals("day", reread.getDayConfig());
        assertEquals("total", reread.getTotalConfig());
        // The account flag is kept as the string "true" under this key, not as a boolean.
        assertEquals("true", MMKV.defaultMMKV().decodeString("app:has:account", null));
    }

    @Test
    public void newUserStoreReadsNewUserTime() {
        assertEquals(0L, new NewUserStore().getNewUserTime());
        // The value is written straight into the default store, and the shared instance picks it
        // up from there.
        MMKV.defaultMMKV().encode("app:new:user", 1234L);
        assertEquals(1234L, NewUserStore.Companion.getInstance().getNewUserTime());
    }

    @Test
    public void effectLabelsAndWallpaperPath() {
        assertEquals("漫画脸", EffectType.CARTOON.getLabel());
        String path = WallpaperPathProvider.INSTANCE.getWallpaperPath();
        // The path doubles as the failure message, so a mismatch shows where it actually points.
        assertTrue(path, path.endsWith("/Pictures/wallpaper.mp4"));
    }

    @Test
    public void templateListAdapterShowsItsItems() {
        List<DataItem<ListItem>> data = Arrays.asList(new DataItem<>(new ListItem("one")), new DataItem<>(new ListItem("two")));
        DataAdapter adapter = new TemplateListAdapter(data).createAdapter();
        assertEquals(2, adapter.getItemCount());
        DataAdapter.Holder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Binding position 1 must put the second item's text into the holder's view.
        adapter.onBindViewHolder(holder, 1);
        assertEquals("two", ((TextView) holder.itemView).getText().toString());
    }

    @Test
    public void liveLoggerSinkAndConnectStats() {
        List<String> written = new ArrayList<>();
        // No sink is set yet, so this call must never reach written.
        LiveLogger.log("dropped", "no sink");
        // meta.length counts the values passed after event and data, so passing 1 and 2 gives 2.
        LiveLogger.sink = (event, data, meta) -> written.add(event + ":" + data + ":" + meta.length);
        try {
            LiveLogger.log("ev", "data", 1, 2);
        } finally {
            // The sink is a static field, so it is cleared even if logging throws and cannot leak
            // into other tests.
            LiveLogger.sink = null;
        }
        assertEquals(Arrays.asList("ev:data:2"), written);

        ConnectStats stats = new ConnectStats().markStart();
        stats.addFailedHost("a");
        stats.addFailedHost("b");
        stats.addFailedHost("a");
        stats.incrementReconnects();
        stats.setAttempts(3);
        // Adding "a" twice keeps a single copy, and the hosts stay in the order they were first
        // added.
        assertEquals(Arrays.asList("a", "b"), stats.failedHosts);
        assertEquals(1, stats.getReconnects());
        assertEquals(3, stats.getAttempts());
    }
}
