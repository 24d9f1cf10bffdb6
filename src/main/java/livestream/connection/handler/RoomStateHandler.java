/*
 * Copies the state from each room-state push into the client, then forwards the push through the
 * base class. The state is set on the calling thread before delivery is posted, so the message
 * handler already sees the updated client state.
 */
package livestream.connection.handler;

import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import livestream.connection.LiveChannel;

/**
 * Keeps the client's room state up to date from the server's room-state pushes.
 */
public class RoomStateHandler extends PushMessageHandler<LiveStreamMessages.SCRoomState> {

    /**
     * The same value EnterRoomAckHandler sets on an ack; isEntered compares a state against it.
     */
    public static final int ENTERED = 1;

    public RoomStateHandler(LiveChannel client) {
        super(client);
    }

    public static boolean isEntered(int state) {
        return state == ENTERED;
    }

    @Override
    protected void onMessage(int type, LiveStreamMessages.SCRoomState message) {
        client.setState(message.state);
        super.onMessage(type, message);
    }
}
