/*
 * Fragment base that empties its view cache when the view is destroyed, after the parent's
 * onDestroyView has run.
 */
package com.didi.beatles.im.common;

import com.didi.commoninterfacelib.permission.TheOneBaseFragment;

import java.util.HashMap;

public class IMBaseFragment extends TheOneBaseFragment {

    private HashMap viewCache;

    public void clearViewCache() {
        // The null check makes the clear do nothing when no cache has been created.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
