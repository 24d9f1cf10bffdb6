/*
 * Pairs an open Netty channel with its inbound Handler and the event loop group it runs on. The
 * Handler passes each decoded a$i frame to its own MessageDispatcher. It reports the channel going
 * inactive to a state listener and pipeline exceptions to an event listener. Both listeners are
 * set after connect; while either is null, its events are ignored.
 */
package livestream.transport.client;

import com.kuaishou.kwai.kwai.a$i;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.SimpleChannelInboundHandler;
import livestream.transport.client.dispatch.MessageDispatcher;
import livestream.transport.client.listener.ConnectionEventListener;
import livestream.transport.client.listener.ConnectionStateListener;

/**
 * One open connection: its channel, and the handler that dispatches what arrives.
 */
public class ClientConnection {

    public static class Handler extends SimpleChannelInboundHandler<a$i> {
        private final MessageDispatcher dispatcher = new MessageDispatcher();
        /**
         * volatile because the listeners are set from the caller's thread but read on the Netty
         * event loop thread.
         */
        private volatile ConnectionStateListener stateListener;
        private volatile ConnectionEventListener eventListener;

        public MessageDispatcher getDispatcher() {
            return dispatcher;
        }

        public void setStateListener(ConnectionStateListener stateListener) {
            this.stateListener = stateListener;
        }

        public void setEventListener(ConnectionEventListener eventListener) {
            this.eventListener = eventListener;
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, a$i frame) throws Exception {
            // Called on the event loop thread, so the dispatcher receives frames on that thread.
            dispatcher.dispatch(frame);
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            if (stateListener != null) {
                // Runs once the channel has closed, from either end; the listener is told false.
                stateListener.onStateChanged(false);
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
            if (eventListener != null) {
                eventListener.onError(cause);
            }
        }
    }

    private final Channel channel;
    private final Handler handler;
    private final EventLoopGroup group;

    public ClientConnection(Channel channel, Handler handler, EventLoopGroup group) {
        this.channel = channel;
        this.handler = handler;
        this.group = group;
    }

    public Channel getChannel() {
        return channel;
    }

    public Handler getHandler() {
        return handler;
    }

    /**
     * Closes this channel, then shuts down the event loop group it shares with the bootstrap and
     * every other connection made from it, which ends those connections too.
     */
    public void close() {
        channel.close();
        group.shutdownGracefully();
    }
}
