package livestream.transport.client.listener;

/**
 * Told of errors on the connection.
 */
public interface ConnectionEventListener {

    default void onError(Throwable cause) {
    }
}
