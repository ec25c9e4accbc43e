/*
 * Builds and binds view holders for a list of cancel items, chosen by view type. The constructor
 * registers four holder classes under the codes 10 to 13 that CancelViewTypeResolver produces.
 * createViewHolder looks the class up and creates it by reflection through a public constructor
 * that takes a Context. Item count, view type and binding all read the same list, which setItems
 * may replace; a null list counts as empty.
 */
package com.didi.gsui.orderflow.multiple;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cancel.CancelItem;

import com.didi.gsui.orderflow.holder.FeeItemDescHolder;
import com.didi.gsui.orderflow.holder.RateItemDescHolder;
import com.didi.gsui.orderflow.holder.TitleHolder;
import com.didi.gsui.orderflow.holder.TitleListHolder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;

public class MultipleCancelHolderFactory {
    private Context context;
    private List<CancelItem> items;
    /**
     * Maps a view-type code to a holder class; created on the first registration.
     */
    private HashMap<Integer, Class> holderTypes;

    public MultipleCancelHolderFactory(Context context, List<CancelItem> items) {
        this.context = context;
        this.items = items;
        registerHolders();
    }

    private void registerHolders() {
        //可以在这里注册更多自己的holder
        registerHolder(10, TitleHolder.class);
        registerHolder(11, RateItemDescHolder.class);
        registerHolder(12, FeeItemDescHolder.class);
        registerHolder(13, TitleListHolder.class);
    }

    private void registerHolder(int type, Class holderClass) {
        if (holderTypes == null) {
            holderTypes = new HashMap<>();
        }
        holderTypes.put(type, holderClass);
    }

    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        // The cast on the next line holds only for holders made by createViewHolder, which always
        // returns a MultipleCancelBaseHolder.
        CancelItem item = items.get(position);
        ((MultipleCancelBaseHolder) holder).bindHolder(item, position);
    }

    public MultipleCancelBaseHolder createViewHolder(int viewType) {
        // Unregistered codes, such as -1 from the resolver, fall back to the base holder class.
        Class clazz = holderTypes == null ? null : holderTypes.get(viewType);
        if (clazz == null) {
            clazz = MultipleCancelBaseHolder.class;
        }
        MultipleCancelBaseHolder holder = null;
        try {
            Constructor constructor = clazz.getConstructor(Context.class);
            holder = (MultipleCancelBaseHolder) constructor.newInstance(context);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Any reflection failure leaves holder null and yields a base holder around an empty View.
        // This includes a class with no Context constructor, such as the base holder itself.
        if (holder == null) {
            holder = new MultipleCancelBaseHolder(new View(context));
        }
        return holder;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public int getItemViewType(int position) {
        // Returns 0 for a null list; the count is then 0, so no position is asked for.
        return items == null ? 0 : CancelViewTypeResolver.resolveViewType(items.get(position));
    }

    public void setItems(List<CancelItem> items) {
        this.items = items;
    }
}
