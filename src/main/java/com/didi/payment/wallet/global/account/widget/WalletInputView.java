/*
 * Labelled single-line text field built from an inflated layout, with a delete button that clears
 * the text and an underline whose colour follows focus. The constructors inflate the layout and
 * wire the listeners. Callers then set the title, input type and maximum length through
 * initConfig, and can read or write the text and attach their own watchers. Focus and text changes
 * both update the delete button's visibility, so it can change from either path.
 */
package com.didi.payment.wallet.global.account.widget;

import com.didi.payment.wallet.R;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class WalletInputView extends RelativeLayout {
    private TextView mTitleTv;
    private ImageView mDeleteBtn;
    private EditText mInputEt;
    private View mBottomLine;
    /**
     * Kept so setFilter can rebuild the length limit; it stays 0 until initConfig runs.
     */
    private int mMaxSize;

    public WalletInputView(Context context) {
        this(context, null);
    }

    public WalletInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WalletInputView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * When focused, the delete button only appears if there is text and is otherwise left as it
     * was; losing focus always hides it.
     */
    private void changeSurface(boolean isFocus) {
        if (isFocus) {
            if (!TextUtils.isEmpty(mInputEt.getText().toString())) {
                mDeleteBtn.setVisibility(View.VISIBLE);
            }
            mBottomLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_247EF1));
        } else {
            mDeleteBtn.setVisibility(View.GONE);
            mBottomLine.setBackgroundColor(getContext().getResources().getColor(R.color.color_EEEEEE));
        }
    }

    private void init(Context context) {
        // The layout is attached to this view, so the findViewById calls below search its children
        // and must come after the inflate.
        LayoutInflater.from(context).inflate(R.layout.drouter_wallet_create_account_input, this, true);
        mTitleTv = findViewById(R.id.title_tv);
        mDeleteBtn = findViewById(R.id.delete_btn);
        mInputEt = findViewById(R.id.input_et);
        mBottomLine = findViewById(R.id.bottom_line);
        // The listeners use the fields set just above, so wiring them earlier would dereference
        // nulls.
        initListener();
    }

    private void initListener() {
        mDeleteBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mInputEt.setText("");
            }
        });
        mInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every text change, including setInputString and the delete click,
                // whether or not the field has focus, so clearing the text hides the button.
                if (TextUtils.isEmpty(mInputEt.getText().toString())) {
                    mDeleteBtn.setVisibility(View.GONE);
                } else {
                    mDeleteBtn.setVisibility(View.VISIBLE);
                }
            }
        });
        mInputEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                changeSurface(isFocus);
            }
        });
    }

    public void initConfig(String title, int inputMaxSize, int inputType) {
        mTitleTv.setText(title);
        mInputEt.setInputType(inputType);
        // setFilters replaces every existing filter, so calling initConfig after setFilter drops
        // the custom filter.
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputMaxSize)});
        mMaxSize = inputMaxSize;
    }

    public String getInputString() {
        return mInputEt.getText().toString();
    }

    public void setInputString(String value) {
        mInputEt.setText(value);
    }

    public void setFilter(InputFilter filter) {
        // The length limit is re-added because setFilters replaces the array. Before initConfig,
        // mMaxSize is 0, so LengthFilter(0) would reject all typed input.
        mInputEt.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(mMaxSize)});
    }

    /**
     * 设置文本变更监听器
     */
    public void setTextChangeListener(TextWatcher watcher) {
        // Adds to the watchers rather than replacing them, so the internal delete-button watcher
        // keeps running.
        this.mInputEt.addTextChangedListener(watcher);
    }
}
