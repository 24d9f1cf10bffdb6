/*
 * Stand-in base of the live-stream nano messages: a protobuf message whose public fields
 * (String, int, long, boolean, byte[]) are its protobuf fields, numbered 1, 2, ... in name order.
 */
package com.kuaishou.livestream.message.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public abstract class FieldsNano extends MessageNano {

    private List<Field> fields() {
        List<Field> fields = new ArrayList<>();
        for (Field field : getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && field.getDeclaringClass() != MessageNano.class) {
                fields.add(field);
            }
        }
        // Field numbers come from this alphabetical order of the public fields, not from a number
        // declared for each field as in generated nano messages.
        fields.sort(Comparator.comparing(Field::getName));
        return fields;
    }

    private int encode(CodedOutputByteBufferNano out) throws IOException, IllegalAccessException {
        int size = 0;
        int tag = 0;
        for (Field field : fields()) {
            Object value = field.get(this);
            tag++;
            if (value instanceof String && !((String) value).isEmpty()) {
                size += CodedOutputByteBufferNano.computeStringSize(tag, (String) value);
                if (out != null) out.writeString(tag, (String) value);
            } else if (value instanceof Integer && (Integer) value != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(tag, (Integer) value);
                if (out != null) out.writeInt32(tag, (Integer) value);
            } else if (value instanceof Long && (Long) value != 0) {
                size += CodedOutputByteBufferNano.computeInt64Size(tag, (Long) value);
                if (out != null) out.writeInt64(tag, (Long) value);
            } else if (value instanceof Boolean && (Boolean) value) {
                size += CodedOutputByteBufferNano.computeBoolSize(tag, true);
                if (out != null) out.writeBool(tag, true);
            } else if (value instanceof byte[] && ((byte[]) value).length > 0) {
                size += CodedOutputByteBufferNano.computeBytesSize(tag, (byte[]) value);
                if (out != null) out.writeBytes(tag, (byte[]) value);
            }
        }
        return size;
    }

    @Override
    protected int computeSerializedSize() {
        try {
            return encode(null);
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        try {
            encode(output);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        List<Field> fields = fields();
        try {
            for (int tag; (tag = input.readTag()) != 0; ) {
                int number = WireFormatNano.getTagFieldNumber(tag);
                // Only the field number is matched, not the wire type, so a value sent with
                // another wire type is read as this field's type; generated nano code matches the
                // whole tag and skips a mismatch.
                Class<?> type = number <= fields.size() ? fields.get(number - 1).getType() : null;
                Object value;
                if (type == String.class) value = input.readString();
                else if (type == int.class) value = input.readInt32();
                else if (type == long.class) value = input.readInt64();
                else if (type == boolean.class) value = input.readBool();
                else if (type == byte[].class) value = input.readBytes();
                else {
                    input.skipField(tag);
                    continue;
                }
                fields.get(number - 1).set(this, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }
}
