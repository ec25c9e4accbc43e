/*
 * Keeps one shared stack of dialog fragments so that only the top stacked dialog shows. A push
 * makes the previous top's window fully transparent, and a pop makes the new top's window fully
 * opaque again. The windows stay attached the whole time; only their alpha changes. The deque is
 * created on the first push. Visibility stays consistent only when every push is matched by a pop
 * once that dialog goes away.
 */
package app.dialog5;

import android.app.Dialog;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.didi.global.globaluikit.dialog.LEGOBaseAlertDialogFragment;

import java.util.ArrayDeque;

/**
 * 由DialogStack管理LEGODialogFragment叠放时的展示逻辑
 * 使用这种方式记录多个Dialog实例时，推出时会有类似先内后外的Dialog移除过程
 */

public class DialogStack {
    /**
     * Null until the first push. ArrayDeque push, peek and pop all work on the head, so peek
     * returns the most recently pushed fragment.
     */
    private ArrayDeque<DialogFragment> fragmentStack;
    private final static DialogStack INSTANCE = new DialogStack();

    private DialogStack() {
    };

    public static DialogStack getInstance() {
        return INSTANCE;
    }

    /**
     * 压入栈中，同时修改上一个dialog的透明度
     */
    public void push(LEGOBaseAlertDialogFragment dialog) {
        if (fragmentStack == null) {
            fragmentStack = new ArrayDeque<>();
        }
        if (fragmentStack.size() > 0) {
            // The current head is the dialog about to be covered by the new one.
            DialogFragment preFragment = fragmentStack.peek();
            if (preFragment != null) {
                // getDialog can be null before the fragment's dialog exists or after it is gone;
                // then no alpha is changed, but the new dialog is still pushed.
                Dialog preDialog = preFragment.getDialog();
                if (preDialog != null && preDialog.getWindow() != null) {
                    @SuppressWarnings("ConstantConditions") Window window = preDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    // Alpha 0 hides the covered window without dismissing it, so pop can show it
                    // again.
                    lp.alpha = 0f; // 窗口透明度
                    window.setAttributes(lp);
                }
            }
        }
        // Pushing last matters: if it came first, peek above would return the new dialog and hide
        // it instead of the one beneath.
        fragmentStack.push(dialog);
    }

    /**
     * 移除栈顶Dialog，同时修改上一个dialog的透明度
     */
    public void pop() {
        if (fragmentStack == null) {
            return;
        }
        // ArrayDeque.pop throws on an empty deque, so extra pops are ignored here instead.
        if (fragmentStack.size() == 0) {
            return;
        }
        // Only the stack entry is removed; the popped dialog's window is not touched or dismissed
        // here.
        fragmentStack.pop();
        // Example: with C on top of B on top of A, B and A are transparent; popping C makes B the
        // head and sets its alpha to 1, while A stays hidden.
        if (fragmentStack.size() > 0) {
            DialogFragment currentFragment = fragmentStack.peek();
            if (currentFragment != null) {
                Dialog currentDialog = currentFragment.getDialog();
                if (currentDialog != null && currentDialog.getWindow() != null) {
                    @SuppressWarnings("ConstantConditions") Window window = currentDialog.getWindow();
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.alpha = 1f; // 窗口透明度
                    window.setAttributes(lp);
                }
            }
        }
    }


}
