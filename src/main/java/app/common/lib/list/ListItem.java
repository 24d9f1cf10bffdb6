package app.common.lib.list;

/**
 * One row of a list: the text it shows.
 */
public class ListItem {

    public final String title;

    public ListItem(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return title;
    }
}
