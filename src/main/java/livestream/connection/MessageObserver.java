package livestream.connection;

/**
 * Declares no methods; LiveChannel.addMessageObserver keeps none.
 */
public interface MessageObserver {
}
