/*
 * Supplies list rows for rating tags and tracks which tag ids the user has picked. The constructor
 * and updateTags flatten two tag lists into one row list. A heading row of type 1 comes before the
 * primary tags and a heading of type 2 before the secondary tags, each added only when its list is
 * non-empty. Every tag gets one row of type 0. getView draws rows by type. Once enableSelection
 * has been called, tag views get click listeners that toggle a row's flag, add or remove the tag
 * id in selectedTagIds, and redraw.
 */
package app.rating;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.didi.gsui.orderflow.rating.entity.TagInfo;
import com.didiglobal.driver.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class RatingTagAdapter extends BaseAdapter {

    /**
     * Caches the two text views of a tag row so that recycled views skip findViewById.
     */
    private class ViewHolder {
        public TextView leftText;
        public TextView rightText;
    }

    /**
     * One list row: viewType 0 holds tags, while 1 and 2 are headings with no tags; the selected
     * flags drive highlighting.
     */
    private class RowItem {
        public RowItem(TagInfo primary, TagInfo secondary, int type) {
            primaryTag = primary;
            secondaryTag = secondary;
            viewType = type;
        }

        public TagInfo primaryTag;
        public TagInfo secondaryTag;
        public boolean primarySelected = false;
        public boolean secondarySelected = false;
        public int viewType;
    }

    /**
     * Ids of currently selected tags, in the order they were picked; getSelectedTagIds returns
     * this same list.
     */
    private ArrayList<Long> selectedTagIds = new ArrayList<>();
    /**
     * Off until enableSelection is called; while off, tags are neither highlighted nor given click
     * listeners.
     */
    private boolean selectionEnabled = false;
    private List<RowItem> rows = new ArrayList<>();

    private Context context;

    public RatingTagAdapter(List<TagInfo> primaryTags, List<TagInfo> secondaryTags, Context context) {
        this.context = context;
        buildRows(primaryTags, secondaryTags);
    }

    /**
     * Each tag gets its own row with the tag in the primary slot and nothing in the secondary
     * slot; null or empty lists add nothing.
     */
    private void addRows(List<TagInfo> tags) {
        if (CollectionUtils.isCollectionEmpty(tags)) {
            return;
        }

        for (int i = 0; i < tags.size(); i++) {
            RowItem rowItem = new RowItem(tags.get(i), null, 0);
            rows.add(rowItem);
        }
    }

    /**
     * Example: two primary tags and one secondary tag give rows [heading 1, tag, tag, heading 2,
     * tag]. With no primary tags, the list starts at the type 2 heading.
     */
    private void buildRows(List<TagInfo> primaryTags, List<TagInfo> secondaryTags) {
        if (!CollectionUtils.isCollectionEmpty(primaryTags)) {
            RowItem titleRowItem = new RowItem(null, null, 1);
            rows.add(titleRowItem);
        }
        addRows(primaryTags);
        if (!CollectionUtils.isCollectionEmpty(secondaryTags)) {
            RowItem titleRowItem = new RowItem(null, null, 2);
            rows.add(titleRowItem);
        }
        addRows(secondaryTags);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A view is inflated only when none is given for reuse, with the layout chosen by row
        // type. Reuse works because the list recycles views by type, within the count from
        // getViewTypeCount.
        if (convertView == null) {
            if (getItemViewType(position) == 1) {
                convertView = LayoutInflater.from(context).inflate(R.layout.global_grading_item_tag_title, parent, false);
            } else if (getItemViewType(position) == 2) {
                convertView = LayoutInflater.from(context).inflate(R.layout.global_grading_item_tag_sectitle, parent, false);
            } else if (getItemViewType(position) == 0){
                convertView = LayoutInflater.from(context).inflate(R.layout.global_grading_item_tags, parent, false);
                ViewHolder holder = new ViewHolder();

                holder.leftText =  (TextView)convertView.findViewById(R.id.cs_item_radio_button);
                holder.rightText =  (TextView)convertView.findViewById(R.id.cs_item_radio_button_right);

                convertView.setTag(holder);
            }
        }


        if (getItemViewType(position) == 0) {
            ViewHolder holder = (ViewHolder) convertView.getTag();

            // An absent or blank tag hides the text's parent container, or the text itself when it
            // has no parent.
            if (getItem(position).primaryTag == null || TextUtils.isEmpty(getItem(position).primaryTag.text)) {
                View parentView = (View)holder.leftText.getParent();
                (parentView != null ? parentView : holder.leftText).setVisibility(View.GONE);
            } else {
                holder.leftText.setText(getItem(position).primaryTag.text);
                holder.leftText.setVisibility(View.VISIBLE);
                // The parent is made visible again because a recycled row may have hidden it.
                View parentView = (View)holder.leftText.getParent();
                if (parentView != null) {
                    parentView.setVisibility(View.VISIBLE);
                }
                if (getItem(position).primarySelected && selectionEnabled) {
                    holder.leftText.setBackgroundResource(R.drawable.global_grading_tag_selected);
                    holder.leftText.setTextColor(context.getResources().getColor(R.color.cs_tag_text_highlight));
                } else {
                    holder.leftText.setBackgroundResource(R.drawable.global_grading_tag);
                    holder.leftText.setTextColor(context.getResources().getColor(R.color.cs_tag_text));
                }

                if (selectionEnabled) {
                    // The row position is stored as the view tag so the shared listener can find
                    // the row on click.
                    holder.leftText.setTag(position);
                    holder.leftText.setOnClickListener(primaryClickListener);
                }
            }

            if (getItem(position).secondaryTag == null || TextUtils.isEmpty(getItem(position).secondaryTag.text)) {
                View parentView = (View)holder.rightText.getParent();
                (parentView != null ? parentView : holder.rightText).setVisibility(View.GONE);
            } else {
                holder.rightText.setText(getItem(position).secondaryTag.text);
                holder.rightText.setVisibility(View.VISIBLE);
                if (getItem(position).secondarySelected && selectionEnabled) {
                    holder.rightText.setBackgroundResource(R.drawable.global_grading_tag_selected);
                    holder.rightText.setTextColor(context.getResources().getColor(R.color.cs_tag_text_highlight));
                } else {
                    holder.rightText.setBackgroundResource(R.drawable.global_grading_tag);
                    holder.rightText.setTextColor(context.getResources().getColor(R.color.cs_tag_text));
                }

                if (selectionEnabled) {
                    holder.rightText.setTag(position);
                    holder.rightText.setOnClickListener(secondaryClickListener);
                }
            }

        } else if (getItemViewType(position) == 2) {
            // A type 2 heading at position 0 means there were no primary tags, so it gets no top
            // padding; further down, it is spaced from the rows above.
            if (position == 0) {
                convertView.setPadding(0, 0, 0,
                        context.getResources().getDimensionPixelSize(R.dimen.di_rating_item_tag_title_padding_bottom));
            } else {
                convertView.setPadding(0,
                        context.getResources().getDimensionPixelSize(R.dimen.di_rating_item_tag_sectitle_padding_top),
                        0,
                        context.getResources().getDimensionPixelSize(R.dimen.di_rating_item_tag_title_padding_bottom));
            }

        }

        return convertView;
    }

    private View.OnClickListener primaryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the boxed position set in getView.
            int position = (int) v.getTag();

            // modify selection cache
            if (getItem(position).primarySelected) {
                // Because the list holds Long values, remove here matches the id value rather than
                // treating it as an index.
                selectedTagIds.remove(getItem(position).primaryTag.tagId);
            } else {
                selectedTagIds.add(getItem(position).primaryTag.tagId);
            }

            // update data
            getItem(position).primarySelected = !getItem(position).primarySelected;

            //update UI
            notifyDataSetChanged();
        }
    };

    private View.OnClickListener secondaryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();

            // modify selection cache
            if (getItem(position).secondarySelected) {
                selectedTagIds.remove(getItem(position).secondaryTag.tagId);
            } else {
                selectedTagIds.add(getItem(position).secondaryTag.tagId);
            }

            // update data
            getItem(position).secondarySelected = !getItem(position).secondarySelected;

            //update UI
            notifyDataSetChanged();
        }
    };

    /**
     * Rebuilds the rows from scratch, so every row's selection flags start false again;
     * selectedTagIds is not cleared here.
     */
    public void updateTags(List<TagInfo> primary, List<TagInfo> secondary) {
        rows.clear();
        buildRows(primary, secondary);
        notifyDataSetChanged();
    }

    /**
     * Empties only the id list; the selected flags on existing rows stay as they are, and no
     * redraw is requested.
     */
    public void clearSelection() {
        selectedTagIds.clear();
    }

    public void enableSelection() {
        this.selectionEnabled = true;
    }

    @Override
    public RowItem getItem(int position) {
        return rows.get(position);
    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter the adapter's selection.
     */
    public ArrayList<Long> getSelectedTagIds() {
        return selectedTagIds;
    }

    @Override
    public int getCount() {
        return CollectionUtils.getCollectionSize(rows);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).viewType;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover view types 0, 1 and 2, the values getItemViewType returns.
        return 3;
    }
}
