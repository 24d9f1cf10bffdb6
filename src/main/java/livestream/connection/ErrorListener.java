package livestream.connection;

/**
 * Told on the main thread when a connect starts and when it has succeeded.
 */
public interface ErrorListener {

    void onConnecting();

    void onConnected();
}
