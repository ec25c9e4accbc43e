package app.guide;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * A collection page's view: its layout (getLayout) stands in the activity under its root view
 * (getViewId); attach binds the view to them and to the actions its clicks go to.
 */
public abstract class GuideViewBase implements GuideViewContract {

    protected FragmentActivity activity;
    protected GuideActions actions;
    private View root;

    public abstract int getLayout();

    public void attach(FragmentActivity activity, GuideActions actions) {
        this.activity = activity;
        this.actions = actions;
        this.root = activity.findViewById(getViewId());
    }

    /** A view of the page, looked up under its root view. */
    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int id) {
        View view = root != null ? root.findViewById(id) : activity.findViewById(id);
        return (T) view;
    }
}
