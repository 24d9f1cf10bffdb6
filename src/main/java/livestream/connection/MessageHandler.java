/*
 * Receives each LiveMessage through one handle method; LiveChannel stores a single instance.
 */
package livestream.connection;

import app.live.livestream.connection.message.LiveMessage;

public interface MessageHandler {

    void handle(LiveMessage message);
}
