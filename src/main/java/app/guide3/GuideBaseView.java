/*
 * Base for guide views. attach stores the activity and listener that findView and subclasses use,
 * so attach must run before findView. Contract setters with an empty body here, and onImageResult,
 * do nothing unless a subclass overrides them.
 */
package app.guide3;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import androidx.annotation.IdRes;

public abstract class GuideBaseView implements GuideViewContract {

    protected Activity activity;
    protected GuideActionListener listener;

    public void attach(Activity context, GuideActionListener listener) {
        this.activity = context;
        this.listener = listener;
    }

    @Override
    public void setCardVisible(boolean show) {

    }

    protected <T extends View> T findView(@IdRes int id) {
        return activity.findViewById(id);
    }

    public void onImageResult(Uri photoUri, int resultCode) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setDescription(String description) {

    }

    @Override
    public void setButtonVisible(boolean visible) {

    }

    @Override
    public void setLinkText(String linkWriting) {

    }
}
