/*
 * Static codec between protobuf nano messages and a$i frames. encode stores the type and the
 * serialized bytes. parse looks up the parser registered for the frame's type and turns the bytes
 * back into a message, so a type's parser must be registered before its frames are parsed.
 */
package app.sdk.core.client;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.kwai.kwai.a$i;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import livestream.connection.ListAdapterBase;

/**
 * Wraps messages into frames, and keeps the parser of each message type.
 */
public final class MessageCodec {

    /**
     * A concurrent map, so parsers can be registered and looked up from different threads. A
     * second registration for the same type replaces the first.
     */
    private static final Map<Integer, ListAdapterBase<?>> parsers = new ConcurrentHashMap<>();

    public static a$i encode(MessageNano message, int type) {
        a$i frame = new a$i();
        frame.type = type;
        frame.payload = MessageNano.toByteArray(message);
        return frame;
    }

    public static boolean hasParser(int type) {
        return parsers.containsKey(type);
    }

    public static void registerParser(int type, ListAdapterBase<?> parser) {
        parsers.put(type, parser);
    }

    public static MessageNano parse(a$i frame) throws Exception {
        // Needs a parser registered for frame.type. Without one, get yields null and the call
        // fails with a NullPointerException; hasParser lets callers check first.
        return parsers.get(frame.type).parse(frame.payload);
    }
}
