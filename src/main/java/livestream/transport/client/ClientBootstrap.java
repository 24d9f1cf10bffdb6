/*
 * Sets up Netty for the live-feed client. bootstrap must run first: it creates a one-thread event
 * loop and the socket bootstrap. Each connect then opens a channel whose pipeline cuts the byte
 * stream into length-prefixed frames, decodes them into a$i messages and passes them to a new
 * ClientConnection.Handler. The event loop group is shared by the bootstrap and every
 * ClientConnection it returns.
 */
package livestream.transport.client;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.kwai.kwai.a$i;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.LengthFieldPrepender;
import io.netty.handler.codec.MessageToByteEncoder;

import java.util.List;

/**
 * Opens TCP connections to the live feed. A frame travels as its 4-byte length and its encoded
 * a$i message.
 */
public class ClientBootstrap {

    private EventLoopGroup group;
    private Bootstrap bootstrap;

    /** Adds the frame codec to a pipeline; the live-feed server uses the same. */
    public static void addFrameCodec(ChannelPipeline pipeline) {
        // Reads a 4-byte length at offset 0 and strips those 4 bytes, so the next decoder receives
        // exactly one frame's body. A frame over 1 MiB (1 << 20) raises TooLongFrameException.
        pipeline.addLast(new LengthFieldBasedFrameDecoder(1 << 20, 0, 4, 0, 4));
        // On the way out, writes each encoded frame's byte count as a 4-byte prefix, matching what
        // the decoder above expects.
        pipeline.addLast(new LengthFieldPrepender(4));
        // Each buffer reaching this decoder is one whole frame body, so all its readable bytes
        // form one a$i message.
        pipeline.addLast(new ByteToMessageDecoder() {
            @Override
            protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) throws Exception {
                byte[] bytes = new byte[in.readableBytes()];
                in.readBytes(bytes);
                out.add(MessageNano.mergeFrom(new a$i(), bytes));
            }
        });
        // Outbound handlers run from the pipeline's end backwards. This encoder therefore
        // serializes the frame first, and LengthFieldPrepender, added earlier, then prefixes its
        // length.
        pipeline.addLast(new MessageToByteEncoder<a$i>() {
            @Override
            protected void encode(ChannelHandlerContext ctx, a$i frame, ByteBuf out) {
                out.writeBytes(MessageNano.toByteArray(frame));
            }
        });
    }

    public void bootstrap() {
        // A single event-loop thread serves every connection made through this bootstrap.
        group = new NioEventLoopGroup(1);
        bootstrap = new Bootstrap().group(group).channel(NioSocketChannel.class);
    }

    public ClientConnection connect(String host, int port) throws InterruptedException {
        final ClientConnection.Handler handler = new ClientConnection.Handler();
        // The bootstrap's handler is replaced on each connect, so each new channel gets its own
        // Handler and MessageDispatcher.
        bootstrap.handler(new ChannelInitializer<Channel>() {
            @Override
            protected void initChannel(Channel channel) {
                addFrameCodec(channel.pipeline());
                channel.pipeline().addLast(handler);
            }
        });
        // sync blocks the caller until the TCP connect completes and rethrows its failure; an
        // interrupt while waiting throws InterruptedException.
        Channel channel = bootstrap.connect(host, port).sync().channel();
        return new ClientConnection(channel, handler, group);
    }

    /**
     * Does nothing if bootstrap was never called. Otherwise shutting the group also ends the event
     * loop of every ClientConnection made from it.
     */
    public void shutdown() {
        if (group != null) {
            group.shutdownGracefully();
        }
    }
}
