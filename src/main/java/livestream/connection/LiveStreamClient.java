/*
 * Wraps one LiveChannel and its ConnectionExecutor as the client API. The constructor starts the
 * executor, keeps the future it returns, and adds the client to a static list; quit stops the
 * executor and removes the client again. Each outgoing action (connect, enter room, send an
 * encoded message, sleep, stop heartbeat) is posted as a task through channel.post. exitQuietly
 * posts its stop-heartbeat task before the quit runnable.
 */
package livestream.connection;

import android.os.Handler;
import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import io.reactivex.annotations.Nullable;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.Future;

import livestream.connection.task.ConnectTask;
import livestream.connection.task.EnterRoomTask;
import livestream.connection.task.SendMessageTask;
import livestream.connection.task.SleepTask;
import livestream.connection.task.StopHeartbeatTask;
import app.sdk.core.client.MessageCodec;
import livestream.transport.client.ClientConnection;

/**
 * 直播客户端。
 */
public class LiveStreamClient {

    /**
     * Vector synchronizes each add and remove; an entry stays until quit removes it.
     */
    public static List<LiveStreamClient> clients = new Vector<>();
    public final LiveChannel channel;
    public final ConnectionExecutor executor;
    @Nullable
    public Future heartbeatFuture;
    public Handler handler;

    public LiveStreamClient() {
        channel = new LiveChannel();
        executor = createExecutor();

        // Started before setExecutor hands the executor to the channel; the returned future is
        // kept in heartbeatFuture.
        heartbeatFuture = executor.start();

        channel.setExecutor(executor);
        clients.add(this);
    }

    public static ConnectionExecutor createExecutor() {
        return new ConnectionExecutor();
    }

    public LiveStreamClient setMessageHandler(MessageHandler handler) {
        channel.setMessageHandler(handler);
        return this;
    }

    public void sendRaceLose() {
        LiveStreamMessages.CSRaceLose raceLose = new LiveStreamMessages.CSRaceLose();
        // The timestamp is taken on the calling thread when the task is built, not when the task
        // runs.
        raceLose.time = System.currentTimeMillis();
        channel.post(new SendMessageTask(channel, MessageCodec.encode(raceLose, 205)));
    }

    public <T extends MessageNano> void addMessageListener(int messageId, Class<T> messageClass, MessageListener<T> listener) {
        channel.addMessageListener(messageId, messageClass, listener);
        // Without a connection the listener is only stored; it is bound to the dispatcher only
        // when attachListeners later runs with a connection present.
        if (channel.getConnection() != null) {
            channel.attachListeners();
        }
    }

    public ConnectParams getCallback() {
        return channel.getCallback();
    }

    public void setCallback(ConnectParams callback) {
        channel.setCallback(callback);
        // handler is a public field that nothing here assigns; clearHandler skips it while it is
        // null, then the connect task is posted.
        clearHandler();
        channel.post(new ConnectTask(channel));
    }

    public final void clearHandler() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public LiveStreamClient addConnectionCallback(ConnectionCallback callback) {
        channel.addConnectionCallback(callback);
        return this;
    }

    public long getRetryDelay() {
        return channel.nextRetryDelay();
    }

    /**
     * synchronized serializes concurrent quit calls on this client; a repeat call still calls
     * executor.quit, and clients.remove then finds nothing to remove.
     */
    public synchronized void quit() {
        Log.d("livestream", "quitThread");

        LiveLogger.log("ks://live_feed_connection", "quit_thread", "params: " + getCallback(), "server: " + getStatusListener());

        executor.quit();
        clients.remove(this);
    }

    public void exit() {
        Log.d("livestream", "exit");
        LiveStreamMessages.CSUserExit exit = new LiveStreamMessages.CSUserExit();
        exit.time = System.currentTimeMillis();

        channel.post(new SendMessageTask(channel, MessageCodec.encode(exit, 202)));
        // The exit message is posted before exitQuietly posts its stop-heartbeat task and quit
        // runnable.
        exitQuietly();
    }

    /**
     * Posts the enter-room request (200), the only path that enters the room; leaving is exit or
     * exitQuietly.
     */
    public void sendDisconnect() {
        channel.post(new EnterRoomTask(channel));
    }

    public void exitQuietly() {
        Log.d("livestream", "exitQuietly");
        postDisconnect();
        // quit is posted rather than called directly, so it is queued after the StopHeartbeatTask
        // posted just above.
        channel.post(new Runnable() {
            @Override
            public void run() {
                quit();
            }
        });
    }

    public boolean isRunning() {
        // True only when the executor reports RUNNING and a connection is set; either one alone
        // gives false.
        return executor.getState() == ConnectionExecutor.State.RUNNING && channel.getConnection() != null;
    }

    public void addListener(MessageObserver observer) {
        channel.addMessageObserver(observer);
    }

    public void setErrorListener(ErrorListener errorListener) {
        channel.setErrorListener(errorListener);
    }

    public void sendHeartbeat(long delayMills) {
        // Posts a SleepTask with delayMills only; nothing is encoded or sent here.
        channel.post(new SleepTask(delayMills));
    }

    public ConnectParams.Server getStatusListener() {
        return channel.getStatusListener();
    }

    public void sendPause(int pauseType) {
        LiveStreamMessages.CSUserPause pause = new LiveStreamMessages.CSUserPause();
        pause.pauseType = pauseType;
        pause.time = System.currentTimeMillis();
        channel.post(new SendMessageTask(channel, MessageCodec.encode(pause, 201)));
    }

    public void postDisconnect() {
        Log.d("livestream", "post disconnect");
        channel.post(new StopHeartbeatTask(channel));
    }

    public void shutdown() {
        ClientConnection connection = channel.getConnection();
        if (connection != null) {
            // Empties the dispatcher's registrations before reset clears the stored listener
            // groups, so both sides of the attachListeners mapping end up empty.
            connection.getHandler().getDispatcher().clear();
        }

        channel.reset();
    }
}
