package com.didi.onehybrid.container;

/**
 * Applies a UI change that a page's module asks for, named by an action with its arguments.
 */
public interface UpdateUIHandler {
    void updateUI(String action, Object... args);
}
