/*
 * Lets the user add one safety contact, either by typing a phone number and name or by opening the
 * contacts picker from the phone field's icon. Submitting serializes the single entry to JSON with
 * Gson and sends it through ContactsManager. On success the screen returns RESULT_OK and finishes,
 * first opening an area-code screen on low-end devices when the response lists contacts needing
 * one. The submit button stays disabled while the phone field is empty. A tip popup anchored to
 * the picker icon appears on window focus until a stored flag records it, and finish dismisses it
 * and clears SafeContactsCache.
 */
package com.didi.safetoolkit.business.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.didi.safetoolkit.R;
import com.didi.safetoolkit.base.BaseVelveBexActivity;
import com.didi.safetoolkit.business.contacts.model.SfContactsManageModel;
import com.didi.safetoolkit.model.SfContactsModel;
import com.didi.safetoolkit.widget.SfCommonTitleBar;
import com.didi.safetoolkit.widget.SfTextInputLayout;
import com.didi.sdk.audiorecorder.utils.log.LogHelper;
import com.didi.sdk.util.ToastHelper;
import com.google.gson.Gson;

import fo.CameraHelper;

import analytics.Analytics;
import app.util7.DisplayUtils2;
import driver.support.KvStore;
import navigation.SafetyNavigator;

import java.util.ArrayList;

import safety.ContactsManager;

import yn.SafeContactsCache;

public class SfCanInputContactsActivity extends BaseVelveBexActivity {

    private SfTextInputLayout phoneInputLayout;
    private SfTextInputLayout nameInputLayout;
    private TextView submitButton;
    private SfCommonTitleBar titleBar;

    /**
     * Passed to the contacts picker; it is Integer.MAX_VALUE when the bundle lacks the key and
     * stays 0 when no bundle arrives.
     */
    private int threshold;

    /**
     * Rebuilt on each submit to hold exactly one entry, so repeated taps never resend earlier
     * input.
     */
    private ArrayList<SfContactsModel> contactsList;
    private PopupWindow popupWindow;

    @Override
    protected void parseBundle(@Nullable Bundle bundle) {
        if (bundle != null) {
            threshold = bundle.getInt("threshold", Integer.MAX_VALUE);
        }
    }

    @Override
    public void finish() {
        // The popup is closed before the window goes; the shared contacts cache is cleared on
        // every path through finish, including the title bar button and both success paths.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.finish();
        SafeContactsCache.clear();
    }

    @Override
    protected void initData() {
        contactsList = new ArrayList<>();
    }

    @Override
    protected int getBasicContentLayoutResId() {
        return R.layout.sf_activity_can_input_contacts;
    }

    @Override
    protected void findViews() {
        titleBar = (SfCommonTitleBar) findViewById(R.id.title_bar);
        phoneInputLayout = (SfTextInputLayout) findViewById(R.id.phone_input_layout);
        nameInputLayout = (SfTextInputLayout) findViewById(R.id.name_input_layout);
        submitButton = (TextView) findViewById(R.id.btn_submit);
    }

