package livestream.connection.event;

import app.live.livestream.connection.message.LiveMessage;

/**
 * An enter-room request left without an ack for 10 seconds.
 */
public class EnterRoomTimeoutEvent extends LiveMessage {

    public EnterRoomTimeoutEvent() {
        super(0, null);
    }
}
