package livestream.connection.event;

import app.live.livestream.connection.message.LiveMessage;

/**
 * A connect that failed, with its cause.
 */
public class ConnectErrorEvent extends LiveMessage {

    public final Throwable error;

    public ConnectErrorEvent(Throwable error) {
        super(0, null);
        this.error = error;
    }
}
