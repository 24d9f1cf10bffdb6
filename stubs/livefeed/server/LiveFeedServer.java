/*
 * Stand-in for the live-feed server: a small server on 127.0.0.1 that reads the client's frames,
 * answers an enter-room request (200) with its ack (300) built from the request, and pushes
 * messages to every connected client. Start it with
 *   mvn -q compile exec:java -Dexec.mainClass=livefeed.server.LiveFeedServer -Dlivefeed.port=9300
 * (it then pushes a feed message, type 310, every 5 seconds).
 */
package livefeed.server;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.kwai.kwai.a$i;
import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.sdk.core.client.MessageCodec;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.util.concurrent.GlobalEventExecutor;
import livestream.transport.client.ClientBootstrap;

public class LiveFeedServer {

    /** Every frame received, in order. */
    public final BlockingQueue<a$i> received = new LinkedBlockingQueue<>();
    public volatile boolean ackEnterRoom = true;

    private final EventLoopGroup group = new NioEventLoopGroup(1);
    private final ChannelGroup clients = new DefaultChannelGroup(GlobalEventExecutor.INSTANCE);
    private Channel server;

    /** Listens on the port (0 for a free one) and returns the port. */
    public int start(int port) throws InterruptedException {
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<Channel>() {
                    @Override
                    protected void initChannel(Channel channel) {
                        clients.add(channel);
                        ClientBootstrap.addFrameCodec(channel.pipeline());
                        channel.pipeline().addLast(new SimpleChannelInboundHandler<a$i>() {
                            @Override
                            protected void channelRead0(ChannelHandlerContext ctx, a$i frame) throws Exception {
                                received.add(frame);
                                if (frame.type == 200 && ackEnterRoom) {
                                    LiveStreamMessages.CSEnterRoom request = MessageNano.mergeFrom(new LiveStreamMessages.CSEnterRoom(), frame.payload);
                                    LiveStreamMessages.SCEnterRoomAck ack = new LiveStreamMessages.SCEnterRoomAck();
                                    ack.liveStreamId = request.liveStreamId;
                                    ack.authorId = request.authorId;
                                    ctx.writeAndFlush(MessageCodec.encode(ack, 300));
                                }
                            }
                        });
                    }
                })
                .bind("127.0.0.1", port).sync().channel();
        return ((InetSocketAddress) server.localAddress()).getPort();
    }

    public void push(int type, MessageNano message) {
        clients.writeAndFlush(MessageCodec.encode(message, type));
    }

    public void stop() {
        server.close();
        group.shutdownGracefully();
    }

    public static void main(String[] args) throws InterruptedException {
        LiveFeedServer feed = new LiveFeedServer();
        System.out.println("live feed on 127.0.0.1:" + feed.start(Integer.getInteger("livefeed.port", 9300)));
        feed.group.scheduleAtFixedRate(() -> {
            LiveStreamMessages.SCFeedPush push = new LiveStreamMessages.SCFeedPush();
            push.time = System.currentTimeMillis();
            push.content = "feed " + push.time;
            feed.push(310, push);
        }, 5, 5, TimeUnit.SECONDS);
        feed.server.closeFuture().sync();
    }
}
