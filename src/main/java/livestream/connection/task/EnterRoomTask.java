/*
 * Sends the enter-room request over the channel's current connection and watches for its ack. run
 * fills a CSEnterRoom from the channel's ConnectParams and resets the channel state to 0. It then
 * encodes the request as type 200, records the send time, registers EnterRoomAckHandler for type
 * 300 and sends through SendMessageTask. Last, it schedules checkEnterRoomTimeout on the channel's
 * executor. The check works only from the send and receive times and the state kept on the
 * channel.
 */
package livestream.connection.task;

import android.os.SystemClock;

import com.kuaishou.kwai.kwai.a$i;
import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import livestream.connection.LiveChannel;
import livestream.connection.LiveLogger;
import livestream.connection.MessageHandler;
import livestream.connection.event.EnterRoomTimeoutEvent;
import livestream.connection.handler.EnterRoomAckHandler;
import livestream.connection.handler.RoomStateHandler;
import app.sdk.core.client.MessageCodec;
import livestream.transport.client.ClientConnection;

public class EnterRoomTask implements Runnable {

  public final LiveChannel client;

  public EnterRoomTask(LiveChannel client) {
    this.client = client;
  }

  // Raises a timeout event when the enter-room request (200) got no newer ack (300) within 10 seconds.
  public void checkEnterRoomTimeout() {
    // Both times come from SystemClock.elapsedRealtime, the same clock used for costTime. Example:
    // sent at 5_000 with no ack and checked at 15_000 gives a cost of 10_000, so the event is
    // posted. An old ack from an earlier attempt at 3_000 is not newer than 5_000, so it still
    // counts as missing. An ack at 6_000 stops the event.
    Long sendTime = client.getSendTime(200);
    Long recvTime = client.getReceiveTime(300);
    if (sendTime != null
        && !RoomStateHandler.isEntered(client.getState())
        && (recvTime == null || recvTime <= sendTime)) {
      // If the check runs with a cost under 10_000, nothing happens and no further check is
      // scheduled.
      long costTime = SystemClock.elapsedRealtime() - sendTime;
      if (costTime >= 10_000) {
        client.getMainHandler().post(new Runnable() {
          @Override
          public void run() {
            MessageHandler messageHandler = client.getMessageHandler();
            if (messageHandler != null) {
              messageHandler.handle(new EnterRoomTimeoutEvent());
            }
          }
        });
      }
    }
  }

  @Override
  public void run() {
    ClientConnection connection = client.getConnection();
    // With no connection, nothing is sent, no state is reset and no timeout check is scheduled.
    if (connection == null) {
      return;
    }
    LiveStreamMessages.CSEnterRoom
        enterRoom = new LiveStreamMessages.CSEnterRoom();
    enterRoom.token = client.getCallback().getToken();
    enterRoom.clientId = client.getCallback().getClientId();
    enterRoom.deviceId = client.getCallback().getDeviceId();
    enterRoom.isAuthor = client.getCallback().isAuthor();
    enterRoom.isCustodian = client.getCallback().isCustodian();
    enterRoom.reconnectCount = client.getCallback().getReconnectCount();
    enterRoom.lastErrorCode = client.getCallback().getLastErrorCode();
    enterRoom.locale = client.getCallback().getLocale();
    enterRoom.location = client.getCallback().getLocation();
    enterRoom.operator = client.getCallback().getOperator();
    enterRoom.liveStreamId = client.getCallback().getLiveStreamId();
    enterRoom.firstEnter = client.getCallback().isFirstEnter();
    enterRoom.appVer = client.getCallback().getAppVer();
    enterRoom.expTag = client.getCallback().getExpTag();
    enterRoom.attach = client.getCallback().getAttach();
    enterRoom.appType = client.getCallback().getAppType();
    enterRoom.sourceType = client.getCallback().getSourceType();
    enterRoom.broadcastGiftToken = client.getCallback().getBroadcastGiftToken();
    enterRoom.redPackId = client.getCallback().getRedPackId();
    enterRoom.serviceToken = client.getCallback().getServiceToken();
    enterRoom.kpf = client.getCallback().getKpf();
    enterRoom.kpn = client.getCallback().getKpn();
    // A null or non-numeric author id makes parseLong throw. It is ignored, so authorId keeps the
    // value the new message gave it.
    try {
      enterRoom.authorId = Long.parseLong(client.getCallback().getAuthorId());
    } catch (Exception ignore) {
    }
    // Tokens are left out of the log.
    LiveLogger.log("EnterRoomOperation", "liveStreamId=" + enterRoom.liveStreamId);
    // The state is reset before the request goes out; checkEnterRoomTimeout reads it later through
    // RoomStateHandler.isEntered.
    client.setState(0);
    a$i
        message =
        MessageCodec.encode(enterRoom, 200);
    // Recorded before the write, so any ack for this request arrives with a receive time later
    // than this send time.
    client.recordSendTime(200, SystemClock.elapsedRealtime());
    // The ack handler is registered before the message is written, so even a very fast reply finds
    // a handler.
    connection.getHandler().getDispatcher().register(300,
        new EnterRoomAckHandler(client));
    new SendMessageTask(client, message).run();
    // Uses the same 10_000 that checkEnterRoomTimeout treats as its threshold.
    client.getExecutor().schedule(new Runnable() {
      @Override
      public void run() {
        checkEnterRoomTimeout();
      }
    }, 10_000);
  }
}
