/*
 * Holds the title section's root, header and toolbar views, found once by id when bind is called.
 */
package app.cleaner.module.cleanup.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.cleaner.R;

/**
 * View binding of cleanup_layout_title.
 */
public final class CleanupLayoutTitleBinding {

    public final View root;
    public final LinearLayout headerLayout;
    public final Toolbar toolbar;

    /**
     * Takes any view as root; a missing id leaves that field null, while a null root throws.
     */
    private CleanupLayoutTitleBinding(View root) {
        this.root = root;
        this.headerLayout = root.findViewById(R.id.headerLayout);
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    public static CleanupLayoutTitleBinding bind(View root) {
        return new CleanupLayoutTitleBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
