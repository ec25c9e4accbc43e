/*
 * Boolean getters are boxed and may be null; unboxing null throws NullPointerException.
 */
package ui.inflater;

import android.content.Context;

/**
 * 宿主信息接口
 */
public interface HostInfo {

    String getAppKey();

    String getSessionToken();

    Boolean isOnline();

    Boolean isDebug();

    Context getContext();

    Boolean isSupport();

}
