package livestream.transport.client.listener;

/**
 * Told when the connection becomes active or inactive.
 */
public interface ConnectionStateListener {

    default void onStateChanged(boolean active) {
    }
}
