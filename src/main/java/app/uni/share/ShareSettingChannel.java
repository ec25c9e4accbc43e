/*
 * Sends a refresh request from the host to Dart over a Flutter message channel. attach must run
 * first to store the messenger that refreshContacts uses. Each call builds a new channel and sends
 * an empty map, and when Dart replies it tells the optional callback that the call finished.
 */
package app.uni.share;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;

import app.messaging2.ChannelHelper;

public class ShareSettingChannel {

  /**
   * Stays null until attach runs.
   */
  private BinaryMessenger messenger;

  public void refreshContacts(ResultCallback<Void> callback) {
    String channelName = "com.didi.flutter.uni_api.ShareSettingUniFlutter.refreshContacts";
    BasicMessageChannel<Object> channel =
      new BasicMessageChannel<>(messenger, channelName, new StandardMessageCodec());

    Map<String, Object> params = new HashMap<>();
    channel.send(params, reply -> {
      notifyResult(callback, reply);
    });
  }

  // The reply content is ignored; the callback only learns that the call finished.
  private static void notifyResult(ResultCallback callback, Object result) {
    if (callback != null) {
      callback.onResult(null);
    }
  }

  public void attach(BinaryMessenger messenger) {
    this.messenger = messenger;

    ChannelHelper.register(this);
  }

  public interface ResultCallback<T>{
    void onResult(T result);
  }
}
