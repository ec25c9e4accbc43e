/*
 * Drives the add-common-word dialog. bind stores the dialog, makes its window full-screen and
 * transparent, looks up the views and wires their listeners. A text watcher keeps a counter and
 * the confirm button's enabled state in step with the input, and allows 1 to 30 counted units.
 * Confirm checks the input again, posts an IMAddCustomWordEvent on the default EventBus with the
 * normalized text and the dialog's wordTag, then dismisses the dialog. Every view field stays null
 * until bind has run, and release and onActivityResult do nothing.
 */
package im.commonword;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.didi.beatles.im.event.IMAddCustomWordEvent;
import com.didi.beatles.im.utils.DeviceUtil;
import com.didi.beatles.im.views.dialog.IMAddCommonWordDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util7.DisplayUtils2;
import res.IMResource;

import org.greenrobot.eventbus.EventBus;

public class AddCommonWordPanel implements AddCommonWordContract {
    private EditText inputEdit;
    private TextView confirmButton;
    private View cancelButton;
    private View closeButton;
    private View titleBar;
    private View countBar;
    private TextView countText;
    private IMAddCommonWordDialog dialog;

    public AddCommonWordPanel() {
    }

    @Override
    public int getLayoutId() {
        return 2131493609;
    }

    /**
     * A trimmed length of at least 1 means some character above a space survives trimming, so
     * normalizeText cannot return null for text that passes here; whitespace-only text is refused
     * with a toast.
     */
    private boolean isInputValid() {
        String content = this.inputEdit.getText().toString();
        if (!TextUtils.isEmpty(content) && TextUtils.getTrimmedLength(content) >= 1) {
            return true;
        }
        this.dialog.showToast(IMResource.getString(2131823871));
        return false;
    }

    private void initViews() {
        this.closeButton = this.dialog.findViewById(R.id.ib_add_common_word_close);
        this.titleBar = this.dialog.findViewById(R.id.add_common_word_title_bar);
        this.countBar = this.dialog.findViewById(R.id.on_count_tip_title_bar);
        this.cancelButton = this.dialog.findViewById(R.id.tv_common_word_cancel);
        this.inputEdit = (EditText) this.dialog.findViewById(R.id.edt_add_common_word_input);
        this.countText = (TextView) this.dialog.findViewById(R.id.tv_add_common_word_count);
        this.countText.setText(String.format(this.dialog.getString(2131824032), 0));
        this.confirmButton = (TextView) this.dialog.findViewById(R.id.tv_common_word_confirm);
        this.confirmButton.setBackground(DisplayUtils2.getDrawable(this.dialog, IMResource.getDrawableId(2131233217)));
        ColorStateList textColors = DisplayUtils2.createColorStateList(IMResource.getColor(2131100428), IMResource.getColor(2131100429));
        this.confirmButton.setTextColor(textColors);
        // The watcher is attached before initialText is filled in, so setText also updates the
        // counter and the confirm button for the preset text.
        addTextWatcher();
        if (!TextUtils.isEmpty(this.dialog.initialText)) {
            this.inputEdit.setText(this.dialog.initialText);
            Editable editable = this.inputEdit.getText();
            this.inputEdit.setSelection(editable.length());
        }
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCommonWordPanel.this.dialog.closeDialog();
            }
        });
        // A clickable view consumes the touches it receives, so taps on the title bar are not
        // passed to views behind it.
        this.titleBar.setClickable(true);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's enabled state depends only on the counter, so the blank-after-trim
                // check has to run here before anything is posted.
                if (AddCommonWordPanel.this.isInputValid()) {
                    EventBus.getDefault().post(new IMAddCustomWordEvent(new IMAddCommonWordDialog.CommonWord(AddCommonWordPanel.this.getInputText(), AddCommonWordPanel.this.dialog.wordTag)));
                    AddCommonWordPanel.this.dialog.dismissDialog();
                }
            }
        });
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddCommonWordPanel.this.dialog.dismissDialog();
            }
        });
    }

    @Override
    public void bind(IMAddCommonWordDialog dialog) {
        // The dialog is stored first because setupWindow and initViews both read it. initViews
        // must run before requestFocus because it assigns inputEdit.
        this.dialog = dialog;
        setupWindow();
        initViews();
        this.inputEdit.requestFocus();
    }

    @Override
    public void release() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void setupWindow() {
        Window window = this.dialog.getWindow();
        window.setDimAmount(0.0f);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window fills the screen with no dim and a transparent background, so the layout
        // draws its own backdrop.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    // Trims the text and strips line breaks; returns null when nothing is left.
    private String normalizeText(String input) {
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        String content = input.trim();
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // Removes either a line feed together with any whitespace just before it, or a lone
        // carriage return. Example: "a \r\nb" loses " \r\n" and becomes "ab", while a space that
        // is not followed by a line feed stays.
        Matcher matcher = Pattern.compile("\\s*\n|\r").matcher(content);
        return matcher.replaceAll("");
    }

    private String getInputText() {
        return normalizeText(this.inputEdit.getText().toString());
    }

    private void addTextWatcher() {
        this.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is half of DeviceUtil.getTextLength's result, using integer division,
                // so a result of 7 shows 3. Empty text shows 0 without that call.
                int length = TextUtils.isEmpty(s) ? 0 : DeviceUtil.getTextLength(s.toString()) / 2;
                AddCommonWordPanel.this.countText.setText(String.format(AddCommonWordPanel.this.dialog.getString(2131824032), Integer.valueOf(length)));
                // Above 30 the counter and its bar turn selected. Confirm is enabled only for
                // counts from 1 to 30: 30 is allowed, while 0 and 31 are not.
                AddCommonWordPanel.this.countText.setSelected(length > 30);
                AddCommonWordPanel.this.countBar.setSelected(length > 30);
                AddCommonWordPanel.this.confirmButton.setEnabled(length > 0 && length <= 30);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
