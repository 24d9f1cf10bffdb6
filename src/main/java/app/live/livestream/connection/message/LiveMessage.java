package app.live.livestream.connection.message;

import com.google.protobuf.nano.MessageNano;

/**
 * What reaches a client's MessageHandler: a pushed message with its type, or an event.
 */
public class LiveMessage {

    public final int type;
    public final MessageNano message;

    public LiveMessage(int type, MessageNano message) {
        this.type = type;
        this.message = message;
    }
}
