/*
 * Holds the per-client state that posted tasks share: the current ClientConnection, the executor
 * that tasks go to, callbacks and listeners, and per-id send and receive timestamps. Message
 * listeners are grouped by message type in a concurrent map. attachListeners copies those groups
 * onto the connection's dispatcher and registers a MessageCodec parser for each new type first.
 * setConnection(null) closes and drops the current connection, while reset clears the listener
 * groups and pending main-thread callbacks. Retry delays are drawn uniformly between minDelay and
 * maxDelay.
 */
package livestream.connection;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import app.live.livestream.connection.listener.ChannelMessageListener;
import livestream.connection.task.EmptyTask;
import app.sdk.core.client.MessageCodec;
import livestream.transport.client.ClientConnection;
import livestream.transport.client.dispatch.MessageDispatcher;

public class LiveChannel {

    /**
     * Static, so every LiveChannel draws retry delays from the same generator.
     */
    public static Random random = new Random();

    /**
     * Both bounds default to 5000 ms, so nextRetryDelay returns exactly 5000 until one of them is
     * changed.
     */
    public long minDelay = 5000;
    public long maxDelay = 5000;

    /**
     * ConcurrentHashMap allows reads and writes from several threads without extra locking; keys
     * are the ids passed to recordSendTime.
     */
    public Map<Integer, Long> sendTimes = new ConcurrentHashMap<>();
    public Map<Integer, Long> receiveTimes = new ConcurrentHashMap<>();

    public ConnectionExecutor executor;
    public Handler mainHandler;
    public ClientConnection connection;
    public ConnectParams.Server statusListener;
    /**
     * One ListenerGroup per message type; each key becomes a dispatcher registration in
     * attachListeners.
     */
    public Map<Integer, ListenerGroup> messageListeners;
    public EmptyTask outgoingQueue = new EmptyTask();
    public int state;
    public ConnectParams callback;
    public ErrorListener errorListener;
    public MessageHandler messageHandler;

    public LiveChannel() {
        // Bound to the main looper, so anything posted here runs on the UI thread; reset removes
        // all of it.
        mainHandler = new Handler(Looper.getMainLooper());
        messageListeners = new ConcurrentHashMap<>();
    }

    public void recordSendTime(int id, long time) {
        sendTimes.put(id, time);
    }

    public void setCallback(ConnectParams callback) {
        this.callback = callback;
    }

    public void setConnection(ClientConnection connection) {
        // Only a switch to null closes the old connection; replacing it with another non-null
        // connection just overwrites the reference. A failure in close is printed and swallowed,
        // and the finally block clears the field even when close throws.
        if (this.connection != null && connection == null) {
            try {
                this.connection.close();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                this.connection = null;
            }
        }

        this.connection = connection;
    }

    public long nextRetryDelay() {
        // nextFloat lies in [0,1), so the delay is at least minDelay and below maxDelay when
        // maxDelay is larger. Example: min 2000, max 6000, nextFloat 0.25 gives 2000 + (long)(4000
        // * 0.25) = 3000.
        return minDelay + (long) ((maxDelay - minDelay) * random.nextFloat());
    }

    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public void drainQueue() {
        // Hands the shared outgoingQueue task to the executor; setExecutor must have run first, or
        // executor is null here.
        executor.execute(outgoingQueue);
    }

    public ClientConnection getConnection() {
        return connection;
    }

    public void setState(int state) {
        this.state = state;
    }

    public ErrorListener getErrorListener() {
        return errorListener;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public ConnectParams.Server getStatusListener() {
        return statusListener;
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    /**
     * Returns null when no time was recorded for the id.
     */
    public Long getSendTime(int id) {
        return sendTimes.get(id);
    }

    public void setMessageHandler(MessageHandler handler) {
        this.messageHandler = handler;
    }

    public Long getReceiveTime(int id) {
        return receiveTimes.get(id);
    }

    public void post(Runnable runnable) {
        // Delegates to the executor, so setExecutor must be called before any task is posted.
        getExecutor().post(runnable);
    }

    public void addMessageObserver(MessageObserver observer) {
    }

    public void reset() {
        messageListeners.clear();
        // A null token removes every pending callback and message on the main handler.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void addConnectionCallback(ConnectionCallback callback) {
    }

    public void setExecutor(ConnectionExecutor executor) {
        this.executor = executor;
    }

    public ConnectionExecutor getExecutor() {
        return executor;
    }

    public ConnectParams getCallback() {
        return callback;
    }

    public void attachListeners() {
        ClientConnection current = this.connection;
        // Does nothing until a connection exists and has a handler; LiveStreamClient calls this
        // again after each addMessageListener while connected.
        if (current != null && current.getHandler() != null) {
            MessageDispatcher dispatcher = connection.getHandler().getDispatcher();
            for (Map.Entry<Integer, ListenerGroup> entry : messageListeners.entrySet()) {
                ListenerGroup<?> value = entry.getValue();
                // Register a parser for the message type once before dispatching it
                if (!MessageCodec.hasParser(entry.getKey())) {
                    MessageCodec.registerParser(entry.getKey(), new ListAdapterBase<>(value.messageClass));
                }
                // Each call registers a fresh ChannelMessageListener bound to this channel for
                // every stored type, not only for newly added ones.
                dispatcher.register(entry.getKey(), new ChannelMessageListener<MessageNano>(this) {});
            }
        }
    }

    public <T extends MessageNano> void addMessageListener(int type, Class<T> messageClass, MessageListener<T> messageListener) {
        // The unchecked group keeps the messageClass of the first listener added for this type;
        // later calls with another class reuse that first group.
        ListenerGroup<T> listenerList = messageListeners.get(type);
        if (listenerList == null) {
            listenerList = new ListenerGroup(messageClass);
            messageListeners.put(type, listenerList);
        }

        listenerList.removeListener(messageListener);
        listenerList.addListener(messageListener);
    }

    public int getState() {
        return state;
    }

    public void setStatusListener(ConnectParams.Server statusListener) {
        this.statusListener = statusListener;
    }
}
