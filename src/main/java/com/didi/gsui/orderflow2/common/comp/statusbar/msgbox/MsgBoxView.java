/*
 * A LinearLayout message box that inflates a container holding a text and an icon, and tints the
 * icon white. Container clicks go to the MsgBoxPresenter given through setPresenter. The presenter
 * drives the text, visibility and clickability through MsgBoxContract.
 */
package com.didi.gsui.orderflow2.common.comp.statusbar.msgbox;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didiglobal.driver.util.ViewTextUtils;

public class MsgBoxView extends LinearLayout implements MsgBoxContract {

    private LinearLayout msgContainer;
    private TextView msgText;
    private ImageView msgIcon;
    /**
     * Set by MsgBoxViewFactory.bindView; onMsgClick assumes it is set before the container can be
     * clicked.
     */
    private MsgBoxPresenter presenter;

    public MsgBoxView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflateLayout(context, this);
    }

    private void inflateLayout(Context context, ViewGroup parent) {
        inflate(context, R.layout.layout_statusbar_msgbox, parent);
        msgContainer = findViewById(R.id.msg);
        msgText = findViewById(R.id.msg_text);
        msgIcon = findViewById(R.id.msg_icon);
        // Tints the icon's drawable once, at inflation.
        msgIcon.getDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        msgContainer.setOnClickListener(this::onMsgClick);
    }

    @Override
    public void setMsg(String text) {
        // Visibility is decided from the raw text; a null text is shown as empty.
        msgContainer.setVisibility(ViewTextUtils.isBlank(text) ? GONE : VISIBLE);
        // Braces are stripped from the shown text, so "Go {now}" becomes "Go now".
        text = text == null ? "" : text.replace("{", "");
        text = text.replace("}", "");
        msgText.setText(text);
    }

    @Override
    public void setMsgClickable(boolean clickable) {
        msgContainer.setClickable(clickable);
        // The icon appears only when the box is clickable, marking it as actionable.
        msgIcon.setVisibility(clickable ? VISIBLE : GONE);
    }

    public MsgBoxView(Context context,
                      @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MsgBoxView(Context context,
                      @Nullable AttributeSet attrs,
                      int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setMsgVisible(int visible) {
        // Takes View visibility constants; the value holds until the next setMsg recomputes
        // visibility.
        msgContainer.setVisibility(visible);
    }

    @Override
    public void setPresenter(MsgBoxPresenter presenter) {
        this.presenter = presenter;
    }

    private void onMsgClick(View view) {
        presenter.onMsgClick();
    }
}
