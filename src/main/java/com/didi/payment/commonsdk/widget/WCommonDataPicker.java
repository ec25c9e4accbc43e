/*
 * Turns the base picker into a single-column string chooser with a head bar (title and cancel) and
 * a bottom bar (confirm). initView inflates both bars, wires their clicks, runs the base setup and
 * then applies any title or confirm text stored earlier. The public setters store text and push it
 * to the views only once those exist, so they can be called before or after initView. setWheelData
 * feeds one column of labels, and setOnSelectListener reports the chosen index and label from the
 * first column.
 */
package com.didi.payment.commonsdk.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.didi.payment.commonsdk.R;
import com.didi.sdk.util.StringUtils2;
import com.didi.sdk.view.SimpleWheelPopup;
import com.didi.sdk.view.picker.FreePicker;
import com.didi.sdk.view.picker.PickerLabel;
import com.didi.sdk.view.picker.PickerListener;

import java.util.ArrayList;
import java.util.List;

import app.util11.CollectionChecks;

/**
 * Single-column picker over a list of strings, with a title head and a confirm bottom bar.
 */
public class WCommonDataPicker extends FreePicker {

    private TextView mTitleView;
    private TextView mConfirmView;
    private String title;
    private String confirm;

    @Override
    protected void initView() {
        View headView = LayoutInflater.from(this.getContext())
                .inflate(R.layout.wallet_common_picker_head, null);
        setHeadView(headView);
        View bottom = LayoutInflater.from(this.getContext())
                .inflate(R.layout.wallet_common_picker_bottom, null);
        setBottomView(bottom);
        // These views stay null until initView runs; the private setTitle and setConfirm check for
        // that before writing text.
        mTitleView = headView.findViewById(R.id.picker_title);
        mConfirmView = bottom.findViewById(R.id.picker_action);
        headView.findViewById(R.id.title_cancel)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
        mConfirmView
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirm runs confirmSelectAndCallback and then dismisses, while cancel
                        // only dismisses and reports nothing.
                        confirmSelectAndCallback();
                        dismiss();
                    }
                });
        super.initView();
        // Applies text saved by setTitle(String) or setConfirm(String) calls made before the views
        // were inflated.
        setTitle();
        setConfirm();
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
        setConfirm();
    }


    public void setTitle(String title) {
        this.title = title;
        setTitle();
    }


    public void setWheelData(List<String> dataArr) {
        // A null or empty list is ignored, leaving any earlier picker data in place. For example,
        // ["A","B"] becomes the single column [[A,B]].
        if (!CollectionChecks.isCollectionEmpty(dataArr)) {
            List<PickerLabel> dataSource = new ArrayList<>(dataArr.size());
            for (String data : dataArr) {
                dataSource.add(new PickerLabel(data));
            }
            List<List<PickerLabel>> datas = new ArrayList<>();
            datas.add(dataSource);
            setPickerData(datas);
        }
    }

    /**
     * Null or empty text leaves the label from the layout unchanged.
     */
    private void setConfirm() {
        if (mConfirmView != null) {
            if (!StringUtils2.isEmpty(confirm)) {
                mConfirmView.setText(confirm);
            }
        }
    }

    private void setTitle() {
        if (mTitleView != null) {
            if (!StringUtils2.isEmpty(title)) {
                mTitleView.setText(title);
            }
        }
    }

    public void setOnSelectListener(final SimpleWheelPopup.WheelSelectListener onSelectListener) {
        setPickerListener(new PickerListener<PickerLabel>() {
            @Override
            public void onResult(List<PickerLabel> dataRst, int[] indexs) {
                // Only the first column is read. With data ["A","B"] and "B" chosen, the listener
                // gets index 1 and label "B". A null listener means the result is dropped.
                if (dataRst.size() > 0 && indexs.length > 0) {
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(indexs[0], dataRst.get(0).getLabel());
                    }
                }

            }
        });
    }
}
