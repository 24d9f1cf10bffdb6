package livestream.connection.task;

/**
 * Blocks the running thread for delayMillis. An interrupt ends the sleep early, is printed, and
 * stays set on the thread.
 */
public class SleepTask implements Runnable {

  public final long delayMillis;

  public SleepTask(long delayMillis) {
    this.delayMillis = delayMillis;
  }

  @Override
  public void run() {
    try {
      Thread.sleep(delayMillis);
    } catch (InterruptedException e) {
      e.printStackTrace();
      Thread.currentThread().interrupt();
    }
  }
}
