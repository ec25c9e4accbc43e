/*
 * Searches a view tree for the first view whose runtime class is exactly the requested one.
 */
package com.didiglobal.driver.core.support.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.util.Stack;

public class ViewFinder2 {
    private final View view;

    public ViewFinder2(@NonNull View view) {
        if (view == null) {
            throw new IllegalArgumentException("view is null");
        }
        this.view = view;
    }

    /**
     * Walks the tree depth-first with an explicit stack, so deep trees cannot overflow the call
     * stack. Subclasses do not match, children are examined last to first, and a null class or no
     * match returns null.
     */
    public <T extends View> T findViewByClass(@NonNull Class<T> clazz) {
        if (clazz == null) {
            return null;
        }

        Stack<View> viewStack = new Stack<>();
        viewStack.push(view);
        while (!viewStack.isEmpty()) {
            View temp = viewStack.pop();
            if (temp.getClass().equals(clazz)) {
                return (T) temp;
            }
            if (temp instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) temp;
                int count = vg.getChildCount();
                for (int i = 0; i < count; i++) {
                    viewStack.push(vg.getChildAt(i));
                }
            }
        }

        return null;
    }
}
