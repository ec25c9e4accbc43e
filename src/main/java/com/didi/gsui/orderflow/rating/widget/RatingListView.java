/*
 * Wraps a ListView inflated from a layout and toggles a floating view from the list's scroll
 * callback. init runs from each constructor, finds the list and the floating view, and installs
 * the scroll listener; setAdapter later hands a RatingTagAdapter to the list. The floating view
 * stays visible while any item is off screen or the last item is cut off at the bottom, and is
 * hidden once every item fits.
 */
package com.didi.gsui.orderflow.rating.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.rating.RatingTagAdapter;

public class RatingListView extends RelativeLayout {


    private ListView listView;
    private RatingTagAdapter ratingAdapter;

    public RatingListView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(2131494229, this, true);
        listView = (ListView) contentView.findViewById(2131299632);
        final View floatingView = contentView.findViewById(2131297667);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Every item has a child view only when all are on screen; then the last child's
                // bottom edge decides, e.g. a bottom of 820 in a list 800 high means the last item
                // is clipped and the floating view shows.
                if (visibleItemCount == totalItemCount) {
                    View lastChildItem = listView.getChildAt(visibleItemCount - 1);
                    // getChildAt returns null when the list has no children yet, such as with an
                    // empty adapter; visibility is then left as it was.
                    if (lastChildItem == null) {
                        return;
                    }
                    int lastChildBottom = lastChildItem.getBottom();
                    int listViewHeight = listView.getHeight();
                    if (lastChildBottom > listViewHeight) {
                        floatingView.setVisibility(VISIBLE);
                    } else {
                        floatingView.setVisibility(GONE);
                    }
                } else {
                    floatingView.setVisibility(VISIBLE);
                }
            }

        });
    }

    public void setAdapter(RatingTagAdapter ratingTagAdapter) {
        this.ratingAdapter = ratingTagAdapter;
        if (listView != null) {
            listView.setAdapter(ratingAdapter);
        }
    }

    public RatingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
}
