/*
 * Base for push handlers. The constructor finds the message class from the subclass's generic
 * superclass and builds a parser for it. handle parses each frame's payload on the calling thread,
 * then onMessage posts a LiveMessage to the client's MessageHandler on the main thread. Subclasses
 * override onMessage to update client state first and call super to forward.
 */
package livestream.connection.handler;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.kwai.kwai.a$i;

import java.lang.reflect.ParameterizedType;

import app.live.livestream.connection.message.LiveMessage;
import livestream.connection.ListAdapterBase;
import livestream.connection.LiveChannel;
import livestream.connection.MessageHandler;
import livestream.transport.client.dispatch.MessageDispatcher;

/**
 * Parses the pushes of one type into T, read from the subclass's type argument, and hands each
 * to the client's MessageHandler on the main thread.
 */
public abstract class PushMessageHandler<T extends MessageNano> implements MessageDispatcher.Handler {

    public final LiveChannel client;
    public final ListAdapterBase<T> parser;

    @SuppressWarnings("unchecked")
    public PushMessageHandler(LiveChannel client) {
        this.client = client;
        Class<?> type = getClass();
        // Walks up from the concrete class to the first superclass declared with type arguments.
        // For example, RoomStateHandler stops at PushMessageHandler<SCRoomState>, and a deeper
        // subclass climbs until it reaches such a superclass.
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        // The first type argument becomes the parser's class, so each subclass parses into its own
        // message type without passing a Class.
        parser = new ListAdapterBase<>((Class<T>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    @Override
    public void handle(a$i frame) throws Exception {
        // Parsing happens on the thread that calls handle; only delivery is moved to the main
        // thread.
        onMessage(frame.type, parser.parse(frame.payload));
    }

    protected void onMessage(final int type, final T message) {
        // The MessageHandler is read when the posted task runs, not when it is queued. A handler
        // set or cleared in between is the one that counts, and with no handler the message goes
        // nowhere.
        client.getMainHandler().post(() -> {
            MessageHandler handler = client.getMessageHandler();
            if (handler != null) {
                handler.handle(new LiveMessage(type, message));
            }
        });
    }
}
