/*
 * Launches a file chooser and returns the picked URIs through a callback.
 */
package webview;

import android.net.Uri;

import callback.Callbacks;

public interface FileChooserHandler {

  void startChooser(Callbacks.ResultCallback<Uri[]> resultListener, ImageCaptureChooser chooser);
}
