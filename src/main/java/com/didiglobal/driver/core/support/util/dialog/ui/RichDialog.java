/*
 * Builds a GlobalBottomPopupWindow from the model's DialogEvleDex. The title goes to the popup
 * title, the body becomes a padded text view, and the buttons become a group of at most three.
 * Every button tap goes through the base dismissAndReport with that button's action id and link,
 * so dismissal, the link action and click logging happen together.
 */
package com.didiglobal.driver.core.support.util.dialog.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.driver.core.support.nmodel.DriverEvleDex;
import com.didiglobal.driver.core.support.util.dialog.model.DialogEvleDex;
import com.didiglobal.driver.core.support.util.dialog.model.RichDialogModel;
import com.didiglobal.ui.popup.GlobalBottomPopupWindow;
import com.didiglobal.ui.widget.GlobalButtonGroup;

import app.ui.util.ScreenUtil;

import java.util.List;

/**
 * Bottom popup built from DialogEvleDex: optional title, plain-text body and up to three buttons.
 */
public final class RichDialog extends DriverDialog {

    /**
     * Set only by the model constructor, so it is null on a recreated instance.
     */
    private DialogEvleDex evleDex;

    /**
     * A system-rebuilt instance has null evleDex and shows an empty popup until the base onCreate
     * dismisses it.
     */
    public RichDialog() {}

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Each section is added only when present. A missing title, body or button list leaves
        // that part of the popup at its default.
        Context context = requireContext();
        GlobalBottomPopupWindow window = new GlobalBottomPopupWindow(context);
        if (null != evleDex) {
            DriverEvleDex title = evleDex.mTitle;
            if (null != title) {
                window.setTitleText(true, "", false);
                window.setTitle(title.getDisplayText());
            }

            DriverEvleDex body = evleDex.mBody;
            if (null != body) {
                window.setContentView(createBodyView(context, body));
            }

            List<DialogEvleDex.Button> buttons = evleDex.mButtons;
            if (null != buttons) {
                GlobalButtonGroup buttonGroup = createButtonGroup(context, buttons);
                if (null != buttonGroup) {
                    window.setButtonGroup(buttonGroup);
                }
            }
        }

        return window;
    }

    /**
     * Wraps the text in a FrameLayout so the 16dp side margins take effect. The display text is
     * set as plain text.
     */
    @NonNull
    private View createBodyView(Context context, @NonNull DriverEvleDex bodyInfo) {
        //目前只支持文本展示样式。若有其他类型，应按需进行处理
        FrameLayout bodyRoot = new FrameLayout(context);
        TextView bodyView = new TextView(context);
        bodyView.setText(bodyInfo.getDisplayText());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = ScreenUtil.dpToPx(16.0F);
        params.rightMargin = ScreenUtil.dpToPx(16.0F);
        bodyRoot.addView(bodyView, params);
        return bodyRoot;
    }

    /**
     * Null entries are skipped and not counted. The counter sends each next non-null button to
     * slot one, two or three and stops at a fourth. For [null, A, B, C, D], A, B and C fill slots
     * one to three, D is dropped, and unionStyle(3) is used.
     */
    @Nullable
    private GlobalButtonGroup createButtonGroup(Context context, @NonNull List<DialogEvleDex.Button> buttons) {
        GlobalButtonGroup buttonGroup = null;
        int count = 0;
        GlobalButtonGroup.Builder builder = new GlobalButtonGroup.Builder(context);
        for (DialogEvleDex.Button button : buttons) {
            if (null == button) {
                continue;
            }

            ++count;
            if (count > 3) { //最多展示三个按钮
                break;
            }

            if (count >= 3) {
                builder.button3(button.mText, v -> onThirdButtonClick(button, v));
            } else if (count >= 2) {
                builder.button2(button.mText, v -> onSecondButtonClick(button, v));
            } else if (count >= 1) {
                builder.button1(button.mText, v -> onFirstButtonClick(button, v));
            }
        }
        // One, two or three buttons select union styles 0, 2 and 3. With no non-null buttons, no
        // group is built and null is returned.
        if (count > 0) {
            if (count == 1) {
                builder.unionStyle(0);
            } else if (count == 2) {
                builder.unionStyle(2);
            } else if (count == 3) {
                builder.unionStyle(3);
            }
            buttonGroup = builder.build();
        }
        return buttonGroup;
    }

    /**
     * All three slot handlers do the same thing and differ only in which builder slot they are
     * wired to.
     */
    private void onFirstButtonClick(DialogEvleDex.Button button, View v) {
        dismissAndReport(button.mActionId, button.mLink);
    }

    private void onSecondButtonClick(DialogEvleDex.Button button, View v) {
        dismissAndReport(button.mActionId, button.mLink);
    }

    private void onThirdButtonClick(DialogEvleDex.Button button, View v) {
        dismissAndReport(button.mActionId, button.mLink);
    }

    /**
     * Caches the model's DialogEvleDex for onCreateDialog, which runs after construction.
     */
    public RichDialog(@NonNull RichDialogModel dialogModel) {
        super(dialogModel);
        evleDex = dialogModel.getEvleDex();
    }
}
