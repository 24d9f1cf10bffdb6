package oOOOoO0O.Oo0OoOO.ooO0o;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class Oo0OoOO {

    /**
     * Sets the view's background to the colour resource.
     */
    public static void ooO0o(View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    /**
     * Sets the text colour.
     */
    public static void oooOoooO(TextView textView, int color) {
        textView.setTextColor(color);
    }
}
