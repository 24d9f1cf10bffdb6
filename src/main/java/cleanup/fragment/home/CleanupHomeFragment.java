package cleanup.fragment.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mckj.baselib.view.anim.BaseAnimator;
import com.mckj.baselib.view.selector.SelectorImageView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.cleaner.base.anim.AnimatorHelper;
import app.cleaner.base.ui.fragment.BaseBindingFragment;
import app.cleaner.base.util.DensityUtil;
import app.cleaner.base.util.ResUtil;
import app.cleaner.common.ext.ClickExt;
import app.cleaner.common.ext.RouterExt;
import app.cleaner.common.ext.SettingLauncher;
import app.cleaner.feature.cleanup.track.CleanupTracker;
import app.cleaner.feature.cleanup.ui.GradientColors;
import app.cleaner.feature.cleanup.vm.CleanupViewModel;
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
     * Both values are built on first use and then kept for the life of this fragment instance. So
     * the colours and the guide helper are made the first time a state is shown, and reused
     * afterwards.
     */
    public final Lazy gradientColors$delegate;
    /**
     * The smart button and the scanning panel share this one listener. It reads the scan state at
     * click time rather than the label on screen, so both views always do the same thing in a
     * given state.
     */
    public final View.OnClickListener clickListener;
    /**
     * Made once, in showScanning, with the view lifecycle. The idle and result states only stop
     * it, so a later scan restarts the same instance. It is dropped with the view, so a recreated
     * view gets its own.
     */
    public BaseAnimator animator;
    /**
     * Holds the guide shown over the button after a result. It is kept so the guide can be removed
     * before a new one is added or when going idle, and it is null while no guide is shown.
     */
    public View scanAnimView;
    public final Lazy cleanupState$delegate;

    public CleanupHomeFragment() {
        super();
        gradientColors$delegate = LazyKt.lazy(GradientColorsFactory.INSTANCE);
        cleanupState$delegate = LazyKt.lazy(CleanupStateFactory.INSTANCE);
        clickListener = new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                ScanState state = (ScanState) AutoScanManager.getInstance().getScanState().getValue();
                // No state has been published yet, so a click does nothing.
                if (state == null) return;

                // 1: scanning, 2: scan finished, otherwise idle
                switch (state.getState()) {
                    // While scanning, either view stops the scan.
                    case 1:
                        getViewModel().stopScan();
                        break;
                    // With a result, both views start cleaning. Only the tracking event tells
                    // which view was clicked.
                    case 2: {
                        if (Intrinsics.areEqual(view, getBinding().contentSmartBtn)) {
                            CleanupTracker.INSTANCE.trackResultButtonClick();
                        } else if (Intrinsics.areEqual(view, getBinding().scanningLayout)) {
                            CleanupTracker.INSTANCE.trackResultLayoutClick();
                        }

                        CleanupViewModel scanViewModel = getViewModel();
                        Context requireContext = requireContext();
                        scanViewModel.startClean(requireContext);
                        break;
                    }
                    // Idle and any unknown state code: scan only if permission is already held.
                    // Otherwise ask for it, and this click does not scan.
                    default: {
                        if (Intrinsics.areEqual(view, getBinding().contentSmartBtn)) {
                            CleanupTracker.INSTANCE.trackIdleButtonClick();
                        } else if (Intrinsics.areEqual(view, getBinding().scanningLayout)) {
                            CleanupTracker.INSTANCE.trackIdleLayoutClick();
                        }

                        CleanupViewModel scanViewModel = getViewModel();
                        Context requireContext = requireContext();

                        boolean result = scanViewModel.hasPermission(requireContext);

                        if (result) {
                            getViewModel().startScan();
                        } else {
                            CleanupViewModel scanViewModel1 = getViewModel();
                            FragmentActivity requireActivity = requireActivity();
                            scanViewModel1.requestPermission(requireActivity);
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
        // Scoped to the activity, so it outlives this fragment's view and is shared with anything
        // else asking that activity's provider for this class.
        ViewModel viewModelProvider = new ViewModelProvider(requireActivity(), new CleanupHomeViewModelFactory())
                .get(CleanupHomeViewModel.class);
        return (CleanupHomeViewModel) viewModelProvider;
    }

    @Override
    public void observeScanState() {
        super.observeScanState();
        // Observing with the view lifecycle owner ends delivery when the view is destroyed. A
        // recreated view then registers afresh instead of stacking observers.
        AutoScanManager.getInstance().getScanState()
                .observe(getViewLifecycleOwner(), new Observer<ScanState>() {

                    @Override
                    public final void onChanged(ScanState it) {
                        // Uses the same state codes as the click handler: 1 is scanning, 2 is a
                        // result, anything else is idle. The two switches must stay in step.
                        switch (it.getState()) {
                            case 1:
                                dispatchScanning(CleanupHomeFragment.this, it);
                                break;
                            case 2:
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

        LinearLayout linearLayout = getBinding().titleLayout.headerLayout;
        oOOOoO0O.Oo0OoOO.ooO0o.Oo0OoOO.ooO0o(linearLayout, android.R.color.transparent);

        Toolbar toolbar = getBinding().titleLayout.toolbar;
        toolbar.setNavigationIcon(null);
        toolbar.setTitle(ResUtil.INSTANCE.getString(Strings.app_name));
        SelectorImageView selectorImageView = getBinding().titleSettingIv;
        ClickExt.setSingleClick(selectorImageView, new Function1<View, Unit>() {

            public final void onViewClick(View it) {
                CleanupTracker.INSTANCE.trackSettingClick("home");
                SettingLauncher.INSTANCE.open(requireContext());
            }

            @Override
            public Unit invoke(View p1) {
                onViewClick(p1);
                return Unit.INSTANCE;
            }
        });
        return view;
    }

    @Override
    public void setupListeners() {
        SelectorImageView selectorImageView = getBinding().titleRemindIv;
        ClickExt.setSingleClick(selectorImageView, new Function1<View, Unit>() {

            public final void onViewClick(View it) {
                CleanupTracker.INSTANCE.trackRemindClick();
                RouterExt.navigate(requireContext(), "/cleanup/fragment/point");
            }

            @Override
            public Unit invoke(View p1) {
                onViewClick(p1);
                return Unit.INSTANCE;
            }
        });
        View view = getBinding().titleRemindIv;
        view.setVisibility(android.view.View.GONE);

        TextView textView = getBinding().scanningDescTv;

        ClickExt.setSingleClick(textView, new Function1<View, Unit>() {

            public final void onViewClick(View it) {
                CleanupViewModel scanViewModel = getViewModel();
                Context requireContext = requireContext();

                scanViewModel.showJunkDetail(requireContext);
            }

            @Override
            public Unit invoke(View p1) {
                onViewClick(p1);
                return Unit.INSTANCE;
            }
        });

        Button button = getBinding().contentSmartBtn;
        // Both views get the shared listener, so what a click does follows the scan state, not
        // which view was tapped.
        ClickExt.setSingleClickListener(button, clickListener);

        ConstraintLayout constraintLayout1 = getBinding().scanningLayout;
        ClickExt.setSingleClickListener(constraintLayout1, clickListener);
    }

    @Override
    public void startAutoScan() {
        // Only records the auto-scan event; no scan is started here.
        CleanupTracker.INSTANCE.trackAutoScan();
    }

    /**
     * Idle: shows the scan panel, stops the animator and drops any guide left from a result.
     */
    public final void showIdle(ScanState scanState) {

        ViewGroup viewGroup = getBinding().rootLayout;
        // The background is picked as for a size of zero, whatever the state holds.
        viewGroup.setBackground(getGradientColors().getBackground(0L));

        View viewGroup1 = getBinding().scanLayout;
        viewGroup1.setVisibility(View.VISIBLE);

        ViewGroup viewGroup2 = getBinding().scanningLayout;
        viewGroup2.setVisibility(View.GONE);

        Button button = getBinding().contentSmartBtn;
        button.setText("一键清理");

        Button button1 = getBinding().contentSmartBtn;
        oOOOoO0O.Oo0OoOO.ooO0o.Oo0OoOO.oooOoooO(button1, ResUtil.INSTANCE.getColor(Colors.DataTextNor));

        TextView textView1 = getBinding().scanDescTv;
        textView1.setText("垃圾清理，手机更快速");

        BaseAnimator baseAnimator = this.animator;
        if (baseAnimator != null) {
            baseAnimator.stop();
        }

        // This may run with scanAnimView null when no guide was shown. The reference is cleared so
        // a later result does not remove a view twice.
        getCleanupState().removeGuide(scanAnimView);
        scanAnimView = null;
    }

    /**
     * Result: the background and the size text follow the found size, and a guide is placed over
     * the clean button.
     */
    public final void showScanResult(ScanState scanState) {
        ViewGroup viewGroup1 = getBinding().rootLayout;
        viewGroup1.setBackground(getGradientColors().getBackground(scanState.getSize()));

        View viewGroup2 = getBinding().scanLayout;
        viewGroup2.setVisibility(View.GONE);

        ViewGroup viewGroup3 = getBinding().scanningLayout;
        viewGroup3.setVisibility(View.VISIBLE);

        Button button2 = getBinding().contentSmartBtn;
        button2.setText("一键清理");

        Button button3 = getBinding().contentSmartBtn;
        oOOOoO0O.Oo0OoOO.ooO0o.Oo0OoOO.oooOoooO(button3, ResUtil.INSTANCE.getColor(Colors.DataTextSel));

        TextView textView2 = getBinding().scanningDescTv;
        textView2.setText("查看垃圾详情 >");

        TextView textView3 = getBinding().scanningSizeTv;

        FileSizeFormatter sizeFormatter = FileSizeFormatter.INSTANCE;
        textView3.setText(sizeFormatter.formatSize(scanState.getSize()));

        TextView textView5 = getBinding().scanningUnitTv;
        textView5.setText(sizeFormatter.formatUnit(scanState.getSize()));

        BaseAnimator baseAnimator = this.animator;
        if (baseAnimator != null) {
            baseAnimator.stop();
        }

        // The guide is placed relative to the button, so wait until it has been laid out
        Button button6 = getBinding().contentSmartBtn;
        // If several results arrive before layout, each queued listener removes the guide the one
        // before it added, so only one guide remains.
        if (!ViewCompat.isLaidOut(button6) || button6.isLayoutRequested()) {
            button6.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                @Override
                public void onLayoutChange(View view, int i0, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    // Removed first so each listener runs once, not on every later relayout.
                    view.removeOnLayoutChangeListener(this);

                    cleanupStateOf(CleanupHomeFragment.this)
                            .removeGuide(getScanAnimView(CleanupHomeFragment.this));

                    CleanupHomeFragment cleanupHomeFragment = CleanupHomeFragment.this;
                    GuideHelper cleanupState = cleanupStateOf(cleanupHomeFragment);

                    ConstraintLayout constraintLayout7 = getBinding().rootLayout;
                    Button button8 = getBinding().contentSmartBtn;

                    DensityUtil densityUtil = DensityUtil.INSTANCE;
                    // The 36dp and 10dp values become pixels here. The returned view is stored so
                    // the next result or idle state can remove it.
                    setScanAnimView(cleanupHomeFragment, GuideHelper.showGuide$default(cleanupState, (View) constraintLayout7, (View) button8, densityUtil.dp2px(36.0f), densityUtil.dp2px(10.0f), 0.0f, 16, (Object) null));
                }
            });
        } else {
            // The button is already measured, so the guide is replaced at once with the same
            // arguments as the deferred path. Keep the two calls in step.
            cleanupStateOf(CleanupHomeFragment.this)
                    .removeGuide(getScanAnimView(CleanupHomeFragment.this));
            GuideHelper cleanupState = cleanupStateOf(CleanupHomeFragment.this);
            ConstraintLayout constraintLayout2 = getBinding().rootLayout;
            Button button = getBinding().contentSmartBtn;
            DensityUtil densityUtil = DensityUtil.INSTANCE;
            setScanAnimView(CleanupHomeFragment.this, GuideHelper.showGuide$default(cleanupState, constraintLayout2, button, densityUtil.dp2px(36.0f), densityUtil.dp2px(10.0f), 0.0f, 16, null));
        }
    }

    /**
     * Scanning: the size text updates on every state, and a single animator is reused for the
     * whole scan.
     */
    public final void showScanning(ScanState scanState) {

        ViewGroup viewGroup1 = getBinding().rootLayout;
        viewGroup1.setBackground(getGradientColors().getBackground(scanState.getSize()));

        View viewGroup3 = getBinding().scanLayout;
        viewGroup3.setVisibility(View.GONE);

        ViewGroup viewGroup4 = getBinding().scanningLayout;
        viewGroup4.setVisibility(View.VISIBLE);

        Button button2 = getBinding().contentSmartBtn;
        button2.setText("停止扫描");

        Button button3 = getBinding().contentSmartBtn;
        oOOOoO0O.Oo0OoOO.ooO0o.Oo0OoOO.oooOoooO(button3, ResUtil.INSTANCE.getColor(Colors.DataTextSel));

        TextView textView2 = getBinding().scanningDescTv;
        textView2.setText("正在扫描中");

        TextView textView3 = getBinding().scanningSizeTv;

        FileSizeFormatter sizeFormatter = FileSizeFormatter.INSTANCE;
        textView3.setText(sizeFormatter.formatSize(scanState.getSize()));

        TextView textView5 = getBinding().scanningUnitTv;
        textView5.setText(sizeFormatter.formatUnit(scanState.getSize()));

        // The first scanning state only creates the animator and returns without calling start.
        // Anything running from then on is up to createScanAnimator.
        if (animator == null) {
            ImageView imageView = getBinding().scanningIv;
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();

            animator = AnimatorHelper.INSTANCE.createScanAnimator(imageView, lifecycle);
            return;
        }

        BaseAnimator baseAnimator = this.animator;
        // Scanning states repeat as the size grows, so start is called only once the animator has
        // stopped, not on every update.
        if (baseAnimator == null || baseAnimator.isRunning()) {
            return;
        }

        BaseAnimator.start$default(baseAnimator, 0L, 1, null);
    }

    public final GuideHelper getCleanupState() {
        return (GuideHelper) cleanupState$delegate.getValue();
    }

    /**
     * The static helpers below give the inner listener and observer classes access to fragment
     * members.
     */
    public static final GuideHelper cleanupStateOf(CleanupHomeFragment instance) {
        return instance.getCleanupState();
    }

    public final GradientColors getGradientColors() {
        return (GradientColors) gradientColors$delegate.getValue();
    }

    public static final void setScanAnimView(CleanupHomeFragment instance, View view) {
        instance.scanAnimView = view;
    }

    public static final View getScanAnimView(CleanupHomeFragment instance) {
        return instance.scanAnimView;
    }

    public static final CleanupHomeViewModel getScanViewModel(CleanupHomeFragment instance) {
        return instance.getViewModel();
    }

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
