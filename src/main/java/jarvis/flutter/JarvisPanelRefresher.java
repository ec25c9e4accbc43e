/*
 * Sends an empty-map refresh request to Flutter over a basic message channel. When the reply
 * arrives, it runs the callback with null, whatever the reply holds. register must be called
 * first, because it stores the messenger that each refresh uses to build a new channel.
 */
package jarvis.flutter;

import app.messaging2.ChannelHelper;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;

public class JarvisPanelRefresher {
   private BinaryMessenger messenger;

   public void refreshPanel(Callback2<Void> callback) {
      new BasicMessageChannel<>(
            this.messenger, "com.didi.flutter.uni_api.JarvisUniFlutter.refreshJarvisPanel", new StandardMessageCodec()
         )
         .send(new HashMap(), message -> onRefreshReply(callback, message));
   }

   public void register(BinaryMessenger messenger) {
      this.messenger = messenger;
      ChannelHelper.register(this);
   }

   private static void onRefreshReply(Callback2 callback, Object message) {
      if (callback != null) {
         callback.onResult(null);
      }
   }

   public interface Callback2<T> {
      void onResult(T result);
   }
}
