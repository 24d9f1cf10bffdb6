/*
 * Prepares app-wide state when the process starts: the stored context, MMKV storage and one
 * ARouter route for ScenesFragment.
 */
package app.cleaner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.lib.core.app.BaseApplication;
import com.sdk.unlock.scenes.ui.ScenesFragment;
import com.tencent.mmkv.MMKV;

import app.platform.core.base.common.context.ContextHolder;

/**
 * The app's start: prepares what the code reads before use.
 */
public class CleanerApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because DensityUtil, ResUtil and AutoScanManager all read this context.
        ContextHolder.INSTANCE.setContext(this);
        MMKV.initialize(this);
        ARouter.getInstance().register("/open/unlock/adStyle/scenes", ScenesFragment.class);
    }
}
