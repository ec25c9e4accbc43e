package app.guide;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.view.View;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

/**
 * A collection page's view as its presenter drives it: the camera surface, the target frame the
 * card is held in, the texts, images and panels, and the scan line.
 */
public interface GuideViewContract {

    /** The page's root view, where fragments over the page go. */
    int getViewId();

    void setViewColor(GuideResponseResult.ViewColor viewColor);

    void setIconUrl(String imageUrl);

    void setPrimarySelected(boolean show);

    void setVideoUri(Uri videoUri);

    void setTitle(String title);

    void showSwitchButton(boolean show);

    void setCardVisible(boolean visible);

    void setPanelVisible(boolean show);

    int getPreviewWidth();

    int getPreviewHeight();

    void getPreviewLocation(int[] coords);

    void setActionSelected(boolean selected);

    GLSurfaceView getGLSurfaceView();

    void setActionVisible(boolean show);

    void setFaceUrl(String imageUrl);

    void setHintText(String text);

    void setPreviewVisible(boolean visible);

    void setAvatarBitmap(Bitmap bitmap);

    boolean isResultShown();

    void setAudioEnabled(boolean enabled);

    boolean isGuideIdle();

    void setLabel(String label);

    int getTargetWidth();

    void setPreviewBitmap(Bitmap bitmap);

    void setGuideImageVisible(boolean visible);

    void setBackButtonVisible(boolean visible);

    void setInputText(String text);

    void setCardUrl(String imageUrl);

    void setLogoUrl(String imageUrl);

    int getTargetHeight();

    View getTargetView();

    void getTargetLocation(int[] coords);

    void startScanLine(int delta);

    void startScanAnimation(int delta, Animator.AnimatorListener animatorListener);

    void setResultVisible(boolean show);

    void stopScanLine();

    void setSubtitle(String text);

    void setTip(String text);
}
