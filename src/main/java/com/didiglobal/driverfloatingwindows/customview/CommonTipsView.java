/*
 * Builds a floating tips card from a FloatWindowConfig. The base constructor inflates the layout
 * and looks up its views, then the constructor stores the config and binds header, title, line
 * image, subtitle, content and buttons from it. config.gravity decides which button bar is shown
 * and which buttons in it are used. Button and close clicks go to config.view as listener calls
 * and are logged through FloatCardTracker, and close also hides the window.
 */
package com.didiglobal.driverfloatingwindows.customview;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.didiglobal.driverfloatingwindows.R;

import floatwindow.DriverFloatViewManager;
import floatwindow2.FloatWindowConfig;
import app.gesture.ViewGestureCallback;
import app.gesture.ViewGestureHandler;
import app.overlay.FloatCardTracker;

public class CommonTipsView extends BaseCountDownView implements View.OnClickListener {

    private View rootView;

    private View headerView;

    private TextView countDownText;

    private View firstButtonBar;
    private View secondButtonBar;

    private FloatWindowConfig  config;
    /**
     * config is assigned only after super returns, so initView sees it as null and all
     * config-based binding waits for bindViews.
     */
    public CommonTipsView(Context context, FloatWindowConfig config) {
        super(context);
        this.config = config;
        bindViews();
    }

    /**  不同展示类型绑定button  */
    private void bindButtons(Resources resources) {
        // Gravity 0 hides both bars, 1 and 2 show the second bar and 3 shows the first; any other
        // value leaves both bars as inflated.
        switch (config.gravity) {
            case 0:
                firstButtonBar.setVisibility(GONE);
                secondButtonBar.setVisibility(GONE);
                break;
            case 1:
            case 2:
                firstButtonBar.setVisibility(GONE);
                secondButtonBar.setVisibility(VISIBLE);
                break;
            case 3:
                firstButtonBar.setVisibility(VISIBLE);
                secondButtonBar.setVisibility(GONE);
                break;
        }
        TextView btn = null;
        TextView subBtn = null;
        // Gravity 0 returns here with no buttons bound, so neither button gets a click listener.
        switch (config.gravity) {
            case 0:
                return;
            case 3:
                btn = firstButtonBar.findViewById(R.id.btn);
                subBtn = firstButtonBar.findViewById(R.id.subBtn);
                break;
            case 1:
            case 2:
                btn = secondButtonBar.findViewById(R.id.btn);
                subBtn = secondButtonBar.findViewById(R.id.subBtn);
                break;
        }
        // A null or empty buttonText hides btn; otherwise iconRes, buttonColorRes and elevation,
        // each only when nonzero, set its background, text color and text size.
        if (!TextUtils.isEmpty(config.buttonText)) {
            btn.setVisibility(VISIBLE);
            btn.setText(config.buttonText);
            if(config.iconRes != 0){
                btn.setBackground(resources.getDrawable(config.iconRes));
            }
            if(config.buttonColorRes != 0){
                btn.setTextColor(resources.getColor(config.buttonColorRes));
            }
            if(config.elevation != 0){
                btn.setTextSize(config.elevation);
            }

            btn.setOnClickListener(this);
        } else {
            btn.setVisibility(GONE);
        }
        // type 1 shows no second button
        if (config.gravity != 1 && !TextUtils.isEmpty(config.subText)) {
            subBtn.setVisibility(VISIBLE);
            subBtn.setText(config.subText);
            if(config.bgDrawableRes != 0){
                subBtn.setBackground(resources.getDrawable(config.bgDrawableRes));
            }
            if(config.strokeColorRes != 0){
                subBtn.setTextColor(resources.getColor(config.strokeColorRes));
            }
            if(config.strokeWidth != 0){
                subBtn.setTextSize(config.strokeWidth);
            }
            subBtn.setOnClickListener(this);
        } else {
            subBtn.setVisibility(GONE);
        }
    }

