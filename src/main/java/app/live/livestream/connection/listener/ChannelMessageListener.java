package app.live.livestream.connection.listener;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.kwai.kwai.a$i;

import app.sdk.core.client.MessageCodec;
import livestream.connection.ListenerGroup;
import livestream.connection.LiveChannel;
import livestream.connection.MessageListener;
import livestream.transport.client.dispatch.MessageDispatcher;

/**
 * Parses a frame with the codec's parser for its type and hands the message, on the main thread,
 * to the listeners the channel holds for that type.
 */
public abstract class ChannelMessageListener<T extends MessageNano> implements MessageDispatcher.Handler {

    public final LiveChannel channel;

    public ChannelMessageListener(LiveChannel channel) {
        this.channel = channel;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(a$i frame) throws Exception {
        final ListenerGroup<MessageNano> group = channel.messageListeners.get(frame.type);
        if (group == null) {
            return;
        }
        final MessageNano message = MessageCodec.parse(frame);
        channel.getMainHandler().post(() -> {
            for (MessageListener<MessageNano> listener : group.listeners) {
                listener.onMessage(message);
            }
        });
    }
}
