/*
 * Reacts to key presses on a view by telling the camera controller that user input happened, while
 * the constructor records a table from key codes to pan and zoom actions. onKey returns false, so
 * the view's normal key handling still receives every event.
 */
package com.google.android.libraries.navigation.internal.stroke;

import android.view.KeyEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public final class KeyPanZoomListener implements View.OnKeyListener {
    private final com.google.android.libraries.navigation.internal.nav.Navigator navigator;
    private final float panSpeed;
    private final Map<Integer, KeyPanZoomAction> keyActions;
    private final com.google.android.libraries.navigation.internal.turnfilter.CameraController cameraController;

    /**
     * The pan speed and navigator are only stored here.
     */
    public KeyPanZoomListener(final com.google.android.libraries.navigation.internal.nav.Navigator navigator, final com.google.android.libraries.navigation.internal.turnfilter.CameraController cameraController, final float panSpeed) {
        this.keyActions = new HashMap<>();
        this.navigator = navigator;
        this.panSpeed = panSpeed;
        this.cameraController = cameraController;

        // Android key codes: D-pad arrows, then plus/equals and minus keys.
        this.setKey(KeyPanZoomAction.PAN_UP, 19);
        this.setKey(KeyPanZoomAction.PAN_DOWN, 20);
        this.setKey(KeyPanZoomAction.PAN_RIGHT, 22);
        this.setKey(KeyPanZoomAction.PAN_LEFT, 21);
        // Several key codes can map to one action; each code maps to one action at most.
        this.setKey(KeyPanZoomAction.ZOOM_IN, 157, 70, 81);
        this.setKey(KeyPanZoomAction.ZOOM_OUT, 156, 69);
    }

    /**
     * Each code is put into the map in turn, so a code given twice keeps the action from the later
     * call.
     */
    private final void setKey(final KeyPanZoomAction keyPanZoomAction, final int... array) {
        for (int length = array.length, i = 0; i < length; ++i) {
            this.keyActions.put(array[i], keyPanZoomAction);
        }
    }

    @Override
    public final boolean onKey(final View view, final int n, final KeyEvent keyEvent) {
        // Every key event, whatever its code or action, counts as user input for the camera
        // controller.
        this.cameraController.onUserInput();
        return false;
    }
}
