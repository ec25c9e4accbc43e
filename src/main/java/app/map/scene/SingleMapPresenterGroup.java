/*
 * Presenter group for SingleMapFragment. Its constructor, state-restore and detach hooks only
 * delegate to PresenterGroup, so all of its behavior comes from the base class.
 */
package app.map.scene;

import android.content.Context;
import android.os.Bundle;

import com.didichuxing.driver.sdk.mvp.PresenterGroup;
import com.didiglobal.driver.biz.map.SingleMapFragment;

public class SingleMapPresenterGroup extends PresenterGroup<SingleMapFragment> {

    public SingleMapPresenterGroup(Context context, Bundle savedInstanceState) {
        super(context, savedInstanceState);

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
    }

    @Override
    protected void onDetach() {
        super.onDetach();

    }
}
