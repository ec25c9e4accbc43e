/*
 * Keeps order-flow timestamps, the map init time and per-status crash flags in a private
 * SharedPreferences file named map_block_track, behind a lazily created singleton. init must
 * receive a non-null context before any read or write takes effect. Until then the getters return
 * -1 or false and the setters do nothing. Writes use apply, so they are queued without waiting for
 * the disk write.
 */
package app.ordertrack;

import android.content.Context;
import android.content.SharedPreferences;

import com.didiglobal.driver.core.support.util.hook.ContextHookHelper;

public class OrderTimeStore {

  /**
   * Stays null until init gets a context, and every accessor checks it.
   */
  private SharedPreferences prefs = null;

  /**
   * A result of -1 means either no time was stored or init has not run.
   */
  public long getEndOrderTime() {
    if (null != prefs) {
      return prefs
          .getLong(
              "end_order_time",
              -1);
    }
    return -1;
  }

  /**
   * Each order status has its own key; for example, status 3 reads is_crashed_3.
   */
  public boolean isCrashed(int orderStatus) {
    if (null != prefs) {
      return prefs
          .getBoolean(
              "is_crashed_" + orderStatus,
              false);
    }
    return false;
  }

  public long getMapInitTime() {
    if (null != prefs) {
      return prefs
          .getLong(
              "map_init_ts",
              -1);
    }
    return -1;
  }

  public long getStartOrderSuccessTime() {
    if (null != prefs) {
      return prefs
              .getLong(
                      "start_order_success_time",
                      -1);
    }
    return -1;
  }

  public long getStartOrderTime() {
    if (null != prefs) {
      return prefs
              .getLong(
                      "start_order_time",
                      -1);
    }
    return -1;
  }

  /**
   * apply returns before the value reaches disk, but later reads through the same prefs object see
   * it at once.
   */
  public void setEndOrderTime(long time) {
    if (null != prefs) {
      prefs
          .edit()
          .putLong(
              "end_order_time",
              time)
          .apply();
    }
  }

  public void setCrashed(int orderStatus, boolean isCrashed) {
    if (null != prefs) {
      prefs
          .edit()
          .putBoolean(
              "is_crashed_" + orderStatus,
              isCrashed)
          .apply();
    }
  }

  public void setMapInitTime(long time) {
    if (null != prefs) {
      prefs
          .edit()
          .putLong(
              "map_init_ts",
              time)
          .apply();
    }
  }

  public void setStartOrderSuccessTime(long time) {
    if (null != prefs) {
      prefs
              .edit()
              .putLong(
                      "start_order_success_time",
                      time)
              .apply();
    }
  }

  public void setStartOrderTime(long time) {
    if (null != prefs) {
      prefs
              .edit()
              .putLong(
                      "start_order_time",
                      time)
              .apply();
    }
  }

  public static OrderTimeStore getInstance() {
    return SingletonHolder2.INSTANCE;
  }

  /**
   * The holder class defers creating the instance until getInstance first runs, and the JVM makes
   * that class initialisation thread-safe.
   */
  private static class SingletonHolder2 {

    private static final OrderTimeStore INSTANCE = new OrderTimeStore();
  }

  /**
   * A null context is ignored and keeps any earlier prefs; a later call with a context replaces
   * prefs.
   */
  public void init(Context context) {
    if (context != null) {
      prefs = ContextHookHelper.getSharedPreferences(context.getApplicationContext(), "map_block_track", Context.MODE_PRIVATE);
    }
  }
}
