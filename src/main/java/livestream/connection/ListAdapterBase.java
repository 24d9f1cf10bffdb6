/*
 * Parses bytes into a fresh instance of the given protobuf nano class, created by reflection. The
 * class needs an accessible no-argument constructor. Reflection failures and malformed bytes both
 * surface as exceptions from parse.
 */
package livestream.connection;

import com.google.protobuf.nano.MessageNano;

/**
 * Parses the encoded messages of one class.
 */
public class ListAdapterBase<T extends MessageNano> {

    public final Class<T> messageClass;

    public ListAdapterBase(Class<T> messageClass) {
        this.messageClass = messageClass;
    }

    public T parse(byte[] bytes) throws Exception {
        return MessageNano.mergeFrom(messageClass.getDeclaredConstructor().newInstance(), bytes);
    }
}
