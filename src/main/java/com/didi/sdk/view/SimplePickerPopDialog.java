/*
 * Single-wheel picker dialog with its own title, confirm and cancel buttons, configured through
 * setters before it is shown. onCreateView inflates the layout, and init then binds the views,
 * attaches the listeners, loads the items, sets the title and the preset index, and posts a
 * readiness callback used for accessibility. Confirm and cancel dismiss first and then notify the
 * PickerListener. Wheel changes go to onItemSelected when the listener also implements
 * PickerItemSelectListener and to onItemChanged2 otherwise. The back key is always consumed, and
 * it closes the dialog only when cancelable is true.
 */
package com.didi.sdk.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.R;
import androidx.fragment.app.DialogFragment;

import com.didi.sdk.view.wheel.Wheel;

import java.util.List;

public class SimplePickerPopDialog extends BaseDialogFragment {
    private List<String> items;
    // title
    private String titleText;
    // 确认
    private TextView confirmButton;
    // 取消
    private TextView cancelButton;
    // 选择的index
    private int selectedIndex;
    // 标题view
    private TextView titleView;
    // 单列滚轮的wheel
    private Wheel wheel;

    /**
     * 按返回键时是否关闭此窗口
     */
    private boolean cancelable;
    /**
     * May be null; each callback site checks it before calling.
     */
    private PickerListener listener;
    // talkback 无障碍
    private OnWheelReadyListener readyListener;

    // 确认按钮的点击事件
    private View.OnClickListener confirmClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // dismiss only posts the close through BaseDialogFragment's handler, so the listener
            // runs before the dialog actually goes away, and the index is read from the wheel at
            // click time.
            dismiss();
            if (listener != null) {
                listener.onConfirmed(wheel.getSelectedIndex());
            }
        }
    };

    // 取消按钮的点击事件
    private View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
            if (listener != null) {
                listener.onCanceled();
            }
        }
    };

    /**
     * Picker callbacks.
     */
    public interface PickerListener {
        void onConfirmed(int index);

        void onCanceled();

        void onItemChanged2(int index);
    }

    /**
     * Implementations receive the wheel view and the index on each change in place of
     * onItemChanged2.
     */
    public interface PickerItemSelectListener extends PickerListener {
        void onItemSelected(View view, int index);
    }

    /**
     * Invoked from a runnable posted to the wheel in init, so it runs later on the wheel's thread
     * rather than during view creation.
     */
    public interface OnWheelReadyListener {
        void onReady(View view);
    }


    public SimplePickerPopDialog() {
    }

    public void setData(List<String> items) {
        this.items = items;
    }

    public void setPickerListener(PickerListener listener) {
        this.listener = listener;
    }

    public void setTitle(String titleText) {
        this.titleText = titleText;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Copies items, the title and selectedIndex into the views once, so those setters only take
     * effect if they are called before the view is created.
     */
    private void init(View view) {
        // view
        confirmButton = view.findViewById(2131303523);
        cancelButton = view.findViewById(2131296907);
        // The title id comes from the imported androidx.constraintlayout R class rather than a
        // resource class of this package.
        titleView = view.findViewById(R.id.title);
        wheel = view.findViewById(2131301485);
        // listener
        confirmButton.setOnClickListener(confirmClickListener);
        cancelButton.setOnClickListener(cancelClickListener);
        // 设置item和回调
        wheel.setData(items);
        wheel.setOnItemSelectedListener(new Wheel.OnItemSelectedListener() {
            @Override
            public void onItemChanged(int index) {
                if (listener != null) {
                    if (listener instanceof PickerItemSelectListener) {
                        ((PickerItemSelectListener)listener).onItemSelected(wheel, index);
                    } else {
                        listener.onItemChanged2(index);
                    }
                }
            }
        });
        // title
        titleView.setText(titleText);
        // 默认选择
        wheel.setSelectedIndex(selectedIndex);
        // talkback 无障碍
        wheel.post(new Runnable() {
            @Override
            public void run() {
                if (readyListener != null) {
                    readyListener.onReady(wheel);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the style applies to the dialog window.
        setStyle(DialogFragment.STYLE_NORMAL, 2131886596);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // When no dialog exists, for example when the fragment is used as a plain fragment, no
        // view is created.
        if (dialog == null) {
            return null;
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 加载布局，绑定控件
        View view = inflater.inflate(2131494446, null);
        init(view);
        // 使用KeyEventListener处理返回键事件
        setKeyEventListener();
        return view;
    }

    private void setKeyEventListener() {
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                        if (cancelable) {
                            dismiss();
                        }
                        // Returning true consumes the back key, so the default Dialog cancel never
                        // runs, while every other key falls through with false.
                        return true;
                }
                return false;
            }
        });
    }
}
