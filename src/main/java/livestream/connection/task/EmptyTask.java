/*
 * Runnable whose run does nothing; fits wherever a task is required.
 */
package livestream.connection.task;

public class EmptyTask implements Runnable {

  @Override
  public void run() {

  }
}
