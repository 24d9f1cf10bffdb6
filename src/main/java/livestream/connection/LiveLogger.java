/*
 * Routes log events to one static, replaceable LogSink; log drops the event when no sink is set.
 */
package livestream.connection;

public class LiveLogger {

    public static LogSink sink;

    public static void log(String event, String data, Object... meta) {
        LogSink current = sink;
        if (current != null) {
            current.write(event, data, meta);
        }
    }

    public interface LogSink {

        void write(String event, String data, Object... meta);

    }
}
