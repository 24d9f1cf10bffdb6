/*
 * Adapts ListAdapterBase to ListItem data. Each createAdapter call wraps the base class's mData
 * list in a new DataAdapter.
 */
package app.ui.template.list;

import app.common.lib.list.ListItem;
import app.common.lib.model.DataItem;
import app.common.lib.widget.recycler.DataAdapter;

import java.util.List;

public class TemplateListAdapter extends ListAdapterBase<ListItem, ListItem> {

    public TemplateListAdapter(List<DataItem<ListItem>> data) {
        super(data);
    }

    @Override
    public DataAdapter createAdapter() {
        return new DataAdapter(mData);
    }
}
