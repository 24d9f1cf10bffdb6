/*
 * Tests LiveStreamClient against a LiveFeedServer started on a free local port for each test,
 * recording connection callbacks and handled messages in lists that the assertions read. Each test
 * goes through connect(), then drives the client and checks either the frames the server received,
 * through nextFrame(), or the messages the server pushes back. await() pumps the main looper while
 * it polls, so callbacks posted there can reach the lists. tearDown quits the client and stops the
 * server.
 */
package livestream.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.kwai.kwai.a$i;
import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.live.livestream.connection.message.LiveMessage;
import livefeed.server.LiveFeedServer;
import livestream.connection.event.ConnectErrorEvent;
import livestream.connection.event.EnterRoomTimeoutEvent;
import livestream.connection.handler.RoomStateHandler;
import livestream.connection.task.EnterRoomTask;

@RunWith(RobolectricTestRunner.class)
public class LiveStreamClientTest {

    private final LiveFeedServer server = new LiveFeedServer();
    /**
     * Written by listener callbacks and read by the test thread, so copy-on-write lists are used.
     */
    private final List<String> connection = new CopyOnWriteArrayList<>();
    private final List<LiveMessage> messages = new CopyOnWriteArrayList<>();
    private LiveStreamClient client;
    private int port;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the port returned is kept for connect() and for
        // the check in connectReportsConnectingThenConnected.
        port = server.start(0);
        // Every message the client hands to its handler lands here, including error events such as
        // ConnectErrorEvent.
        client = new LiveStreamClient().setMessageHandler(messages::add);
        client.setErrorListener(new ErrorListener() {
            @Override
            public void onConnecting() {
                connection.add("connecting");
            }

            @Override
            public void onConnected() {
                connection.add("connected");
            }
        });
    }

    @After
    public void tearDown() {
        client.quit();
        server.stop();
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about 5 seconds in all; the final assert fails the
     * test if the condition still does not hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Runs the tasks posted to the main looper, so callbacks delivered there are seen
            // before the next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void connect(int to) throws InterruptedException {
        ConnectParams params = new ConnectParams(new ConnectParams.Server("127.0.0.1", to));
        params.liveStreamId = "room1";
        params.authorId = "42";
        client.setCallback(params);
        // Only the live server ever reports "connected", so waiting for two callbacks on any other
        // port would fail the test.
        if (to == port) {
            await(() -> connection.size() == 2);
        }
    }

    /**
     * Each poll waits up to 5 seconds; frames of other types are taken and dropped, and a poll
     * that times out ends the search with an AssertionError.
     */
    private a$i nextFrame(int type) throws InterruptedException {
        for (a$i frame; (frame = server.received.poll(5, TimeUnit.SECONDS)) != null; ) {
            if (frame.type == type) {
                return frame;
            }
        }
        throw new AssertionError("no frame " + type);
    }

    @Test
    public void connectReportsConnectingThenConnected() throws Exception {
        connect(port);
        assertEquals(List.of("connecting", "connected"), connection);
        assertTrue(client.isRunning());
        assertEquals(port, client.getStatusListener().getPort());
    }

    @Test
    public void connectToAClosedPortReachesTheMessageHandler() throws Exception {
        int closed;
        // Closing the socket leaves a port that was just free and now has nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        connect(closed);
        await(() -> !messages.isEmpty());
        assertTrue(messages.get(0) instanceof ConnectErrorEvent);
        // The failure goes to the message handler, not the error listener, so only the first
        // callback is recorded.
        assertEquals(List.of("connecting"), connection);
        assertFalse(client.isRunning());
    }

    @Test
    public void enterRoomGetsItsAck() throws Exception {
        connect(port);
        client.sendDisconnect();
        LiveStreamMessages.CSEnterRoom request = MessageNano.mergeFrom(new LiveStreamMessages.CSEnterRoom(), nextFrame(200).payload);
        assertEquals("room1", request.liveStreamId);
        // The string authorId "42" set in connect() arrives as the long 42.
        assertEquals(42L, request.authorId);
        await(() -> !messages.isEmpty());
        assertEquals(300, messages.get(0).type);
        assertEquals("room1", ((LiveStreamMessages.SCEnterRoomAck) messages.get(0).message).liveStreamId);
        assertTrue(RoomStateHandler.isEntered(client.channel.getState()));
        assertTrue(client.channel.getReceiveTime(300) != null);
    }

    @Test
    public void enterRoomWithoutAckTimesOut() throws Exception {
        // With no acknowledgement from the server, only the timeout check can produce a message.
        server.ackEnterRoom = false;
        connect(port);
        client.sendDisconnect();
        nextFrame(200);
        EnterRoomTask check = new EnterRoomTask(client.channel);
        // A first check right after the request must deliver nothing. After the clock moves 11
        // seconds, the second check delivers EnterRoomTimeoutEvent, so the timeout lies between
        // those two points.
        check.checkEnterRoomTimeout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(messages.isEmpty());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        check.checkEnterRoomTimeout();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(messages.get(0) instanceof EnterRoomTimeoutEvent);
    }

    @Test
    public void pauseRaceLoseAndExitReachTheServerThenQuit() throws Exception {
        connect(port);
        client.sendPause(2);
        client.sendRaceLose();
        client.exit();
        // Frames are awaited in send order (201, 205, 202), because nextFrame drops any frame of
        // another type it takes while searching.
        assertEquals(2, MessageNano.mergeFrom(new LiveStreamMessages.CSUserPause(), nextFrame(201).payload).pauseType);
        assertTrue(MessageNano.mergeFrom(new LiveStreamMessages.CSRaceLose(), nextFrame(205).payload).time > 0);
        nextFrame(202);
        await(() -> client.executor.getState() == ConnectionExecutor.State.QUIT);
        assertFalse(client.isRunning());
        assertFalse(LiveStreamClient.clients.contains(client));
    }

    @Test
    public void pushesReachTheirHandlerAndTypedListeners() throws Exception {
        List<LiveStreamMessages.SCFeedPush> feed = new ArrayList<>();
        // The typed listener is registered before connecting. It receives the decoded SCFeedPush
        // alongside the general handler.
        client.addMessageListener(310, LiveStreamMessages.SCFeedPush.class, feed::add);
        connect(port);
        LiveStreamMessages.SCFeedPush push = new LiveStreamMessages.SCFeedPush();
        push.content = "hello";
        server.push(310, push);
        await(() -> !messages.isEmpty() && !feed.isEmpty());
        assertEquals(310, messages.get(0).type);
        assertEquals("hello", ((LiveStreamMessages.SCFeedPush) messages.get(0).message).content);
        assertEquals("hello", feed.get(0).content);

        // Type 105 has no typed listener, yet it still reaches the message handler.
        server.push(105, new LiveStreamMessages.SCServerNotice());
        await(() -> messages.size() == 2);
        assertEquals(105, messages.get(1).type);
    }

    @Test
    public void shutdownStopsDeliveryAndRetryDelayStaysInBounds() throws Exception {
        // With the default settings the delay is 5000 ms; once minDelay is 2000, it must fall in
        // the range 2000 to 4999.
        assertEquals(5000L, client.getRetryDelay());
        client.channel.minDelay = 2000;
        long delay = client.getRetryDelay();
        assertTrue(delay >= 2000 && delay < 5000);

        List<LiveStreamMessages.SCFeedPush> feed = new ArrayList<>();
        client.addMessageListener(310, LiveStreamMessages.SCFeedPush.class, feed::add);
        connect(port);
        client.shutdown();
        server.push(310, new LiveStreamMessages.SCFeedPush());
        // A check that nothing arrived cannot use await, so the test gives the push a fixed 300 ms
        // and one looper pass before asserting.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(messages.isEmpty());
        assertTrue(feed.isEmpty());
        assertTrue(client.channel.messageListeners.isEmpty());
    }
}
