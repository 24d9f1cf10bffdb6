package livestream.connection;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One worker thread that runs a client's posted tasks in order.
 */
public class ConnectionExecutor {

    public enum State { NEW, RUNNING, QUIT }

    private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor();
    private volatile State state = State.NEW;

    /** Starts the worker; its Future ends when the executor quits. */
    public Future<?> start() {
        state = State.RUNNING;
        return worker.submit(() -> {
            while (state == State.RUNNING) {
                try {
                    queue.take().run();
                } catch (InterruptedException e) {
                    return;
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    public void post(Runnable task) {
        queue.add(task);
    }

    /** Runs the task at once on the calling thread. */
    public void execute(Runnable task) {
        task.run();
    }

    /** Posts the task after the delay; after quit, nothing. */
    public void schedule(Runnable task, long delayMillis) {
        if (state == State.QUIT) {
            return;
        }
        timer.schedule(() -> post(task), delayMillis, TimeUnit.MILLISECONDS);
    }

    public void quit() {
        state = State.QUIT;
        worker.shutdownNow();
        timer.shutdownNow();
    }

    public State getState() {
        return state;
    }
}
