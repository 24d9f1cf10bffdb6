package livestream.connection;

import com.google.protobuf.nano.MessageNano;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of one message type, and the class its messages parse into.
 */
public class ListenerGroup<T extends MessageNano> {

    public final Class<T> messageClass;
    public final List<MessageListener<T>> listeners = new CopyOnWriteArrayList<>();

    public ListenerGroup(Class<T> messageClass) {
        this.messageClass = messageClass;
    }

    public void addListener(MessageListener<T> listener) {
        listeners.add(listener);
    }

    public void removeListener(MessageListener<T> listener) {
        listeners.remove(listener);
    }
}
