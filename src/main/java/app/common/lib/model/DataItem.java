package app.common.lib.model;

/**
 * Wraps one value shown by a DataAdapter.
 */
public class DataItem<T> {

    public final T data;

    public DataItem(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
