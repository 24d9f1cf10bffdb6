/*
 * Forwards a screen's scan, stop and clean actions to the shared AutoScanManager, checks and
 * requests the two storage permissions, and lists the last scan's junk in a dialog.
 */
package app.cleaner.feature.cleanup.vm;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import java.io.File;
import java.util.List;

import app.cleaner.scan.auto.core.AutoScanManager;
import app.toolkit.common.core.file.util.FileSizeFormatter;

/**
 * The junk-cleaning actions of a screen, run through AutoScanManager.
 */
public class CleanupViewModel extends ViewModel {

    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static final int REQUEST_STORAGE = 100;

    public void startScan() {
        AutoScanManager.getInstance().startScan();
    }

    public void stopScan() {
        AutoScanManager.getInstance().stopScan();
    }

    public void startClean(Context context) {
        AutoScanManager.getInstance().startClean();
    }

    public boolean hasPermission(Context context) {
        // Stops at the first permission not granted; the result is true only when every one of
        // them is granted.
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermission(FragmentActivity activity) {
        // The answer arrives later in the activity's permission result callback with request code
        // 100; nothing here waits for it.
        ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_STORAGE);
    }

    /** Lists the junk the last scan found, each file with its size. */
    public void showJunkDetail(Context context) {
        // The list from the last published result: empty before any result, after startScan or
        // after a clean, which gives a dialog with no rows.
        List<File> files = AutoScanManager.getInstance().getJunkFiles();
        String[] lines = new String[files.size()];
        for (int i = 0; i < lines.length; i++) {
            // The length is read now, so a file deleted since the scan shows as 0.
            long size = files.get(i).length();
            lines[i] = files.get(i).getName() + "  " + FileSizeFormatter.INSTANCE.formatSize(size)
                    + FileSizeFormatter.INSTANCE.formatUnit(size);
        }
        // The rows have no click handler; the OK button only closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("垃圾详情")
                .setItems(lines, null)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
