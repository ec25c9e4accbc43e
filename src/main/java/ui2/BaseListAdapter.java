/*
 * Base for list adapters that keep items in a list and recycle rows through a holder stored as the
 * view tag. getView inflates the subclass layout and creates a holder only for a new row, then
 * calls bindHolder and attaches a click listener that forwards position and item to the registered
 * OnItemClickListener.
 */
package ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, H extends BaseViewHolder> extends BaseAdapter {
    private List<T> items = new ArrayList<>();
    private final LayoutInflater inflater;
    private OnItemClickListener<T> listener;

    public BaseListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * A fresh listener is attached on every bind so recycled rows report their current position;
     * the listener field is read at click time, so setting it later still takes effect.
     */
    private void bindClickListener(View convertView, int position, T item) {
        if (convertView != null) {
            if (convertView instanceof ViewGroup) {
                ((ViewGroup) convertView).setDescendantFocusability(getDescendantFocusability());
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, item);
                    }
                }
            });
        }
    }

    /**
     * With clear false the new items are appended after the existing ones; the list is refreshed
     * either way.
     */
    public void addItems(List<T> items, boolean clear) {
        if (clear) {
            this.items.clear();
        }

        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions yield null instead of throwing.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            H holder;
            if (convertView == null) {
                convertView = inflater.inflate(getLayoutId(), null, false);
                holder = createHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (H) convertView.getTag();
            }

            T item = getItem(position);
            bindHolder(holder, position, item);
            bindClickListener(convertView, position, item);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    protected abstract void bindHolder(H holder, int position, T item);

    protected abstract H createHolder(View convertView);

    protected int getDescendantFocusability() {
        return ViewGroup.FOCUS_BLOCK_DESCENDANTS | ViewGroup.FOCUS_AFTER_DESCENDANTS;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

}
