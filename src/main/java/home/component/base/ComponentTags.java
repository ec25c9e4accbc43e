/*
 * Reads back the presenter that HomeComponent tags onto its view; a taggable that is not a View
 * yields null.
 */
package home.component.base;

import android.view.View;

import com.didiglobal.driver.home.R;

public final class ComponentTags<P> {

    public static Object getBoundPresenter(Taggable taggable) {

        if (taggable instanceof View) {
            return ((View) taggable).getTag(R.id.tag_presenter_bound_with_view);
        }

        return null;
    }
}
