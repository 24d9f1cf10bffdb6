/*
 * Writes one already-encoded message to the channel's current connection and flushes it. With no
 * connection, the message is dropped and only logged under a separate tag.
 */
package livestream.connection.task;

import com.kuaishou.kwai.kwai.a$i;

import livestream.connection.LiveChannel;
import livestream.connection.LiveLogger;
import livestream.transport.client.ClientConnection;

public class SendMessageTask implements Runnable {

  public final LiveChannel client;
  public final a$i message;

  public SendMessageTask(LiveChannel client, a$i message) {
    this.client = client;
    this.message = message;
  }

  @Override
  public void run() {
    // Read once into a local, so the null check and the write use the same connection even if the
    // channel's connection is replaced in between.
    ClientConnection connection = client.getConnection();
    if (connection != null) {
      connection.getChannel().writeAndFlush(message);
      LiveLogger.log("livestream", "SendMessageOperation", "message", message);
    } else {
      LiveLogger.log("livestream", "SendMessageOperationOnClientNull", "message", message);
    }
  }
}
