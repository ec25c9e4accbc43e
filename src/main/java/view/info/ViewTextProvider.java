/*
 * Supplies primary and secondary text for a view, and reports whether a view holds content.
 */
package view.info;

import android.view.View;

public interface ViewTextProvider {

    String getPrimaryText(View view);

    String getSecondaryText(View view);

    boolean hasContent(View viewGroupContent);
}
