/*
 * Forwards a camera auto-focus result to a Handler as a message posted 1.5 seconds later. The
 * handler is cleared after that one delivery, so each setHandler call yields at most one message.
 */
package camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

final class AutoFocusHandler implements Camera.AutoFocusCallback {
  private static final String TAG = AutoFocusHandler.class.getSimpleName();

  private Handler handler;
  private int messageWhat;

  void setHandler(Handler handler, int message) {
    this.handler = handler;
    this.messageWhat = message;
  }

  @Override
  public void onAutoFocus(boolean success, Camera camera) {
    if (handler != null) {
      Message message = handler.obtainMessage(messageWhat, success);
        //延迟1500毫秒发送对焦结果
      handler.sendMessageDelayed(message, 1500L);
      handler = null;
    }
  }
}
