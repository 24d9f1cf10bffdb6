/*
 * Fragment that shows a deeplink item's title as one large, centred text on white, and opens the
 * item's link when tapped. Companion.fromItem puts the item into the arguments. getItem reads it
 * back on each view creation, so the item outlives a recreated fragment.
 */
package app.popup.flow.deeplink;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.scene.sdk.data.config.model.DeeplinkItem;

/**
 * Shows one deeplink item; a click opens its link.
 */
public class DeeplinkData extends Fragment {

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public DeeplinkData fromItem(DeeplinkItem item) {
            Bundle args = new Bundle();
            args.putSerializable("item", item);
            DeeplinkData fragment = new DeeplinkData();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * requireArguments throws when there are no arguments, so this fragment must be built through
     * Companion.fromItem.
     */
    public DeeplinkItem getItem() {
        return (DeeplinkItem) requireArguments().getSerializable("item");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DeeplinkItem item = getItem();
        TextView view = new TextView(inflater.getContext());
        view.setText(item.getTitle());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(18);
        view.setBackgroundColor(0xFFFFFFFF);
        view.setOnClickListener(v -> {
            try {
                // ACTION_VIEW lets the system choose any app that handles the parsed link. When no
                // app does, startActivity throws ActivityNotFoundException, which is caught below
                // so the tap only logs a warning.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
            } catch (ActivityNotFoundException e) {
                Log.w("DeeplinkData", "no app opens " + item.getLink());
            }
        });
        return view;
    }
}
