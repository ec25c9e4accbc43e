/*
 * Lists the user actions the guide view reports: confirm, voice toggle, photo pick and result,
 * guide tap and close.
 */
package app.guide3;

import android.app.Activity;
import android.net.Uri;

public interface GuideActionListener {

    void onConfirm();

    void onToggleVoice();

    void onPickPhoto(Activity context);

    void onPhotoResult(Uri photoUri, int resultCode);

    void onGuideClick();

    void onClose();
}
