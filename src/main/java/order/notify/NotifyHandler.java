package order.notify;

/**
 * One notice rule driven by the remaining time; lower priority values are tried first by the
 * dispatcher.
 */
public interface NotifyHandler {

     boolean shouldHandle(int remainTime);

     void execute();

     void finish();

     int getPriority();
}
