/*
 * Tears down the channel's current connection. It drains the channel queue first, then closes the
 * connection's dispatcher and clears the connection on the channel. With no connection, only the
 * drain and a log happen.
 */
package livestream.connection.task;

import android.util.Log;

import livestream.connection.LiveChannel;
import livestream.transport.client.ClientConnection;

public class StopHeartbeatTask implements Runnable {

  public final LiveChannel client;

  public StopHeartbeatTask(LiveChannel client) {
    this.client = client;
  }

  @Override
  public void run() {
    Log.d("livestream", "stopHeartbeat");
    client.drainQueue();
    ClientConnection connection = client.getConnection();
    if (connection != null) {
      connection.getHandler().getDispatcher().close();
      Log.d("livestream", "close connect");
      // Once cleared, SendMessageTask and EnterRoomTask see no connection and skip sending until
      // ConnectTask sets a new one.
      client.setConnection(null);
    } else {
      Log.d("livestream", "disconnect when client is null");
    }
  }
}
