/*
 * Search bar that inflates a layout holding an input field and a clear icon. Each text change
 * shows or hides the icon and passes the current text to the registered listener. Tapping the icon
 * empties the field and then sends null to the listener.
 */
package com.didi.sdk.global.indexbar.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * 搜索view，搜索框+取消按钮
 */
@Deprecated
public class SearchView extends RelativeLayout{
    private Context context;
    private EditText searchEditText;
    private ImageView clearButton;
    private OnSearchListener searchListener;

    public SearchView(Context context) {
        super(context);
        initView(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflation must come before the findViewById calls below, since both ids live in the
        // inflated layout.
        View.inflate(context, R.layout.search_view, this);

        searchEditText = (EditText) findViewById(R.id.search_input);
        searchEditText.addTextChangedListener(new TextWatcher() {//输入框文字监听器
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs only on later edits, by which point clearButton is assigned. For example,
                // typing "ab" shows the icon and deleting back to empty hides it.
                clearButton.setVisibility(s.length() > 0 ? VISIBLE : GONE);//输入框文字不为空时展示取消按钮
                if (searchListener != null) {
                    searchListener.onSearch(s.toString());//调用搜索回调
                }
            }
        });

        clearButton = (ImageView) findViewById(R.id.input_delete);
        clearButton.setOnClickListener(new OnClickListener() {//点击取消按钮的行为
            @Override
            public void onClick(View v) {
                // setText("") itself fires afterTextChanged, so a listener receives "" first and
                // then null.
                searchEditText.setText("");
                if (searchListener != null) {
                    searchListener.onSearch(null);
                }
            }
        });
    }

    /**
     * Only one listener is kept, and each call replaces it; passing null stops the callbacks.
     */
    public void setOnSearchListener(OnSearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * 搜索回调
     */
    public interface OnSearchListener {
        public void onSearch(String string);
    }
}
