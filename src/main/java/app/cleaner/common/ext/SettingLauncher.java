/*
 * Opens the system settings screen from any kind of context.
 */
package app.cleaner.common.ext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public final class SettingLauncher {

    public static final SettingLauncher INSTANCE = new SettingLauncher();

    /** Opens the system settings. */
    public void open(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // Starting an activity from outside an activity needs a new task, so the flag is added
        // only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
