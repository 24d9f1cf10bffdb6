/*
 * Bumping the generation counter, as startScan, stopScan and startClean do, voids all earlier
 * work: running walks stop and publish drops stale posts. Walks and deletes run on the worker
 * thread, while junkFiles and the scan state change only on the main thread, either in posts or
 * directly in startScan and stopScan.
 */
package app.cleaner.scan.auto.core;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.cleaner.scan.model.ScanState;
import app.platform.core.base.common.context.ContextHolder;

/**
 * Finds the junk files the app can reach (everything in its cache folders, and temporary and log
 * files in shared storage, each file once), publishes the scan state, and deletes what a scan found.
 * Work runs on one background thread; states are published on the main thread, and those of a
 * stopped or replaced scan are dropped.
 */
public final class AutoScanManager {

    private static final AutoScanManager INSTANCE = new AutoScanManager();

    private static final String[] JUNK_SUFFIXES = {".tmp", ".log"};

    private final MutableLiveData<ScanState> scanState = new MutableLiveData<>(new ScanState(ScanState.IDLE, 0L));
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because the worker reads it while the main thread bumps it.
     */
    private volatile int generation;
    private List<File> junkFiles = Collections.emptyList();

    public static AutoScanManager getInstance() {
        return INSTANCE;
    }

    public LiveData<ScanState> getScanState() {
        return scanState;
    }

    /** The files the last scan found. */
    public List<File> getJunkFiles() {
        return junkFiles;
    }

    public void startScan() {
        final int current = ++generation;
        // Cleared at once so details of an earlier scan are not shown while this one runs.
        junkFiles = Collections.emptyList();
        scanState.setValue(new ScanState(ScanState.SCANNING, 0L));
        final Context context = ContextHolder.INSTANCE.getContext();
        worker.execute(() -> {
            Set<File> found = new LinkedHashSet<>();
            // A one-slot array, so every level of the recursive walk adds to one running total.
            long[] size = {0L};
            collect(context.getCacheDir(), true, found, size, current);
            collect(context.getExternalCacheDir(), true, found, size, current);
            // Shared storage takes only .tmp and .log names; a file already found in a cache
            // folder fails found.add here and is not counted twice.
            collect(Environment.getExternalStorageDirectory(), false, found, size, current);
            // This also runs after a stopped walk; publish then drops the partial result.
            publish(current, ScanState.RESULT, size[0], new ArrayList<>(found));
        });
    }

    public void stopScan() {
        generation++;
        scanState.setValue(new ScanState(ScanState.IDLE, 0L));
    }

    /** Deletes the files the last scan found, then goes back to idle. */
    public void startClean() {
        // This also cancels a running scan's posts; the list is the one from the last result, and
        // it is empty if none was published.
        final int current = ++generation;
        final List<File> files = junkFiles;
        worker.execute(() -> {
            for (File file : files) {
                // The delete result is ignored, so a file that stays on disk is not reported.
                file.delete();
            }
            publish(current, ScanState.IDLE, 0L, Collections.emptyList());
        });
    }

    private void collect(File dir, boolean allJunk, Set<File> found, long[] size, int current) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (current != generation) {
                return;
            }
            if (child.isDirectory()) {
                collect(child, allJunk, found, size, current);
            } else if ((allJunk || isJunkName(child.getName())) && found.add(child)) {
                size[0] += child.length();
                // One post per file with the running total: files of 10 and 30 bytes post 10, then
                // 40.
                publish(current, ScanState.SCANNING, size[0], null);
            }
        }
    }

    private static boolean isJunkName(String name) {
        for (String suffix : JUNK_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    private void publish(int current, int state, long size, List<File> files) {
        mainHandler.post(() -> {
            if (current == generation) {
                // Progress posts pass null and so keep the current list.
                if (files != null) {
                    junkFiles = files;
                }
                scanState.setValue(new ScanState(state, size));
            }
        });
    }
}
