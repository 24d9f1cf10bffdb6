/*
 * Launches the main activity under Robolectric and drives the cleanup home screen through
 * scanning, stopping, cleaning, the details dialog and the settings link. Each test starts from
 * three junk files in cache, download and external-cache locations, 4096 bytes in all, plus one
 * photo that must survive cleaning. Scan progress comes from the AutoScanManager singleton, which
 * outlives a single test, so any scan is stopped before launch and after teardown. Clicks go
 * through click(), and waits for a scan state go through awaitState().
 */
package cleanup.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import app.cleaner.MainActivity;
import app.cleaner.module.cleanup.databinding.CleanupFragmentHomeHeaderBinding;
import app.cleaner.scan.auto.core.AutoScanManager;

@RunWith(RobolectricTestRunner.class)
public class CleanupHomeFragmentTest {

    private ActivityController<MainActivity> controller;
    private CleanupHomeFragment fragment;
    private CleanupFragmentHomeHeaderBinding binding;
    private File cacheJunk;
    private File tmpJunk;
    private File logJunk;
    private File photo;

    /**
     * Creates any missing parent directories and fills the file with the given number of bytes;
     * only the size matters to the scan.
     */
    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Before
    public void launch() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        cacheJunk = write(new File(app.getCacheDir(), "img/a.bin"), 1000);
        tmpJunk = write(new File(Environment.getExternalStorageDirectory(), "Download/x.tmp"), 2072);
        logJunk = write(new File(app.getExternalCacheDir(), "y.log"), 1024);
        photo = write(new File(Environment.getExternalStorageDirectory(), "DCIM/keep.jpg"), 4000);
        AutoScanManager.getInstance().stopScan();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Drains the main looper so the fragment transaction has run and the home fragment can be
        // found under the content id.
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (CleanupHomeFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        binding = fragment.getBinding();
    }

    @After
    public void close() {
        AutoScanManager.getInstance().stopScan();
        controller.pause().stop().destroy();
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void click(View view) {
        // Moving the clock a second forward keeps consecutive clicks outside the 500 ms repeat
        // window checked in CleanupRulesTest, so no click is dropped as a repeat.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
    }

    private void awaitState(int state) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
        // state updates posted from the scan are delivered; the final assert fails if the state
        // never arrives.
        for (int i = 0; i < 500 && AutoScanManager.getInstance().getScanState().getValue().getState() != state; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(state, AutoScanManager.getInstance().getScanState().getValue().getState());
    }

    private int backgroundColor() {
        return ((GradientDrawable) binding.rootLayout.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void launchShowsIdleHome() {
        assertEquals(View.VISIBLE, binding.scanLayout.getVisibility());
        assertEquals(View.GONE, binding.scanningLayout.getVisibility());
        assertEquals(View.GONE, binding.titleRemindIv.getVisibility());
        assertEquals("一键清理", binding.contentSmartBtn.getText().toString());
        assertEquals("垃圾清理，手机更快速", binding.scanDescTv.getText().toString());
        assertEquals("垃圾清理", binding.titleLayout.toolbar.getTitle().toString());
        assertEquals(0xFF15B464, backgroundColor());
    }

    @Test
    public void scanWithPermissionFindsJunkThenCleanRemovesIt() throws Exception {
        grant();
        click(binding.contentSmartBtn);
        assertEquals("停止扫描", binding.contentSmartBtn.getText().toString());
        assertEquals("正在扫描中", binding.scanningDescTv.getText().toString());
        assertTrue(fragment.animator.isRunning());

        // The tests wait for state 2 once scanning has finished, and for state 0, the idle state,
        // after cleaning or stopping.
        awaitState(2);
        // 1000 + 2072 + 1024 bytes make 4096, shown as 4.0 KB; the 4000-byte photo under DCIM is
        // not counted.
        assertEquals("4.0", binding.scanningSizeTv.getText().toString());
        assertEquals("KB", binding.scanningUnitTv.getText().toString());
        assertEquals("查看垃圾详情 >", binding.scanningDescTv.getText().toString());
        assertFalse(fragment.animator.isRunning());
        // Advancing the looper by 100 ms lets delayed main-thread work run before the scan
        // animation view is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(fragment.scanAnimView);
        assertTrue(binding.rootLayout.indexOfChild(fragment.scanAnimView) >= 0);

        // Once results are shown, the same button cleans: the junk files go, the photo stays, and
        // the screen returns to its idle layout.
        click(binding.contentSmartBtn);
        awaitState(0);
        assertFalse(cacheJunk.exists());
        assertFalse(tmpJunk.exists());
        assertFalse(logJunk.exists());
        assertTrue(photo.exists());
        assertEquals(View.VISIBLE, binding.scanLayout.getVisibility());
        assertNull(fragment.scanAnimView);
    }

    @Test
    public void scanWithoutPermissionAsksForIt() {
        click(binding.contentSmartBtn);
        // Without storage permission, the click only requests it and the scan state stays idle.
        assertEquals(0, AutoScanManager.getInstance().getScanState().getValue().getState());
        assertTrue(Arrays.asList(shadowOf(controller.get()).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    @Test
    public void panelClickStopsARunningScan() throws Exception {
        grant();
        click(binding.contentSmartBtn);
        // Clicking the panel right after starting stops the scan, and the pause and idle let the
        // stop settle; the download file still existing shows that nothing was cleaned.
        click(binding.scanningLayout);
        assertEquals(View.VISIBLE, binding.scanLayout.getVisibility());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, AutoScanManager.getInstance().getScanState().getValue().getState());
        assertTrue(tmpJunk.exists());
    }

    @Test
    public void scanAfterTheViewIsRecreatedSpinsTheNewIcon() {
        grant();
        click(binding.contentSmartBtn);
        click(binding.scanningLayout);
        // Detaching and reattaching destroys and recreates the fragment's view, so the binding has
        // to be fetched again.
        controller.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        binding = fragment.getBinding();
        // Starting the spin sets the icon's rotation to 0, so a stale animator leaves it at 45.
        binding.scanningIv.setRotation(45f);
        // A scan started after recreation must drive the animator on the new icon, not one tied to
        // the destroyed view.
        click(binding.contentSmartBtn);
        assertEquals(0f, binding.scanningIv.getRotation(), 0f);
        assertTrue(fragment.animator.isRunning());
    }

    @Test
    public void detailsListTheFoundJunk() throws Exception {
        grant();
        click(binding.contentSmartBtn);
        awaitState(2);
        click(binding.scanningDescTv);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog has one entry per junk file, and the third is expected to be the download
        // file.
        assertEquals(3, dialog.getListView().getAdapter().getCount());
        assertTrue(dialog.getListView().getAdapter().getItem(2).toString().startsWith("x.tmp"));
    }

    @Test
    public void settingsIconOpensSettings() {
        click(binding.titleSettingIv);
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
    }
}
