/*
 * Group views expose the ViewGroup into which HomeComponentGroup adds child views.
 */
package home.component.base;

import android.view.ViewGroup;

public interface Context2 {
    public ViewGroup getContainer();
}
