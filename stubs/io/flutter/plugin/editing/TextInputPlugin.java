// Stand-in for Flutter's embedding (io.flutter, not served by a registry): the plugin that links a
// FlutterView's keyboard to the text input channel. No keyboard is shown here.
package io.flutter.plugin.editing;

import android.view.View;

import io.flutter.embedding.engine.systemchannels.TextInputChannel;
import io.flutter.plugin.platform.PlatformViewsController;

public class TextInputPlugin {

    private final View mView;
    private final TextInputChannel textInputChannel;
    private final PlatformViewsController platformViewsController;

    public TextInputPlugin(View view, TextInputChannel textInputChannel, PlatformViewsController platformViewsController) {
        mView = view;
        this.platformViewsController = platformViewsController;
        this.textInputChannel = textInputChannel;
        textInputChannel.setTextInputMethodHandler(new MethodHandler());
    }

    private class MethodHandler implements TextInputChannel.TextInputMethodHandler {
        @Override
        public void show() {
            mView.requestFocus();
        }

        @Override
        public void hide() {
            mView.clearFocus();
        }

        @Override
        public void clearClient() {
        }
    }
}
