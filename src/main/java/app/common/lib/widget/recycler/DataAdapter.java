/*
 * Binds a list of DataItems to a RecyclerView, one plain full-width TextView per row showing
 * String.valueOf of the item's value.
 */
package app.common.lib.widget.recycler;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.common.lib.model.DataItem;

/**
 * Shows each item's value as a line of text.
 */
public class DataAdapter extends RecyclerView.Adapter<DataAdapter.Holder> {

    public final List<? extends DataItem<?>> items;

    public DataAdapter(List<? extends DataItem<?>> items) {
        this.items = items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built in code, with no layout file; every row uses this one view type.
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    /**
     * Null values show as "null", since String.valueOf turns null into that text.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position).getData()));
    }

    @Override
    public int getItemCount() {
        // Read from the list each time; after changing the list the caller must notify the
        // adapter.
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView view) {
            super(view);
        }
    }
}
