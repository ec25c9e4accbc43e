/*
 * A dialog fragment whose content is described by a FreeDialogParam.Config built up through the
 * nested Builder. The Builder collects components, orientation, cancel flags and up to two buttons
 * into the config. build() creates the fragment and a FreeDialogParam that holds both the config
 * and the dialog; that object supplies the content view in onCreateView and is passed the onStart
 * call. show substitutes a fixed tag when none is given.
 */
package com.didi.sdk.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.didi.sdk.view.BaseDialogFragment;

/**
 * 可自由配置UI的弹窗,{@link FreeDialogParam}
 *
 * 代码使用{@link Builder}构造Dialog，使用方法{@link #show(FragmentManager, String)}显示自身
 * 先使用Builder的构造方法{@link Builder#Builder(Context)}传入Context
 * 然后使用{@link Builder#addComponent(FreeDialogParam.Component)}和{@link Builder#setOrientation(FreeDialogParam.Orientation)}进行配置
 * 最后{@link Builder#build()}方法构建出对话框对象
 */
public class FreeDialog extends BaseDialogFragment {

    /**
     * Set only by Builder.build(); onCreateView and onStart call it directly, so instances must
     * come from the Builder.
     */
    private FreeDialogParam params;
    private FreeDialogParam.Config config;

    /**
     * 可自由布局的弹窗的构造器，使用链式调用+最终{@link #build()}对象
     */
    public static class Builder {

        private FreeDialogParam.Config config;

        public Builder(@NonNull Context context) {
            config = new FreeDialogParam.Config();
            config.context = context;
        }

        /**
         * The button is created on first use, so text can be set without adding a button first;
         * later calls reuse the same button.
         */
        private FreeDialogParam.Button ensurePrimaryButton() {
            if (config.primaryButton == null) {
                config.primaryButton = new FreeDialogParam.Button.Builder().build();
            }
            return config.primaryButton;
        }

        /**
         * Centered gravity is applied only when the button is created here.
         */
        private FreeDialogParam.Button ensureSecondaryButton() {
            if (config.secondaryButton == null) {
                config.secondaryButton = new FreeDialogParam.Button.Builder().build();
                config.secondaryButton.gravity = Gravity.CENTER;
            }
            return config.secondaryButton;
        }

        /**
         * 添加文本内容 ,可以设置是否作为标题展示，以及回调
         * @param content 文本内容
         * @param asTitle 是否作为标题
         * @param callback 回调
         * @return Builder对象
         */
        public Builder addTextContent(CharSequence content, boolean asTitle, FreeDialogParam.Callback callback) {
            // Wraps the text in a Component and adds it the same way addComponent does.
            FreeDialogParam.Component.Builder builder = new FreeDialogParam.Component.Builder(content)
                    .setCallback(callback);
            if (asTitle) {
                builder.setAsTitle();
            }
            this.addComponent(builder.build());
            return this;
        }

        /**
         * 添加内容部件
         * @param component 部件{@link FreeDialogParam.Component}
         * @return Builder对象
         */
        public Builder addComponent(@NonNull FreeDialogParam.Component component) {
            config.components.add(component);
            return this;
        }

        /**
         * 设置对话框的展示方向，见{@link FreeDialogParam.Orientation}
         * @param orientation 方向
         * @return Builder对象
         */
        public Builder setOrientation(@NonNull FreeDialogParam.Orientation orientation) {
            config.orientation = orientation;
            return this;
        }

        /**
         * 设置弹窗是否可取消,参考{@link android.app.Dialog#setCancelable(boolean)}
         * @param cancelable 是否可取消
         * @return Builder对象
         */
        public Builder setCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        /**
         *
         * @param cancel 点击窗口外部是否可以关闭
         * @return Builder对象
         */
        public Builder setCanceledOnTouchOutside(boolean cancel) {
            config.canceledOnTouchOutside = cancel;
            return this;
        }

        /**
         * 设置主按钮文本
         * @param text 文本
         * @return Builder对象
         */
        public Builder setPrimaryButtonText(@Nullable CharSequence text) {
            // A null text is accepted, and the primary button is still created.
            ensurePrimaryButton().text = text;
            return this;
        }

        /**
         * 设置次按钮文本
         * @param text 文本
         * @return Builder对象
         */
        public Builder setSecondaryButtonText(@Nullable CharSequence text) {
            ensureSecondaryButton().text = text;
            return this;
        }

        /**
         * 创建弹窗对象
         * @return 弹窗对象
         */
        public FreeDialog build() {
            // dialog.config refers to the builder's own Config object; it is not copied.
            final FreeDialog dialog = new FreeDialog();
            dialog.params = new FreeDialogParam(this.config,dialog);
            dialog.config = this.config;
            return dialog;
        }
    }


    /**
     * Fragments need a public no-argument constructor; callers should use Builder, which also sets
     * params.
     */
    @Deprecated
    public FreeDialog() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is removed before the content view is returned, matching the
        // STYLE_NO_TITLE style set in onCreate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return params.getContentView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Lets params act once the dialog has started.
        params.onStart();
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // A null or empty tag is replaced by a fixed default tag.
        final String targetTag = TextUtils.isEmpty(tag) ? "__didi_FreeDialog" : tag;
        super.show(manager, targetTag);
    }
}
