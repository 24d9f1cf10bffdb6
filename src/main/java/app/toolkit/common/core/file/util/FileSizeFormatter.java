package app.toolkit.common.core.file.util;

import java.util.Locale;

/**
 * Splits a size in bytes into a number and its unit (B, KB, MB, GB, TB, steps of 1024):
 * bytes as a whole number, larger units with one decimal.
 */
public final class FileSizeFormatter {

    public static final FileSizeFormatter INSTANCE = new FileSizeFormatter();

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private static int unitIndex(long size) {
        int index = 0;
        double value = size;
        while (value >= 1024 && index < UNITS.length - 1) {
            value /= 1024;
            index++;
        }
        return index;
    }

    public String formatSize(long size) {
        int index = unitIndex(size);
        if (index == 0) {
            return String.valueOf(size);
        }
        return String.format(Locale.US, "%.1f", size / Math.pow(1024, index));
    }

    public String formatUnit(long size) {
        return UNITS[unitIndex(size)];
    }
}
