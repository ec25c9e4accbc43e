/*
 * A confirmation dialog that sits at the bottom of the screen. The constructor inflates the layout
 * and sets up click handling once. Each setContent variant then stores the texts and listener,
 * binds them to the views and shows the dialog at once, unless the context is an Activity that is
 * finishing or destroyed. An empty button text hides that button, a non-null checkbox text shows a
 * toggle whose state is read back through isChecked, and button or close clicks go by view id to
 * the listener, or just dismiss the dialog when there is no listener.
 */
package app.mapdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

@Deprecated
public class ConfirmDialog extends Dialog implements View.OnClickListener {

    /**
     * Base listener with a single no-op hook; onClick calls it when the center button is pressed,
     * so a subclass overrides it to handle that button.
     */
    public static class ConfirmDialogListener2 {

        public void onDialogShow(ConfirmDialog dialog) {
        }
    }

    /**
     * Implementations must handle left and right clicks, while close is optional because its
     * default does nothing. None of these handlers is followed by a dismiss, so an implementation
     * that wants the dialog closed calls dismiss on the dialog it receives.
     */
    public static abstract class ConfirmDialogListener extends ConfirmDialogListener2 {

        public void onCloseClick(ConfirmDialog dialog) {
        }

        public abstract void onLeftButtonClick(ConfirmDialog dialog);

        public abstract void onRightButtonClick(ConfirmDialog dialog);


    }

    private TextView titleView;
    private TextView contentView;
    private Button leftButton;
    private Button rightButton;
    private Button centerButton;

    private ImageView checkboxIcon;
    private TextView checkboxView;
    /**
     * Set to GONE as a whole whenever either the left or the right text is empty.
     */
    private View buttonContainer;
    private View checkboxLayout;

    /**
     * Wired to onClick in initViews; its visibility is changed only by showCloseIcon.
     */
    private ImageView closeIcon;

    /**
     * Texts from the most recent setContent call, read by bindContent.
     */
    private CharSequence titleText;
    private CharSequence contentText;
    private CharSequence leftButtonText;
    private CharSequence rightButtonText;
    private CharSequence centerButtonText;
    private CharSequence checkboxText;


    /**
     * When null, every click only dismisses the dialog.
     */
    private ConfirmDialogListener actionCallback;
    /**
     * Flipped by taps on the checkbox icon; it starts false and setContent does not reset it, so a
     * reused dialog keeps the last state.
     */
    private boolean checked;

    /**
     * Works at any time after construction, before or after setContent, because closeIcon is
     * looked up in initViews.
     */
    public void showCloseIcon() {
        closeIcon.setVisibility(View.VISIBLE);
    }


    /**
     * All views are looked up here, so setters such as setLeftButtonEnabled and showCloseIcon can
     * be used before setContent.
     */
    public ConfirmDialog(Context context) {
        super(context, 2131886428);
        initViews();
    }

    /**
     * 确认弹窗内容
     *
     * @param title
     * @param content
     * @param leftButtonText
     * @param listener
     */
    public void setContentWithLeftButton(CharSequence title,
                                         CharSequence content,
                                         CharSequence leftButtonText,
                                         ConfirmDialogListener listener) {
        // Passes null for the center, right and checkbox texts, so bindContent sets the right
        // button and the whole button container to GONE and hides the checkbox row.
        setContent(
                title,
                content,
                leftButtonText,
                null,
                null,
                null,
                listener);
    }

    /**
     * Shows both left and right buttons when both texts are non-empty, with no center button or
     * checkbox.
     */
    public void setContentWithRightButton(CharSequence title,
                                          CharSequence content,
                                          CharSequence leftButtonText,
                                          String rightButtonText,
                                          ConfirmDialogListener listener) {
        setContent(
                title,
                content,
                leftButtonText,
                null,
                rightButtonText,
                null,
                listener);
    }

    /**
     * Like the two-button form, plus a checkbox row whenever checkboxText is non-null, even if it
     * is empty, since bindContent tests only for null there.
     */
    public void setContentWithCheckbox(CharSequence title,
                                       CharSequence content,
                                       CharSequence leftButtonText,
                                       CharSequence rightButtonText,
                                       CharSequence checkboxText,
                                       ConfirmDialogListener listener) {
        setContent(
                title,
                content,
                leftButtonText,
                null,
                rightButtonText,
                checkboxText,
                listener);
    }

    /**
     * Can be called before or after setContent, because bindContent never changes the enabled
     * state.
     */
    public void setLeftButtonEnabled(boolean enabled) {
        leftButton.setEnabled(enabled);
    }

