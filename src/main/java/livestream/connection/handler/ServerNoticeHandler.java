/*
 * Writes the content of each server notice to LiveLogger, labelled livestream and server_notice.
 * It then forwards the notice through the base class to the client's message handler on the main
 * thread.
 */
package livestream.connection.handler;

import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import livestream.connection.LiveChannel;
import livestream.connection.LiveLogger;

/**
 * Logs the server's notices and hands them on like any push.
 */
public class ServerNoticeHandler extends PushMessageHandler<LiveStreamMessages.SCServerNotice> {

    public ServerNoticeHandler(LiveChannel client) {
        super(client);
    }

    @Override
    protected void onMessage(int type, LiveStreamMessages.SCServerNotice message) {
        LiveLogger.log("livestream", "server_notice", message.content);
        super.onMessage(type, message);
    }
}
