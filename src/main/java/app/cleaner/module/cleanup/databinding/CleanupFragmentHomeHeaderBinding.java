/*
 * Looks up the views of the home header layout once by id and keeps them as fields;
 * BaseBindingFragment finds the static bind(View) by reflection and calls it with the inflated
 * view.
 */
package app.cleaner.module.cleanup.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mckj.baselib.view.selector.SelectorImageView;

import app.cleaner.R;

/**
 * View binding of cleanup_fragment_home_header.
 */
public final class CleanupFragmentHomeHeaderBinding {

    public final ConstraintLayout rootLayout;
    public final CleanupLayoutTitleBinding titleLayout;
    public final SelectorImageView titleSettingIv;
    public final SelectorImageView titleRemindIv;
    public final ConstraintLayout scanLayout;
    public final TextView scanDescTv;
    public final ConstraintLayout scanningLayout;
    public final ImageView scanningIv;
    public final TextView scanningSizeTv;
    public final TextView scanningUnitTv;
    public final TextView scanningDescTv;
    public final Button contentSmartBtn;

    /**
     * Private, so instances come only from bind; an id missing from the layout leaves its field
     * null.
     */
    private CleanupFragmentHomeHeaderBinding(ConstraintLayout root) {
        rootLayout = root;
        // The title section gets its own binding built from the titleLayout view; if that id is
        // missing, the nested constructor is handed null and throws.
        titleLayout = CleanupLayoutTitleBinding.bind(root.findViewById(R.id.titleLayout));
        titleSettingIv = root.findViewById(R.id.titleSettingIv);
        titleRemindIv = root.findViewById(R.id.titleRemindIv);
        scanLayout = root.findViewById(R.id.scanLayout);
        scanDescTv = root.findViewById(R.id.scanDescTv);
        scanningLayout = root.findViewById(R.id.scanningLayout);
        scanningIv = root.findViewById(R.id.scanningIv);
        scanningSizeTv = root.findViewById(R.id.scanningSizeTv);
        scanningUnitTv = root.findViewById(R.id.scanningUnitTv);
        scanningDescTv = root.findViewById(R.id.scanningDescTv);
        contentSmartBtn = root.findViewById(R.id.contentSmartBtn);
    }

    public static CleanupFragmentHomeHeaderBinding bind(View root) {
        // The root must be a ConstraintLayout; any other view throws ClassCastException here.
        return new CleanupFragmentHomeHeaderBinding((ConstraintLayout) root);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
