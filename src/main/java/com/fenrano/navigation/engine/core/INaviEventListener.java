/*
 * Callback contract: implementers receive each NaviEvent through the single onEvent method.
 */
package com.fenrano.navigation.engine.core;

import com.fenrano.navigation.engine.event.NaviEvent;

public interface INaviEventListener {

    void onEvent(NaviEvent event);
}
