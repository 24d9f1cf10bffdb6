/*
 * Opens a fresh transport connection for a live channel and wires it up for incoming pushes. run
 * first tears down any previous connection through StopHeartbeatTask and posts onConnecting. It
 * then bootstraps a ClientBootstrap, connects to the server address from the channel's
 * ConnectParams and stores the connection on the channel. Next it registers the dispatcher
 * handlers and listeners, and finally posts onConnected. Any Throwable along the way shuts the
 * bootstrap down if it exists and posts a ConnectErrorEvent. Each of these callbacks runs through
 * the channel's main handler, not on the thread running this task.
 */
package livestream.connection.task;

import android.util.Log;

import com.kuaishou.livestream.message.nano.LiveFansGroupMessages;
import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import livestream.connection.ConnectParams;
import livestream.connection.ErrorListener;
import livestream.connection.LiveChannel;
import livestream.connection.MessageHandler;
import livestream.connection.event.ConnectErrorEvent;
import livestream.connection.handler.PushMessageHandler;
import livestream.connection.handler.RoomStateHandler;
import livestream.connection.handler.ServerNoticeHandler;
import livestream.transport.client.ClientBootstrap;
import livestream.transport.client.ClientConnection;
import livestream.transport.client.dispatch.MessageDispatcher;
import livestream.transport.client.listener.ConnectionEventListener;
import livestream.transport.client.listener.ConnectionStateListener;

public class ConnectTask implements Runnable {

  /**
   * Channel shared with the other tasks in this package. The connection, main handler and
   * listeners are read from it, and the new connection is written back to it.
   */
  public final LiveChannel client;

  public ConnectTask(LiveChannel client) {
    this.client = client;
  }

  /**
   * Maps each numeric message type to a handler on this connection's dispatcher: two types get
   * dedicated handlers and the rest get PushMessageHandler subclasses. The channel's listeners are
   * attached only after every registration has returned.
   */
  public final void registerMessageHandlers(ClientConnection connection) {
    MessageDispatcher dispatcher = connection.getHandler().getDispatcher();
    dispatcher.register(103, new RoomStateHandler(client));
    dispatcher.register(105, new ServerNoticeHandler(client));
    // Each empty anonymous subclass records its type argument in the class's generic superclass,
    // where, by Java rules, it stays readable at runtime, unlike with a plain instance.
    dispatcher.register(310,
        new PushMessageHandler<LiveStreamMessages.SCFeedPush>(client) {
        });
    dispatcher.register(301,
        new PushMessageHandler<LiveStreamMessages.SCAuthorPause>(client) {
        });
    dispatcher.register(303,
        new PushMessageHandler<LiveStreamMessages.SCAuthorPushTrafficZero>(client) {
        });
    dispatcher.register(302,
        new PushMessageHandler<LiveStreamMessages.SCAuthorResume>(client) {
        });
    dispatcher.register(311,
        new PushMessageHandler<LiveStreamMessages.SCAssistantStatus>(client) {
        });
    dispatcher.register(320,
        new PushMessageHandler<LiveStreamMessages.SCLiveChatCall>(client) {
        });
    dispatcher.register(321,
        new PushMessageHandler<LiveStreamMessages.SCLiveChatCallAccepted>(client) {
        });
    dispatcher.register(322,
        new PushMessageHandler<LiveStreamMessages.SCLiveChatCallRejected>(client) {
        });
    dispatcher.register(323,
        new PushMessageHandler<LiveStreamMessages.SCLiveChatReady>(client) {
        });
    dispatcher.register(324,
        new PushMessageHandler<LiveStreamMessages.SCLiveChatGuestEndCall>(client) {
        });
    dispatcher.register(325,
        new PushMessageHandler<LiveStreamMessages.SCLiveChatEnded>(client) {
        });
    dispatcher.register(326,
        new PushMessageHandler<LiveStreamMessages.SCRenderingMagicFaceDisable>(client) {
        });
    dispatcher.register(327,
        new PushMessageHandler<LiveStreamMessages.SCRenderingMagicFaceEnable>(client) {
        });
    dispatcher.register(330,
        new PushMessageHandler<LiveStreamMessages.SCCurrentRedPackFeed>(client) {
        });
    dispatcher.register(331,
        new PushMessageHandler<LiveStreamMessages.SCCurrentArrowRedPackFeed>(client) {
        });
    dispatcher.register(340,
        new PushMessageHandler<LiveStreamMessages.SCLiveWatchingList>(
            client) {
        });
    dispatcher.register(355,
        new PushMessageHandler<LiveStreamMessages.SCSuspectedViolation>(
            client) {
        });
    dispatcher.register(308,
        new PushMessageHandler<LiveStreamMessages.SCVoipSignal>(
            client) {
        });
    dispatcher.register(410,
        new PushMessageHandler<LiveStreamMessages.SCWishListOpened>(
            client) {
        });
    dispatcher.register(411,
        new PushMessageHandler<LiveStreamMessages.SCWishListClosed>(
            client) {
        });
    dispatcher.register(521,
        new PushMessageHandler<LiveStreamMessages.SCLiveFansTopOpened>(
            client) {
        });
    dispatcher.register(522,
        new PushMessageHandler<LiveStreamMessages.SCLiveFansTopClosed>(
            client) {
        });
    dispatcher.register(460,
        new PushMessageHandler<LiveStreamMessages.SCLiveStreamAddToMusicStation>(client) {
        });
    dispatcher.register(461,
        new PushMessageHandler<LiveStreamMessages.SCLiveStreamRemoveFromMusicStation>(client) {
        });
    dispatcher.register(587,
        new PushMessageHandler<LiveStreamMessages.SCLiveDistrictRankInfo>(
            client) {
        });
    dispatcher.register(588,
        new PushMessageHandler<LiveStreamMessages.SCLiveDistrictRankClosed>(
            client) {
        });
    dispatcher.register(595,
        new PushMessageHandler<LiveFansGroupMessages.SCLiveFansGroupStatusChanged>(
            client) {
        });
    client.attachListeners();
  }

