/*
 * Names each home-screen event and logs it through Analytics; each method writes one fixed event
 * string, and the setting click appends its source.
 */
package app.cleaner.feature.cleanup.track;

import app.base.stats.core.Analytics;

/**
 * The home screen's events, each logged once through the app's Analytics.
 */
public final class CleanupTracker {

    public static final CleanupTracker INSTANCE = new CleanupTracker();

    public void trackIdleButtonClick() {
        Analytics.INSTANCE.logEvent("cleanup_idle_button_click");
    }

    public void trackIdleLayoutClick() {
        Analytics.INSTANCE.logEvent("cleanup_idle_layout_click");
    }

    public void trackResultButtonClick() {
        Analytics.INSTANCE.logEvent("cleanup_result_button_click");
    }

    public void trackResultLayoutClick() {
        Analytics.INSTANCE.logEvent("cleanup_result_layout_click");
    }

    public void trackSettingClick(String from) {
        // The source is appended as is: "home" logs cleanup_setting_click_home, and null logs
        // cleanup_setting_click_null.
        Analytics.INSTANCE.logEvent("cleanup_setting_click_" + from);
    }

    public void trackRemindClick() {
        Analytics.INSTANCE.logEvent("cleanup_remind_click");
    }

    public void trackAutoScan() {
        Analytics.INSTANCE.logEvent("cleanup_auto_scan");
    }
}
