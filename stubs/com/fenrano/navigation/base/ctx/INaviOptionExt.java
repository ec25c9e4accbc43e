/*
 * Stand-in for the navigation engine's option extension (the engine is not rebuilt): navigation
 * options that tell a listener when one of them changes, by key.
 */
package com.fenrano.navigation.base.ctx;

public interface INaviOptionExt extends INaviOption {

    interface OptionChangedListener {
        void onChanged(String key, String newValue);
    }

    void setOptionChangedListener(OptionChangedListener listener);
}
