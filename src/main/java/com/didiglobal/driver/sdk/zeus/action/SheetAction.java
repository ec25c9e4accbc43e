package com.didiglobal.driver.sdk.zeus.action;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didiglobal.driver.sdk.zeus.model.DialogModel;

/** The dialog action's content in a sheet from the bottom of the screen. */
public class SheetAction extends DialogAction {

    @Override
    protected Dialog createDialog(Context context, DialogModel model) {
        Dialog sheet = new Dialog(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(model.title);
        column.addView(title);
        TextView content = new TextView(context);
        content.setText(model.content);
        column.addView(content);
        if (model.buttons != null) {
            for (DialogModel.Button item : model.buttons) {
                Button button = new Button(context);
                button.setText(item.text);
                button.setOnClickListener(v -> onButton(item));
                column.addView(button);
            }
        }
        sheet.setContentView(column);
        sheet.getWindow().setGravity(Gravity.BOTTOM);
        return sheet;
    }
}
