/*
 * A fragment that offers the same radio choice of an extra document, plus a skip button. Confirm
 * posts the checked button's string tag as a TextHolder, and skip posts a TextHolder with an empty
 * string. Both buttons then pop the back stack at once, so the posted event is sent before the
 * fragment goes away. The static applyHintStyle gives a two-line radio label a smaller,
 * differently coloured second part, and AdditionalDocAct also uses it.
 */
package com.didichuxing.diface.appeal.brazil;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import bus.BusProvider;
import utils.LogUtils;
import utils.ResourceUtils;

import app.appeal2.TextHolder;

public class AdditionalDocFragment extends Fragment {
    private RadioGroup mGroup;
    private Button mConfirmButton;
    private Button mSkipButton;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(2131493390, container, false);
        mGroup = root.findViewById(R.id.rb_group);
        mConfirmButton = root.findViewById(R.id.btn_confirm);
        mSkipButton = root.findViewById(R.id.btn_skip);

        RadioButton radioButton = root.findViewById(R.id.rb_2);
        String string = getString(2131823237);
        // Styles everything after the first newline of the second option's label; if the label has
        // no newline, the whole label is styled.
        applyHintStyle(radioButton, string, string.indexOf('\n') + 1);

        // 提交选择
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadioButton checkedButton = mGroup.findViewById(mGroup.getCheckedRadioButtonId());
                String extraCode = (String) checkedButton.getTag();
                // The event is posted before the pop, so subscribers get the choice even if the
                // pop fails.
                BusProvider.post(new TextHolder(extraCode));
                popBackStackSafely();
            }
        });
        // 跳过选择
        mSkipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code carries the skip in the same event type that confirm uses.
                BusProvider.post(new TextHolder(""));
                popBackStackSafely();
            }
        });
        return root;
    }

    /**
     * Pops synchronously; if the pop throws, the exception is only logged and the fragment stays
     * on screen.
     */
    private void popBackStackSafely() {
        FragmentManager fragmentManager = getFragmentManager();
        try {
            fragmentManager.popBackStackImmediate();
        } catch (Exception e) {
            LogUtils.logException(e);
        }
    }

    /**
     * Colour and size spans both run from startIndex to the end of the string, and startIndex must
     * lie within 0..length. For example, with "ID card\nfront and back" (length 22, newline at 7)
     * and startIndex 8, characters 8 to 21 are restyled. With SPAN_EXCLUSIVE_EXCLUSIVE, text
     * inserted at either edge does not take on the style.
     */
    public static void applyHintStyle(RadioButton radioButton, String string, int startIndex) {
        int textLength = string.length();
        //从startIndex到末尾的二级说明使用单独的颜色和字号
        SpannableStringBuilder ssb = new SpannableStringBuilder(string);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColor(2131100115));
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(ResourceUtils.getDimensionPixelSize(2131165508));
        ssb.setSpan(foregroundColorSpan, startIndex, textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(absoluteSizeSpan, startIndex, textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        radioButton.setText(ssb);
    }
}