    @Override
    protected boolean onActivityResult(int requestCode, int resultCode, Intent intent, boolean INVERSE) {
        // Any launched screen that returns RESULT_OK with data closes this screen too, because the
        // request code is not checked.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            finish();
        }
        return super.onActivityResult(requestCode, resultCode, intent, INVERSE);
    }

    @Override
    protected boolean onBackPressedCall() {
        // While the tip popup shows, back only closes it and returns false without calling the
        // base handler.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return false;
        }
        return super.onBackPressedCall();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, but once the flag is stored later calls skip the popup; the
        // flag is written even if showing the popup threw, so a failure is not retried.
        boolean show = KvStore.getBoolean("sf_contact_info", "app_contact_pop_window_show", false);
        if (!show) {
            try {
                showTipPopup(phoneInputLayout.getFunIcon());
            } catch (Exception ex) {
                LogHelper.getInstance().log("SfCanInputContactsActivity——》", ex.getMessage());
            }
        }
        if (!show) {
            KvStore.putBoolean("sf_contact_info", "app_contact_pop_window_show", true);
        }
    }

    @Override
    protected void setListener() {
        phoneInputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        phoneInputLayout.setUseFun(true);
        focusInputDelayed(phoneInputLayout.getEditText());

        titleBar.setLeftBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contactsList.clear();
                SfContactsModel model = new SfContactsModel();
                model.phone = phoneInputLayout.getEditText().getText().toString();
                model.name = nameInputLayout.getEditText().getText().toString();
                contactsList.add(model);
                submitContacts();
            }
        });

        // Must come after setOnClickListener, because setting a click listener makes a View
        // clickable again; without this the empty form could be submitted.
        disableSubmit();

        phoneInputLayout.getFunIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The threshold from the launching bundle is passed along; a RESULT_OK with data
                // from the picker reaches onActivityResult and finishes this screen.
                SafetyNavigator.getInstance().openContactsPicker(SfCanInputContactsActivity.this,
                        1, threshold, false, true);
            }
        });
        phoneInputLayout.setTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the phone field gates the button, so an empty name is still submitted as an
                // empty string.
                if (TextUtils.isEmpty(s.toString())) {
                    disableSubmit();
                } else {
                    enableSubmit();
                }
            }
        });
    }

    @Override
    public View getFallbackView() {
        return titleBar.getLoadingFallback();
    }

    private void submitContacts() {
        // The progress dialog opened here is closed in both callbacks.
        showPDialog();
        String contactsJson = new Gson().toJson(contactsList);
        new ContactsManager().fetchContacts(false, contactsJson,
                new ContactsManager.ContactsCallback() {

                    @Override
                    public void onContactsLoaded(SfContactsManageModel model) {
                        // If the screen was closed while the request ran, the dialog and result
                        // handling are skipped.
                        if (isFinishedOrDestroyed()) {
                            return;
                        }
                        closePDialog();
                        Intent intent = null;
                        // Example: a low-end device with two contacts needing an area code opens
                        // the area-code screen and leaves intent null, while any other device
                        // always takes the else branch.
                        if (CameraHelper.isLowEndDevice(getContext()) && model != null && model.datas != null
                                && model.datas.needAreaCodeContacts != null && !model.datas.needAreaCodeContacts.isEmpty()) {
                            SafetyNavigator.getInstance().showAreaCodeContacts(SfCanInputContactsActivity.this, 0, model);

                        } else {
                            intent = new Intent();
                            Bundle bundle = new Bundle();
                            // Contacts are put under list only when the response carries them;
                            // otherwise the bundle under data is empty.
                            if (model != null && model.datas != null && model.datas.contacts != null) {
                                bundle.putSerializable("list",
                                        (ArrayList<SfContactsModel>) (model.datas.contacts));
                            }

                            intent.putExtra("data", bundle);

                        }
                        if (getContext() != null) {
                            Analytics.getInstance().trackEvent("sf_add_contacts_success");
                        }
                        // The area-code branch returns a blank intent here; both branches end with
                        // RESULT_OK and finish.
                        if (intent == null) {
                            intent = new Intent();
                        }
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onContactsResult(SfContactsManageModel model) {
                        // Failure path: the screen stays open with the user's input, and a toast
                        // appears only for a non-empty errmsg.
                        closePDialog();
                        if (model != null && getContext() != null) {
                            if (!TextUtils.isEmpty(model.errmsg)) {
                                ToastHelper.showToast(getContext(), model.errmsg);
                            }
                        }
                    }
                });
    }

    private PopupWindow showPopup(View anchor, final View.OnClickListener listener) {
        View content = LayoutInflater.from(this)
                .inflate(R.layout.sf_view_security_contant_tip, null);
        TextView msgTxt = content.findViewById(R.id.tv_msg);
        msgTxt.setText(getResources().getString(R.string.sf_security_contant_tip));

        // Measuring with unspecified specs gives the content its natural size, which becomes the
        // popup's fixed width and height.
        content.measure(0, 0);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        final PopupWindow popup = new PopupWindow(content, width, height, false);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                listener.onClick(v);
            }
        });

        popup.setBackgroundDrawable(new ColorDrawable());
        popup.setOutsideTouchable(false);
        popup.setTouchable(true);
        // The popup neither takes focus nor closes on outside touches, and the interceptor leaves
        // touches to normal handling, so the phone field keeps focus until the tip is tapped or
        // dismissed in code.
        popup.setFocusable(false);
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Offsets place the popup above the anchor and one popup width to the right; example: a
        // 40px popup, a 48px anchor and 6dp as 12px give a y offset of -100, so the popup's bottom
        // sits 12px above the anchor's top.
        popup.showAsDropDown(anchor, width, -(height + anchor.getHeight() + DisplayUtils2.dpToPx(this, 6.0F)));
        return popup;
    }

    private void disableSubmit() {
        submitButton.setBackground(getResources().getDrawable(R.drawable.sf_btn_submit_no_round));
        submitButton.setTextColor(getResources().getColor(R.color.sf_color_7CFFFF));
        submitButton.setClickable(false);
    }

    private void enableSubmit() {
        submitButton.setBackground(getResources().getDrawable(R.drawable.sf_btn_submit_round));
        submitButton.setTextColor(getResources().getColor(R.color.sf_color_FF000000));
        submitButton.setClickable(true);
    }

    private void showTipPopup(View anchor) {
        // Prevents stacking a second popup when focus changes again while one is showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        popupWindow = showPopup(anchor, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Focus is requested 200 ms later through a Handler on the calling thread, which needs a
     * Looper; a failure while creating or posting is only logged.
     */
    public void focusInputDelayed(final EditText editText) {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.requestFocus();
                }
            }, 200);
        } catch (Exception ex) {
            LogHelper.getInstance().log("SfCanInputContactsActivity——》", ex.getMessage());
        }
    }
}
