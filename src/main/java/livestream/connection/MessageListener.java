package livestream.connection;

/**
 * Receives, on the main thread, the messages of the type it was added for.
 */
public interface MessageListener<T> {

    void onMessage(T message);
}
