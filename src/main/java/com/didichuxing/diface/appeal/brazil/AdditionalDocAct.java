/*
 * A screen where the user picks one extra document type from a radio group and confirms the
 * choice. On confirm, the checked button's string tag is posted on the bus inside a TextHolder.
 * The screen finishes itself when a ResultCode2 event reaches its subscriber method. It reuses
 * AdditionalDocFragment's hint styling for the second option's label.
 */
package com.didichuxing.diface.appeal.brazil;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.didichuxing.diface.act.DFBaseAct;
import com.squareup.otto.Subscribe;

import bus.BusProvider;

import app.appeal.events.ResultCode2;

import app.appeal2.TextHolder;

public class AdditionalDocAct extends DFBaseAct {
    private Button mConfirmButton;
    private RadioGroup mGroup;

    @Override
    protected int getTitleResId() {
        return 2131823235;
    }

    @Override
    protected int getLayoutResId() {
        return 2131493084;
    }

    @Subscribe
    public void onAppealDoneEvent(ResultCode2 resultCode2) {
        finish();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Starts the screen with no extras, so the screen gets all of its data from resources.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, AdditionalDocAct.class));
    }

    @Override
    protected void initView() {
        mGroup = findViewById(R.id.rb_group);
        RadioButton radioButton = mGroup.findViewById(R.id.rb_2);
        String string = getString(2131823237);
        // The start index is one past the first newline, so only the text after the first line
        // gets the hint style; with no newline, indexOf gives -1 and the whole label is styled.
        AdditionalDocFragment.applyHintStyle(radioButton, string, string.indexOf('\n') + 1);

        mConfirmButton = findViewById(R.id.btn_confirm);
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton checkedButton = mGroup.findViewById(mGroup.getCheckedRadioButtonId());
                // Each radio button's tag is expected to hold its code as a String, which becomes
                // the TextHolder payload.
                String extraCode = (String) checkedButton.getTag();
                BusProvider.post(new TextHolder(extraCode));
            }
        });
    }
}
