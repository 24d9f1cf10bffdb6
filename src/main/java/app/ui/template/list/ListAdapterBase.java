package app.ui.template.list;

import java.util.List;

import app.common.lib.model.DataItem;
import app.common.lib.widget.recycler.DataAdapter;

/**
 * Base of the list adapters: holds the items and builds the RecyclerView adapter that shows them.
 */
public abstract class ListAdapterBase<T, E> {

    protected final List<DataItem<T>> mData;

    public ListAdapterBase(List<DataItem<T>> data) {
        this.mData = data;
    }

    public abstract DataAdapter createAdapter();
}
