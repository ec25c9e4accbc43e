/*
 * Presenter base that adds empty hooks, which GuidePresenter2 calls after decoding an album photo.
 */
package app.guide3;

import android.graphics.Bitmap;
import android.net.Uri;

public abstract class GuideListenerBase implements GuidePresenterContract, GuideActionListener {

    public void onPhotoReady(Uri photoUri, Bitmap result, int rotation) {

    }

    public void onReset() {

    }
}
