/*
 * A RecyclerView that puts every adapter it is given inside a WrapRecyclerAdapter and passes
 * header and footer views to that wrapper. Header and footer calls made before setAdapter are
 * dropped, and each new setAdapter starts a wrapper with none.
 */
package com.didi.map.nav.setting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class WrapRecyclerView extends RecyclerView {

    private WrapRecyclerAdapter wrapAdapter;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addFooterView(View view){
        if(wrapAdapter != null){
            wrapAdapter.addFooterView(view);
        }
    }
    public void addHeaderView(View view){
        if(wrapAdapter != null){
            wrapAdapter.addHeaderView(view);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapAdapter = new WrapRecyclerAdapter(adapter);
        // RecyclerView receives the wrapper, not the given adapter.
        adapter = wrapAdapter;
        super.setAdapter(adapter);
    }
}
