package taglayout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes the tags of a MultipleTagLayout: one view per item, bound to its position, restyled when
 * its checked state changes; a tag is never squeezed below the width it asks for.
 */
public abstract class TagLayoutAdapter {

    public abstract int getItemCount();

    public abstract View createTagView(ViewGroup parent);

    public abstract void bindTagView(View itemView, int position);

    public abstract void updateTagState(View itemView, boolean isChecked);

    public abstract int getTagWidth(View childView);
}