  @Override
  public void run() {
    // Declared before the try so the catch can see them. factory is still null there if the
    // failure came before the bootstrap was built.
    ConnectParams.Server entry = null;
    ClientBootstrap factory = null;
    try {
      // Runs synchronously on this thread. It drains the channel queue and closes and clears any
      // old connection before a new one is opened.
      new StopHeartbeatTask(client).run();
      // Posted, not called, so onConnecting may run on the main thread after the connect below has
      // already started.
      client.getMainHandler().post(new Runnable() {
        @Override
        public void run() {
          ErrorListener listener = client.getErrorListener();
          if (listener != null) {
            listener.onConnecting();
          }
        }
      });
      ConnectParams config = client.getCallback();
      factory = new ClientBootstrap();
      entry = config.getServerAddress();
      client.setStatusListener(entry);
      Log.d("LiveStreamFeedConn", "bootstrap");
      // The bootstrap is set up before connect. If either call throws, control goes to the catch,
      // which shuts the factory down.
      factory.bootstrap();
      Log.d("LiveStreamFeedConn",
          String.format("connect %s", entry == null ? "null" : entry.host));
      final ClientConnection connection = factory.connect(entry.getHost(), entry.getPort());
      // Stored before handlers are registered, so SendMessageTask and EnterRoomTask can find the
      // connection through getConnection from here on.
      client.setConnection(connection);

      registerMessageHandlers(connection);

      connection.getHandler().setStateListener(new ConnectionStateListener() {
      });

      connection.getHandler().setEventListener(new ConnectionEventListener() {
      });

      // Reached only after connect returned and all handlers and listeners were set; any earlier
      // throw skips this post.
      client.getMainHandler().post(new Runnable() {
        @Override
        public void run() {
          ErrorListener successListener = client.getErrorListener();
          if (successListener != null) {
            successListener.onConnected();
          }
        }
      });
    } catch (Throwable e) {
      // Catches Throwable, so errors as well as exceptions end here. The failure is reported
      // through an event and never rethrown to the executor.
      Log.d("livestream", "post reconnect on connect try catch");
      e.printStackTrace();
      // A failing shutdown is printed and swallowed, so the error event below is still posted.
      if (factory != null) {
        try {
          factory.shutdown();
        } catch (Throwable e1) {
          e1.printStackTrace();
        }
      }
      // The event carries the original throwable. Nothing is delivered if the channel has no
      // message handler when the post runs.
      client.getMainHandler().post(new Runnable() {
        @Override
        public void run() {
          MessageHandler messageHandler = client.getMessageHandler();
          if (messageHandler != null) {
            messageHandler.handle(new ConnectErrorEvent(e));
          }
        }
      });
    }
  }
}
