/*
 * Single-choice list of appeal addition types: a click stores the clicked position and refreshes
 * the list, and bindHolder checks only the row at that position. The first row starts selected,
 * and getSelectedItem returns the item at the stored index.
 */
package ui2;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.didichuxing.diface.appeal.mexico.model.AppealAdditionTypesBean;

public class AdditionTypeAdapter extends BaseListAdapter<AppealAdditionTypesBean, AdditionTypeAdapter.AdditionTypeHolder> {
    /**
     * Starts at 0 so the first row is checked before any click; it is not adjusted when items are
     * replaced.
     */
    private int selectedIndex = 0;

    public AdditionTypeAdapter(Context context) {
        super(context);
        setOnItemClickListener(new OnItemClickListener<AppealAdditionTypesBean>() {
            @Override
            public void onItemClick(View view, int position, AppealAdditionTypesBean item) {
                AdditionTypeAdapter.this.selectedIndex = position;
                notifyDataSetChanged();
            }
        });
    }

    @LayoutRes
    @Override
    protected int getLayoutId() {
        return R.layout.item_addition_type;
    }

    @Override
    protected AdditionTypeHolder createHolder(View convertView) {
        return new AdditionTypeHolder(convertView);
    }

    @Override
    protected void bindHolder(AdditionTypeHolder holder, int position, AppealAdditionTypesBean item) {
        if (selectedIndex == position) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.titleView.setText(item.getTitle());
        holder.descView.setText(item.getDescription());
    }

    @Nullable
    public AppealAdditionTypesBean getSelectedItem() {
        // Returns null when the list is empty or the stored index is past its end, because getItem
        // range-checks the position.
        return getItem(selectedIndex);
    }

    /**
     * Looks up its three views once so recycled rows skip findViewById.
     */
    public static final class AdditionTypeHolder extends BaseViewHolder {
        public final CheckBox checkBox;
        public final TextView titleView;
        public final TextView descView;

        public AdditionTypeHolder(View convertView) {
            super(convertView);
            checkBox = convertView.findViewById(R.id.cb_type);
            titleView = convertView.findViewById(R.id.tv_title);
            descView = convertView.findViewById(R.id.tv_desc);
        }
    }
}
