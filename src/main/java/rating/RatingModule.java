package rating;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.didi.gsui.orderflow.rating.Entrance.entity.MultiRatingData;
import com.didi.gsui.orderflow.rating.Entrance.view.RatingEntranceFragment;

import common.RatingCallbacks;

/**
 * The rating list module of the trip-end pages: puts the rating list (RatingEntranceFragment) with
 * the trip's orders into the page's container, with the page's header on top of the list.
 */
public class RatingModule {

    /** Told when the list's view is made. */
    public interface Callback extends RatingCallbacks.Callback {
    }

    private RatingEntranceFragment fragment;
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
        if (fragment != null) {
            fragment.setCallback(callback);
        }
    }

    public void attach(FragmentManager manager, int containerId, MultiRatingData data) {
        if (manager == null || manager.isDestroyed()) {
            return;
        }
        fragment = new RatingEntranceFragment();
        Bundle args = new Bundle();
        args.putSerializable("MultiData", data);
        fragment.setArguments(args);
        fragment.setCallback(callback);
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public void setHeaderView(View headerView) {
        if (fragment != null) {
            fragment.setHeaderView(headerView);
        }
    }

    public View getContentView() {
        return fragment == null ? null : fragment.getListView();
    }
}
