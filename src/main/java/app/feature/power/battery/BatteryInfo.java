package app.feature.power.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import java.util.Locale;

import app.platform.core.base.common.context.ContextHolder;

/**
 * The battery's state, read from the system's last battery broadcast. Times are estimated from the
 * level against a full charge lasting FULL_CHARGE_MILLIS.
 */
public final class BatteryInfo {

    public static final BatteryInfo INSTANCE = new BatteryInfo();

    public static final int PLUGGED = 1;
    public static final int UNPLUGGED = 2;
    public static final long FULL_CHARGE_MILLIS = 24L * 60 * 60 * 1000;

    public static final class Status {
        private final int plugType;
        private final int level;

        public Status(int plugType, int level) {
            this.plugType = plugType;
            this.level = level;
        }

        /** PLUGGED while on any power source, else UNPLUGGED. */
        public int getPlugType() {
            return plugType;
        }

        /** Charge in percent. */
        public int getLevel() {
            return level;
        }
    }

    public Status getStatus() {
        Context context = ContextHolder.INSTANCE.getContext();
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return new Status(UNPLUGGED, 100);
        }
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, scale) * 100 / (scale > 0 ? scale : 100);
        int plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        return new Status(plugged != 0 ? PLUGGED : UNPLUGGED, level);
    }

    /** The share of a full charge already used. */
    public long getUsedMillis() {
        return FULL_CHARGE_MILLIS * (100 - getStatus().getLevel()) / 100;
    }

    public long getTotalMillis() {
        return FULL_CHARGE_MILLIS;
    }

    /** For example 5400000 gives "1小时30分钟". */
    public String formatDuration(long millis) {
        long minutes = millis / 60000;
        return String.format(Locale.US, "%d小时%d分钟", minutes / 60, minutes % 60);
    }
}
