package app.cleaner.scan.model;

/**
 * One published scan state: 1 scanning, 2 result, anything else idle; the junk size in bytes.
 */
public final class ScanState {

    public static final int IDLE = 0;
    public static final int SCANNING = 1;
    public static final int RESULT = 2;

    private final int state;
    private final long size;

    public ScanState(int state, long size) {
        this.state = state;
        this.size = size;
    }

    public int getState() {
        return state;
    }

    public long getSize() {
        return size;
    }
}
