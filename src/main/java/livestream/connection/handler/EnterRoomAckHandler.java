/*
 * On an enter-room ack, stores the arrival time in the client's receiveTimes under the message
 * type and marks the client ENTERED. It then lets the base class forward the ack to the message
 * handler on the main thread.
 */
package livestream.connection.handler;

import android.os.SystemClock;

import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import livestream.connection.LiveChannel;

/**
 * Records when the enter-room ack arrived and that the room is entered.
 */
public class EnterRoomAckHandler extends PushMessageHandler<LiveStreamMessages.SCEnterRoomAck> {

    public EnterRoomAckHandler(LiveChannel client) {
        super(client);
    }

    @Override
    protected void onMessage(int type, LiveStreamMessages.SCEnterRoomAck message) {
        // elapsedRealtime is a monotonic clock that keeps counting through sleep, so intervals
        // measured from this time do not jump when the wall clock is changed.
        client.receiveTimes.put(type, SystemClock.elapsedRealtime());
        client.setState(RoomStateHandler.ENTERED);
        super.onMessage(type, message);
    }
}