    /**
     * 设置弹窗问题文案内容，回调和按钮文案
     *
     * @param title
     * @param content
     * @param leftButtonText
     * @param centerButtonText
     * @param rightButtonText
     */
    public void setContent(CharSequence title,
                           CharSequence content,
                           CharSequence leftButtonText,
                           CharSequence centerButtonText,
                           CharSequence rightButtonText,
                           CharSequence checkboxText,
                           ConfirmDialogListener actionCallback) {
        // Every field is overwritten on each call, so texts from an earlier call do not carry
        // over.
        this.titleText = title;
        this.contentText = content;
        this.leftButtonText = leftButtonText;
        this.centerButtonText = centerButtonText;
        this.rightButtonText = rightButtonText;
        this.actionCallback = actionCallback;
        this.checkboxText = checkboxText;
        // Binding runs before showing so the dialog first appears with the new texts.
        bindContent();
        // Each setContent call also shows the dialog, so no separate show call is needed.
        showIfAllowed();
    }


    /**
     * For the left, right and container views, visibility only ever goes to GONE here: a later
     * non-empty text sets the label but does not make them visible again. The center button is
     * only ever made visible. Example: left "OK" and right null give a labelled left button, a
     * GONE right button and a GONE container.
     */
    private void bindContent() {
        titleView.setText(titleText);
        contentView.setText(contentText);
        if (leftButtonText != null && leftButtonText.length() > 0) {
            leftButton.setText(leftButtonText);
        } else {
            buttonContainer.setVisibility(View.GONE);
            leftButton.setVisibility(View.GONE);
        }
        if (centerButtonText != null && centerButtonText.length() > 0) {
            centerButton.setText(centerButtonText);
            centerButton.setVisibility(View.VISIBLE);
        }
        if (rightButtonText != null && rightButtonText.length() > 0) {
            rightButton.setText(rightButtonText);
        } else {
            buttonContainer.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }
        if (checkboxText != null) {
            checkboxView.setText(checkboxText);
            checkboxLayout.setVisibility(View.VISIBLE);
            // A new listener replaces the old one on every bind; each tap flips checked and swaps
            // the icon image to match.
            checkboxIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checked) {
                        checkboxIcon.setImageResource(2131231924);
                        checked = false;
                    } else {
                        checkboxIcon.setImageResource(2131231951);
                        checked = true;
                    }
                }
            });
        } else {
            checkboxLayout.setVisibility(View.GONE);
        }
        // The body layout is looked up after the texts are bound and passed to the subclass hook
        // before the dialog is shown.
        LinearLayout vg = findViewById(2131297913);
        onBodyInflated(vg);
    }

    /**
     * Hook for subclasses to add to the body; it runs on every bind, so it runs again each time
     * setContent is called.
     */
    protected void onBodyInflated(LinearLayout vg) {

    }


    /**
     * 展示弹窗
     */
    private void showIfAllowed() {
        // If the context is an Activity that is finishing or destroyed, showing is skipped
        // silently; any other context goes straight to show.
        if (getContext() instanceof Activity
                && isActivityGone((Activity) getContext())) {
            return;
        }
        // An exception from show is printed and swallowed, so the caller gets no signal that the
        // dialog did not appear.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs from the constructor, before any subclass fields are initialised. An override that
     * skips these lookups leaves the fields null for every later call.
     */
    protected void initViews() {
        setContentView(2131493347);
        titleView = findViewById(R.id.title);
        closeIcon = findViewById(2131297123);
        contentView = findViewById(R.id.content);
        leftButton = findViewById(2131297234);
        centerButton = findViewById(2131299871);
        rightButton = findViewById(2131296910);
        buttonContainer = findViewById(2131296773);
        // The left, center, right and close views all share this class's onClick.
        leftButton.setOnClickListener(this);
        centerButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        checkboxLayout = findViewById(2131300111);
        checkboxView = findViewById(2131300110);
        checkboxIcon = findViewById(2131300109);
        closeIcon.setOnClickListener(this);
    }


    /**
     * With no listener, any tap dismisses the dialog. With a listener, the view id picks the
     * handler and nothing is dismissed here; the center button maps to onDialogShow.
     */
    @Override
    public void onClick(View v) {
        if (actionCallback == null) {
            dismiss();
        } else {
            if (v.getId() == 2131297234) {
                actionCallback.onLeftButtonClick(this);
            } else if (v.getId() == 2131299871) {
                actionCallback.onDialogShow(this);
            } else if (v.getId() == 2131296910) {
                actionCallback.onRightButtonClick(this);
            } else if (v.getId() == 2131297123) {
                actionCallback.onCloseClick(this);
            }
        }
    }

    /**
     * Runs on each start: the window takes full width and wraps its height, anchored to the
     * bottom.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    /**
     * Keeps back-key cancel and outside-touch cancel in step, so setCancelable(false) also blocks
     * taps outside the dialog.
     */
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        setCanceledOnTouchOutside(flag);
    }


    /**
     * True once the Activity is finishing or already destroyed.
     */
    private static boolean isActivityGone(Activity activity) {
        return activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * 关闭弹窗
     */
    public void dismiss() {
        // Any exception from the framework dismiss is caught and ignored, with nothing logged.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Reflects the last tap on the checkbox icon; it is false if the checkbox was never shown or
     * never tapped.
     */
    public boolean isChecked() {
        return checked;
    }
}
