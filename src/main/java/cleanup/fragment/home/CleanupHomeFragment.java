/*
 * Drives the cleanup home header from the shared auto-scan state: an observer on AutoScanManager's
 * ScanState LiveData, bound to the view lifecycle, routes each state to showIdle, showScanning or
 * showScanResult. Those methods set the background, visibilities, texts, button colour, scan
 * animator and result guide. One click listener on the main button and the scanning layout reads
 * the same state and either stops the scan, starts cleaning, or starts a scan after a permission
 * check, all through an activity-scoped view model. The animator and guide view are fields shared
 * by the show methods, and the guide helper and gradient colours are built lazily once per
 * fragment.
 */
package cleanup.fragment.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.mckj.baselib.view.anim.BaseAnimator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.cleaner.base.anim.AnimatorHelper;
import app.cleaner.base.ui.fragment.BaseBindingFragment;
import app.cleaner.base.util.DensityUtil;
import app.cleaner.base.util.ResUtil;
import app.cleaner.common.ext.ClickExt;
import app.cleaner.common.ext.RouterExt;
import app.cleaner.common.ext.SettingLauncher;
import app.cleaner.feature.cleanup.track.CleanupTracker;
import app.cleaner.feature.cleanup.ui.GradientColors;
import app.cleaner.guide.widget.GuideHelper;
import app.cleaner.module.cleanup.Colors;
import app.cleaner.module.cleanup.Layouts;
import app.cleaner.module.cleanup.Strings;
import app.cleaner.module.cleanup.databinding.CleanupFragmentHomeHeaderBinding;
import app.cleaner.scan.auto.core.AutoScanManager;
import app.cleaner.scan.model.ScanState;
import app.toolkit.common.core.file.util.FileSizeFormatter;

/*
    首页
 */
public final class CleanupHomeFragment extends BaseBindingFragment<CleanupFragmentHomeHeaderBinding, CleanupHomeViewModel> {
    /**
     * Built on the first getGradientColors call by GradientColorsFactory and kept for the
     * fragment's whole life, not just the view's, since onDestroyView leaves it alone.
     */
    public final Lazy gradientColors$delegate;
    /**
     * Shared by contentSmartBtn and scanningLayout; the clicked view only chooses which tracking
     * event fires, while the action taken depends on the scan state alone.
     */
    public final View.OnClickListener clickListener;
    /**
     * Made once, in showScanning, with the view lifecycle. The idle and result states only stop
     * it, so a later scan restarts the same instance. It is dropped with the view, so a recreated
     * view gets its own.
     */
    public BaseAnimator animator;
    /**
     * Guide view shown in the result state; showIdle and each new result remove it through the
     * guide helper before it is cleared or replaced, so a new guide replaces the old one rather
     * than stacking.
     */
    public View scanAnimView;
    /**
     * Lazily built GuideHelper from CleanupStateFactory, used both to show and to remove the
     * result guide.
     */
    public final Lazy cleanupState$delegate;

