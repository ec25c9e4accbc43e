package com.didi.beatles.im.views.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import im.commonword.AddCommonWordContract;
import im.commonword.AddCommonWordPanel;

/**
 * The chat's dialog that adds a common word: a page over the chat whose content and steps are its
 * panel's (AddCommonWordContract); the text it opens with is the message the driver offered to keep.
 */
public class IMAddCommonWordDialog extends FragmentActivity {
    private static final String EXTRA_BUSINESS_ID = "business_id";
    private static final String EXTRA_TEXT = "text";
    private static final String EXTRA_SUPPORT_IMAGE = "support_image";
    private static final String EXTRA_SKIN_URL = "skin_url";
    private static final String EXTRA_JUMP_URL = "jump_url";
    private static final String EXTRA_SKIN_ID = "skin_id";
    private static final String EXTRA_WORD_TYPE = "word_type";
    private static final String EXTRA_DYNAMIC_ID = "dynamic_id";
    private static final String EXTRA_WATERMARK = "watermark";

    /** A common word: its text and the kind of words it is kept among. */
    public static class CommonWord {
        public final String text;
        public final int wordTag;

        public CommonWord(String text, int wordTag) {
            this.text = text;
            this.wordTag = wordTag;
        }
    }

    public String initialText;
    public int wordTag;
    private AddCommonWordContract contract;

    public static void show(Activity activity, int businessId, @Nullable String text, int supportImage,
                            @Nullable String skinUrl, @Nullable String jumpUrl, int skinId, int commonWordType,
                            int dynamicId, @Nullable String watermark) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, IMAddCommonWordDialog.class)
                .putExtra(EXTRA_BUSINESS_ID, businessId)
                .putExtra(EXTRA_TEXT, text)
                .putExtra(EXTRA_SUPPORT_IMAGE, supportImage)
                .putExtra(EXTRA_SKIN_URL, skinUrl)
                .putExtra(EXTRA_JUMP_URL, jumpUrl)
                .putExtra(EXTRA_SKIN_ID, skinId)
                .putExtra(EXTRA_WORD_TYPE, commonWordType)
                .putExtra(EXTRA_DYNAMIC_ID, dynamicId)
                .putExtra(EXTRA_WATERMARK, watermark);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialText = getIntent().getStringExtra(EXTRA_TEXT);
        wordTag = getIntent().getIntExtra(EXTRA_WORD_TYPE, 0);
        contract = new AddCommonWordPanel();
        setContentView(contract.getLayoutId());
        contract.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        contract.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        contract.release();
        super.onDestroy();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /** The close mark: the dialog goes without a word. */
    public void closeDialog() {
        dismissDialog();
    }

    /** The dialog goes, and the keyboard with it. */
    public void dismissDialog() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        finish();
    }
}
