package livestream.transport.client.dispatch;

import com.kuaishou.kwai.kwai.a$i;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands each received frame to the handlers registered for its type: one handler of each class
 * per type, a later one of the same class replacing the earlier.
 */
public class MessageDispatcher {

    public interface Handler {
        void handle(a$i frame) throws Exception;
    }

    private final Map<Integer, Map<Class<?>, Handler>> handlers = new ConcurrentHashMap<>();
    private volatile boolean closed;

    public void register(int type, Handler handler) {
        handlers.computeIfAbsent(type, t -> new ConcurrentHashMap<>()).put(handler.getClass(), handler);
    }

    public void clear() {
        handlers.clear();
    }

    /** Drops every handler; frames arriving later are ignored. */
    public void close() {
        closed = true;
        clear();
    }

    public void dispatch(a$i frame) throws Exception {
        Map<Class<?>, Handler> forType = handlers.get(frame.type);
        if (closed || forType == null) {
            return;
        }
        for (Handler handler : forType.values()) {
            handler.handle(frame);
        }
    }
}