    public CleanupHomeFragment() {
        super();
        gradientColors$delegate = LazyKt.lazy(GradientColorsFactory.INSTANCE);
        cleanupState$delegate = LazyKt.lazy(CleanupStateFactory.INSTANCE);
        clickListener = new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The state is read fresh from the manager at click time, not taken from the last
                // observed value; before any state is published it is null and the click does
                // nothing.
                ScanState state = AutoScanManager.getInstance().getScanState().getValue();
                if (state == null) return;

                // SCANNING, RESULT, otherwise idle
                switch (state.getState()) {
                    case ScanState.SCANNING:
                        getViewModel().stopScan();
                        break;
                    case ScanState.RESULT: {
                        if (view == getBinding().contentSmartBtn) {
                            CleanupTracker.INSTANCE.trackResultButtonClick();
                        } else if (view == getBinding().scanningLayout) {
                            CleanupTracker.INSTANCE.trackResultLayoutClick();
                        }

                        // Cleaning needs a Context, so this relies on the fragment being attached;
                        // requireContext throws otherwise.
                        getViewModel().startClean(requireContext());
                        break;
                    }
                    default: {
                        if (view == getBinding().contentSmartBtn) {
                            CleanupTracker.INSTANCE.trackIdleButtonClick();
                        } else if (view == getBinding().scanningLayout) {
                            CleanupTracker.INSTANCE.trackIdleLayoutClick();
                        }

                        // Without permission this click only makes the permission request through
                        // the activity, and no scan is started from it.
                        if (getViewModel().hasPermission(requireContext())) {
                            getViewModel().startScan();
                        } else {
                            getViewModel().requestPermission(requireActivity());
                        }
                        break;
                    }
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return Layouts.cleanup_fragment_home_header;
    }

    @Override
    public CleanupHomeViewModel createViewModel() {
        // Scoped to the activity, so the view model outlives this fragment's view and is the same
        // instance any other fragment of that activity gets for CleanupHomeViewModel.
        return new ViewModelProvider(requireActivity(), new CleanupHomeViewModelFactory())
                .get(CleanupHomeViewModel.class);
    }

    @Override
    public void observeScanState() {
        super.observeScanState();
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so the show methods do not run against an old view; LiveData also delivers the latest
        // state to a new view, restoring its UI.
        AutoScanManager.getInstance().getScanState()
                .observe(getViewLifecycleOwner(), new Observer<ScanState>() {

                    @Override
                    public final void onChanged(ScanState it) {
                        // Uses the same state codes as the click handler: SCANNING, RESULT,
                        // anything else is idle. The two switches must stay in step.
                        switch (it.getState()) {
                            case ScanState.SCANNING:
                                dispatchScanning(CleanupHomeFragment.this, it);
                                break;
                            case ScanState.RESULT:
                                dispatchResult(CleanupHomeFragment.this, it);
                                break;
                            default:
                                dispatchIdle(CleanupHomeFragment.this, it);
                                break;
                        }

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        animator = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group) {
        View view = super.onCreateView(inflater, group);

        oOOOoO0O.Oo0OoOO.ooO0o.Oo0OoOO.ooO0o(getBinding().titleLayout.headerLayout, android.R.color.transparent);

        // The shared title toolbar is reset for this screen: no navigation icon and the app name
        // as its title.
        Toolbar toolbar = getBinding().titleLayout.toolbar;
        toolbar.setNavigationIcon(null);
        toolbar.setTitle(ResUtil.INSTANCE.getString(Strings.app_name));
        ClickExt.setSingleClick(getBinding().titleSettingIv, new Function1<View, Unit>() {

            public final void onViewClick(View it) {
                // "home" marks this screen as the source of the settings click in tracking.
                CleanupTracker.INSTANCE.trackSettingClick("home");
                SettingLauncher.INSTANCE.open(requireContext());
            }

            @Override
            public Unit invoke(View view) {
                onViewClick(view);
                return Unit.INSTANCE;
            }
        });
        return view;
    }

    @Override
    public void setupListeners() {
        ClickExt.setSingleClick(getBinding().titleRemindIv, new Function1<View, Unit>() {

            public final void onViewClick(View it) {
                CleanupTracker.INSTANCE.trackRemindClick();
                RouterExt.navigate(requireContext(), "/cleanup/fragment/point");
            }

            @Override
            public Unit invoke(View view) {
                onViewClick(view);
                return Unit.INSTANCE;
            }
        });
        // The remind icon keeps its listener but is hidden here, so the point screen cannot be
        // reached from it while it stays gone.
        getBinding().titleRemindIv.setVisibility(View.GONE);

        ClickExt.setSingleClick(getBinding().scanningDescTv, new Function1<View, Unit>() {

            public final void onViewClick(View it) {
                // The description text that opens junk details is set per state by showScanning
                // and showScanResult.
                getViewModel().showJunkDetail(requireContext());
            }

            @Override
            public Unit invoke(View view) {
                onViewClick(view);
                return Unit.INSTANCE;
            }
        });

        // Both views go through setSingleClickListener with the same listener, so they share the
        // same single-click handling and state-based action.
        ClickExt.setSingleClickListener(getBinding().contentSmartBtn, clickListener);

        ClickExt.setSingleClickListener(getBinding().scanningLayout, clickListener);
    }

    @Override
    public void startAutoScan() {
        // Only records the auto-scan event; the scan itself and the UI updates arrive through the
        // observed ScanState.
        CleanupTracker.INSTANCE.trackAutoScan();
    }

    public final void showIdle(ScanState scanState) {

        // Size 0 is passed because the idle state is not coloured by any result; the scanState
        // argument is not read in this method.
        getBinding().rootLayout.setBackground(getGradientColors().getBackground(0L));

        getBinding().scanLayout.setVisibility(View.VISIBLE);

        getBinding().scanningLayout.setVisibility(View.GONE);

        getBinding().contentSmartBtn.setText("一键清理");

        oOOOoO0O.Oo0OoOO.ooO0o.Oo0OoOO.oooOoooO(getBinding().contentSmartBtn, ResUtil.INSTANCE.getColor(Colors.DataTextNor));

        getBinding().scanDescTv.setText("垃圾清理，手机更快速");

        if (animator != null) {
            animator.stop();
        }

        // The guide is removed before the field is cleared so the helper is handed the view it
        // created.
        getCleanupState().removeGuide(scanAnimView);
        scanAnimView = null;
    }

    /**
     * Shows the size found with its number and unit, the result button colour and texts, stops the
     * animator, then places a guide over the button once its bounds are valid.
     */
    public final void showScanResult(ScanState scanState) {
        getBinding().rootLayout.setBackground(getGradientColors().getBackground(scanState.getSize()));

        getBinding().scanLayout.setVisibility(View.GONE);

        getBinding().scanningLayout.setVisibility(View.VISIBLE);

        getBinding().contentSmartBtn.setText("一键清理");

        oOOOoO0O.Oo0OoOO.ooO0o.Oo0OoOO.oooOoooO(getBinding().contentSmartBtn, ResUtil.INSTANCE.getColor(Colors.DataTextSel));

        getBinding().scanningDescTv.setText("查看垃圾详情 >");

        FileSizeFormatter sizeFormatter = FileSizeFormatter.INSTANCE;
        // The same size value goes through formatSize and formatUnit separately, filling the
        // number view and the unit view.
        getBinding().scanningSizeTv.setText(sizeFormatter.formatSize(scanState.getSize()));

        getBinding().scanningUnitTv.setText(sizeFormatter.formatUnit(scanState.getSize()));

        if (animator != null) {
            animator.stop();
        }

        // The guide is placed relative to the button, so wait until it has been laid out
        Button button = getBinding().contentSmartBtn;
        // A button not laid out yet, or with a layout pending, would give the guide wrong bounds,
        // so in that case the guide waits for the next layout pass.
        if (!ViewCompat.isLaidOut(button) || button.isLayoutRequested()) {
            button.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The listener removes itself first so the guide is shown once per result
                    // state, not again on every later layout change of the button.
                    view.removeOnLayoutChangeListener(this);

                    // Any earlier guide is removed before the new one is stored, so repeated
                    // result states replace the guide instead of adding another.
                    cleanupStateOf(CleanupHomeFragment.this)
                            .removeGuide(getScanAnimView(CleanupHomeFragment.this));

                    DensityUtil densityUtil = DensityUtil.INSTANCE;
                    // The guide is added to rootLayout anchored on the button, with both dp values
                    // converted to pixels for the current screen density.
                    setScanAnimView(CleanupHomeFragment.this, GuideHelper.showGuide$default(cleanupStateOf(CleanupHomeFragment.this), getBinding().rootLayout, getBinding().contentSmartBtn, densityUtil.dp2px(36.0f), densityUtil.dp2px(10.0f), 0.0f, 16, null));
                }
            });
        } else {
            // Same steps as the deferred path, run at once because the button bounds are already
            // valid.
            cleanupStateOf(CleanupHomeFragment.this)
                    .removeGuide(getScanAnimView(CleanupHomeFragment.this));
            DensityUtil densityUtil = DensityUtil.INSTANCE;
            setScanAnimView(CleanupHomeFragment.this, GuideHelper.showGuide$default(cleanupStateOf(CleanupHomeFragment.this), getBinding().rootLayout, button, densityUtil.dp2px(36.0f), densityUtil.dp2px(10.0f), 0.0f, 16, null));
        }
    }

    /**
     * Called for every scanning update, not only the first, so it refreshes the size each time and
     * starts the animator only when it exists and is not already running.
     */
    public final void showScanning(ScanState scanState) {

        // The background follows the size found so far, so it can change as the scan progresses.
        getBinding().rootLayout.setBackground(getGradientColors().getBackground(scanState.getSize()));

        getBinding().scanLayout.setVisibility(View.GONE);

        getBinding().scanningLayout.setVisibility(View.VISIBLE);

        getBinding().contentSmartBtn.setText("停止扫描");

        oOOOoO0O.Oo0OoOO.ooO0o.Oo0OoOO.oooOoooO(getBinding().contentSmartBtn, ResUtil.INSTANCE.getColor(Colors.DataTextSel));

        getBinding().scanningDescTv.setText("正在扫描中");

        FileSizeFormatter sizeFormatter = FileSizeFormatter.INSTANCE;
        getBinding().scanningSizeTv.setText(sizeFormatter.formatSize(scanState.getSize()));

        getBinding().scanningUnitTv.setText(sizeFormatter.formatUnit(scanState.getSize()));

        // On the first scanning state after the view is created the animator is only built, tied
        // to the view lifecycle, and the method returns without calling start; later scanning
        // states reach the checks below.
        if (animator == null) {
            animator = AnimatorHelper.INSTANCE.createScanAnimator(getBinding().scanningIv, getViewLifecycleOwner().getLifecycle());
            return;
        }

        // Skipping a running animator keeps repeated size updates from restarting the animation
        // each time.
        if (animator.isRunning()) {
            return;
        }

        BaseAnimator.start$default(animator, 0L, 1, null);
    }

    /**
     * The first call runs CleanupStateFactory; later calls return the same helper, so removeGuide
     * reaches the helper that showed the guide.
     */
    public final GuideHelper getCleanupState() {
        return (GuideHelper) cleanupState$delegate.getValue();
    }

    /**
     * Static bridge used by the anonymous listeners in showScanResult to reach this instance's
     * guide helper.
     */
    public static final GuideHelper cleanupStateOf(CleanupHomeFragment instance) {
        return instance.getCleanupState();
    }

    public final GradientColors getGradientColors() {
        return (GradientColors) gradientColors$delegate.getValue();
    }

    /**
     * Static setter used from the layout listener to store the guide view returned by the helper.
     */
    public static final void setScanAnimView(CleanupHomeFragment instance, View view) {
        instance.scanAnimView = view;
    }

    public static final View getScanAnimView(CleanupHomeFragment instance) {
        return instance.scanAnimView;
    }

    public static final CleanupHomeViewModel getScanViewModel(CleanupHomeFragment instance) {
        return instance.getViewModel();
    }

    /**
     * The dispatch methods forward observer callbacks to the matching show method.
     */
    public static final void dispatchScanning(CleanupHomeFragment instance, ScanState scanState) {
        instance.showScanning(scanState);
    }

    public static final void dispatchResult(CleanupHomeFragment instance, ScanState scanState) {
        instance.showScanResult(scanState);
    }

    public static final CleanupFragmentHomeHeaderBinding bindingOf(CleanupHomeFragment instance) {
        return instance.getBinding();
    }

    public static final void dispatchIdle(CleanupHomeFragment instance, ScanState scanState) {
        instance.showIdle(scanState);
    }

}
