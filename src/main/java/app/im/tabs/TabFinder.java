/*
 * Looks up a bottom-bar tab by numeric id.
 */
package app.im.tabs;

import androidx.annotation.Nullable;

import com.didi.beatles.im.api.entity.IMSessionExtendInfo.BottomTabInfo;
import com.didi.beatles.im.views.bottombar.IMBaseBottomBar;

import java.util.List;

/**
 * 在BaseBar里根据tabId查找到TabItem
 */
public class TabFinder {

    @Nullable
    public static BottomTabInfo findTabById(@Nullable IMBaseBottomBar.TabProvider bar, int tabId) {
        if (bar == null) {
            return null;
        }
        List<BottomTabInfo> tabs = bar.getBottomTabs();
        if (tabs == null) {
            return null;
        }
        // Returns the first non-null tab whose id matches; a null provider, a null list or no
        // match gives null.
        for (BottomTabInfo tab : tabs) {
            if (tab != null) {
                if (tab.id == tabId) {
                    return tab;
                }
            }
        }
        return null;
    }

}