    private void bindViews() {
        Resources resources = getContext().getResources();
        // A resource id of 0 means unset, so each color or drawable field is applied only when it
        // is nonzero.
        if(config.backgroundColorRes != 0){
            headerView.setBackgroundColor(resources.getColor(config.backgroundColorRes));
        }
        if(config.backgroundImage != null){
            ((ImageView) headerView.findViewById(R.id.image)).setImageBitmap(config.backgroundImage);
        }
        // The header's close view gets this listener for every gravity, including 0.
        headerView.findViewById(R.id.close).setOnClickListener(this);

        // float window title
        if(config.icon != null){
            ((ImageView) rootView.findViewById(R.id.logo)).setImageBitmap(config.icon);
        }
        if(!TextUtils.isEmpty(config.title)){
            ((TextView) rootView.findViewById(R.id.logo_text)).setText(config.title);
        }
        // 判线是否展示
        ImageView line = rootView.findViewById(R.id.delivery_card_line);
        if(config.foregroundImage != null){
            line.setVisibility(VISIBLE);
            line.setImageBitmap(config.foregroundImage);
        } else{
            line.setVisibility(GONE);
        }
        // subtitle  小标题
        TextView title = rootView.findViewById(R.id.title);
        // The subtitle is set even when it is empty; unlike content, the title view is never
        // hidden.
        title.setText(config.subtitle);
        if(config.subtitleColorRes != 0){
            title.setTextColor(resources.getColor(config.subtitleColorRes));
        }
        if(config.cornerRadius != 0){
            title.setTextSize(config.cornerRadius);
        }

        // content
        TextView content = rootView.findViewById(R.id.content);
        content.setText(config.text);
        // Content is hidden when text is null or empty, so its color and size apply only to text
        // that is shown.
        if(!TextUtils.isEmpty(config.text)){
            content.setVisibility(VISIBLE);
            if(config.textColorRes != 0){
                content.setTextColor(resources.getColor(config.textColorRes));
            }
            if(config.textSize != 0){
                content.setTextSize(config.textSize);
            }
        }else{
            content.setVisibility(GONE);
        }

        // button for float window
        bindButtons(resources);
    }

    @Override
    protected void initView(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.float_view_delivery_bill2, this);
        headerView = rootView.findViewById(R.id.header);
        countDownText = rootView.findViewById(R.id.countdown);
        firstButtonBar = rootView.findViewById(R.id.first_btn_bar);
        secondButtonBar = rootView.findViewById(R.id.second_btn_bar);
        // gesture operation codes
        new ViewGestureHandler<>(headerView, new ViewGestureCallback() {
            @Override
            public void onFling() {
                FloatCardTracker.logGestureOperation(10003);
            }

            @Override
            public void onScaleEnd() {
                FloatCardTracker.logGestureOperation(10004);
            }

            @Override
            public void onSingleTapConfirmed() {
                FloatCardTracker.logGestureOperation(10001);
            }

            @Override
            public void onDoubleTap() {
                FloatCardTracker.logGestureOperation(10002);
            }
        }).attach();

    }

    @Override
    public void onClick(View v) {
        if(config == null){
            return ;
        }
        int id = v.getId();
        if (id == R.id.btn || id == R.id.subBtn) {
            if(config.view != null){
                config.view.onButtonClick(id == R.id.btn ? BTN_OPER_TYPE.FIRST_OPER : BTN_OPER_TYPE.SECOND_OPER);
            }
            FloatCardTracker.logCardButtonClick(config.category, id == R.id.btn ? 10001 : 10002);
        } else if (id == R.id.close) {
            // countDownSeconds is read after this call returns, and onDetachedFromWindow zeroes
            // it, so the reported value depends on whether hiding has already detached the view.
            DriverFloatViewManager.getInstance(getContext()).hideCustomView2();
            if(config.view != null){
                // 3: closed without action
                config.view.onAction(3, countDownSeconds);
            }
            FloatCardTracker.logCardButtonClick(config.category, 10000);
        }
    }

    @Override
    protected TextView getCountDownTv() {
        return countDownText;
    }

    @Override
    protected View getMyRootView() {
        return rootView;
    }
}
