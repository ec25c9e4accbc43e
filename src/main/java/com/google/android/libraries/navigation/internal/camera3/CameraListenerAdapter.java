/*
 * A compass listener for the camera controller that does not keep the controller it receives.
 */
package com.google.android.libraries.navigation.internal.camera3;

final class CameraListenerAdapter implements com.google.android.libraries.navigation.internal.vj.CameraListener {

  CameraListenerAdapter(AbstractCameraController parent) {}
}
