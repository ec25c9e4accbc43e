/*
 * Gives a RecyclerView adapter over a list of ListItem wrappers, where each item's view type picks
 * both a view holder class and a layout id from the two SparseArrays the subclass supplies.
 * onCreateViewHolder inflates the layout and builds the holder by reflection. It also makes the
 * adapter the holder's event listener, so holder events pass through onEventNotify to
 * mItemEventListener. Binding hands the whole ListItem to the holder's refresh. Each mutator edits
 * mItems and sends the matching change notification, except clear.
 */
package me.prinevio.easyadapterlib.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import listener.ItemEventListener;

import java.lang.reflect.Constructor;
import java.util.List;

import me.prinevio.easyadapterlib.EasyAdapterException;
import listitem.ListItem;

/**
 * getViewHolders and getViewHolderLayoutIds are called from this class's constructor, before the
 * subclass's own field initialisers run, so they must not depend on subclass fields.
 */
public abstract class BaseEasyAdapter<TRealViewHolder extends BaseEasyViewHolder, TDataModel>
        extends RecyclerView.Adapter<TRealViewHolder> implements ItemEventListener {


    /**
     * 子类必须重写此方法提供viewholder实现类的实例
     */
    protected abstract SparseArray<Class<TRealViewHolder>> getViewHolders();

    /**
     * 子类必须重写此方法提供viewholder layout id号
     */
    protected abstract SparseArray<Integer> getViewHolderLayoutIds();


    /**
     * Holds the caller's list itself, not a copy, so the add, remove and clear methods also change
     * that list.
     */
    protected List<ListItem<TDataModel>> mItems;
    protected LayoutInflater mInflater;

    protected Context mContext;
    protected SparseArray<Class<TRealViewHolder>> mViewHolders;
    protected SparseArray<Integer> mViewHolderLayoutIds;


    /**
     * @param context    上下文
     * @param dataModels 数据models
     */
    public BaseEasyAdapter(@NonNull Context context, @NonNull List<ListItem<TDataModel>> dataModels) {
        this.mContext = context;
        mViewHolders = getViewHolders();
        mViewHolderLayoutIds = getViewHolderLayoutIds();
        mItems = dataModels;
        mInflater = LayoutInflater.from(mContext);
    }


    /**
     * 更新所有的Data，刷新整个RecyclerView
     * <p>
     * dataModels 要显示的新的所有数据
     */
    public void setmItems(List<ListItem<TDataModel>> dataModels) {
        // A non-null list replaces the reference. A null list clears the current list in place
        // instead, which also empties whatever list was passed in earlier.
        if (dataModels != null) {
            mItems = dataModels;
        } else {
            mItems.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * 追加更多的数据
     * <p>
     * dataModels 要显示的新的所有数据
     */
    public void addMoreItems(List<ListItem<TDataModel>> dataModels) {
        // Appends at the end. For example, with 5 items and 3 new ones, they land at positions 5
        // to 7 and notifyItemRangeInserted(5, 3) is sent. A null or empty list changes nothing.
        if (mItems != null && dataModels != null && dataModels.size() > 0) {
            int start = mItems.size();
            mItems.addAll(start, dataModels);
            notifyItemRangeInserted(start, dataModels.size());
        }
    }


    /**
     * 更新某个位置的数据，刷新某个位置上的item
     * <p>
     * position  位置
     * model     具体数据
     */
    public void setItem(int position, ListItem<TDataModel> item) {
        // The position must be from 0 to size minus 1, or List.set throws. Unlike addItem, a null
        // item is accepted here.
        if (mItems != null) {
            mItems.set(position, item);
            notifyItemChanged(position);
        }
    }

    /**
     * 从某个位置上删除item
     * <p>
     * position 位置
     */
    public void removeItem(int position) {
        if (mItems != null) {
            mItems.remove(position);
            notifyItemRemoved(position);
        }
    }


    /**
     * 在某个位置上添加新的item
     * <p>
     * position 位置
     * model    具体的数据(item)
     */
    public void addItem(int position, ListItem<TDataModel> item) {
        if (mItems != null && item != null) {
            // The item is inserted at the given position, which the notification also reports.
            mItems.add(position, item);
            notifyItemInserted(position);
        }
    }


    /**
     * Sends no change notification, so the caller must refresh the RecyclerView afterwards.
     */
    public void clear() {
        if (mItems != null) {
            mItems.clear();
        }
    }


    /**
     * While this is null, holder events are absorbed and onEventNotify returns true.
     */
    protected ItemEventListener mItemEventListener;


    @Override
    public boolean onEventNotify(String eventId, View srcView, int position, Object... params) {
        if (mItemEventListener != null) {
            return mItemEventListener.onEventNotify(eventId, srcView, position, params);
        }
        return true;
    }


    @NonNull
    @Override
    public TRealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        BaseEasyViewHolder baseEasyViewHolder = null;

        try {

            Class viewholder = mViewHolders.get(viewType);
            // SparseArray.get returns null for a missing type, and unboxing that null into an int
            // throws. The catch below rethrows it, the same as the explicit zero check.
            int resId = mViewHolderLayoutIds.get(viewType);
            // A layout id of 0 is rejected the same way as a missing holder class.
            if (viewholder == null || resId == 0) {
                throw new EasyAdapterException("类型 " + viewType + " 的view or resource id 不能是空");
            }

            View itemView = mInflater.inflate(resId, parent, false);
            // getConstructor finds only public constructors, so each holder class needs a public
            // constructor taking exactly (Context, View, RecyclerView).
            Constructor cst = viewholder.getConstructor(Context.class, View.class, RecyclerView.class);
            cst.setAccessible(true);
            baseEasyViewHolder = (BaseEasyViewHolder) cst.newInstance(mContext, itemView, parent);
            baseEasyViewHolder.setItemClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while inflating or constructing is wrapped with its view type, so a bad
            // registration fails here instead of returning null.
            throw new IllegalStateException("无法创建类型 " + viewType + " 的view holder", e);
        }

        // If any step above failed, the exception was rethrown, so this is never null.
        return (TRealViewHolder) baseEasyViewHolder;
    }

    @Override
    public long getItemId(int itemIdx) {
        // Uses the ListItem's hashCode as the id, so two items with the same hash share an id.
        return mItems.get(itemIdx).hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull TRealViewHolder holder, int position) {
        ListItem<TDataModel> wrapper = mItems.get(position);
        holder.refresh(wrapper);
    }


    @Override
    public void onBindViewHolder(@NonNull TRealViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Payload contents are ignored: both branches refresh the holder with the whole item.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            ListItem<TDataModel> wrapper = mItems.get(position);
            holder.refresh(wrapper);
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }


    @Override
    public int getItemViewType(int position) {
        // The returned type must be a key in both SparseArrays, or onCreateViewHolder throws.
        return mItems.get(position).getViewType();
    }

    public TDataModel getItemDataModel(int position) {
        // Returns null only when the list is null. A position out of range still throws.
        return mItems == null ? null : mItems.get(position).getData();
    }


    public boolean isEmpty() {
        return getItemCount() == 0;
    }

}
