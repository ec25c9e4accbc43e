/*
 * Lets the user pick one of two share channels with a pair of check boxes that act like radio
 * buttons, optionally backed by a list of chosen contacts, and then submit the choice. onCreate
 * reads the "target" extra, wires the views, asks ShareChannelPresenter to load the saved settings
 * and contacts, and registers a local receiver for added contacts. The presenter calls back into
 * showShareSettings, showContacts and hideProgress. updateSubmitButton alone derives the button's
 * enabled state, label and tag, and submit acts on that tag: open the contacts picker, save the
 * channel, or save it and share location. Picked contacts arrive through onActivityResult or the
 * broadcast, and both routes end in handleContactsResult.
 */
package com.didiglobal.safetyToolkit.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.safetoolkit.model.SfContactsModel;
import com.didi.sdk.audiorecorder.utils.log.LogHelper;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.core.sdk.hybrid.module.contacts.model.ContactsModel;
import com.didiglobal.safetyToolkit.model.DSettingData;

import java.util.ArrayList;
import java.util.List;

import experiment.ExperimentManager;
import experiment.ExperimentResult;
import navigation.SafetyNavigator;

public class SFShareChannelActivity extends BaseRawActivity implements
        View.OnClickListener {

    private LinearLayout contactsContainer;
    private ShareChannelPresenter shareChannelPresenter;
    private CheckBox firstChannelCheckBox;
    private CheckBox secondChannelCheckBox;
    private Button submitButton;
    private View progressView;
    /**
     * Codes 1 and 2 are compared with the server's shareChannel and sent to the presenter; 3 is
     * used only as a button tag meaning "save and share location".
     */
    private final int channelTypeFirst = 1;
    private final int channelTypeSecond = 2;
    private final int channelTypeThird = 3;
    /**
     * Selects which labels and tags updateSubmitButton uses; any value other than 1 or 2 leaves
     * the button's text and tag unset, so submit returns early.
     */
    private int target = channelTypeFirst;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493034);
        // Defaults to channel 1 when the launching intent has no "target" extra.
        target = getIntent().getIntExtra("target", channelTypeFirst);
        titleBar.setTitleHasBack("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        progressView = findViewById(R.id.progress_view);
        submitButton = (Button) findViewById(R.id.submit_btn);
        submitButton.setOnClickListener(this);
        // Stays disabled until updateSubmitButton sees a checked box.
        submitButton.setEnabled(false);
        firstChannelCheckBox = (CheckBox) findViewById(R.id.channel_case_first_check_box);
        secondChannelCheckBox = (CheckBox) findViewById(R.id.channel_case_second_check_box);
        // Pre-checking here also stops showShareSettings from overriding the choice, because it
        // applies the server value only while the first box is unchecked.
        if (getIntent().getBooleanExtra("recover_from_add_area_code_quit", false)) {
            firstChannelCheckBox.setChecked(true);
        }
        findViewById(R.id.channel_case_first_desc_item).setOnClickListener(this);
        findViewById(R.id.channel_case_second_desc_item).setOnClickListener(this);
        contactsContainer = (LinearLayout) findViewById(R.id.contacts_container);
        shareChannelPresenter = new ShareChannelPresenter(this);
        shareChannelPresenter.loadShareSettings();
        // Registered for the activity's whole life and unregistered in onDestroy.
        registerContactsReceiver();
    }

    /**
     * Handles only the "sf_add_contacts_data_success" action; intents without an action or without
     * a "data" bundle are ignored.
     */
    private BroadcastReceiver contactsReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) {
                return;
            }
            if ("sf_add_contacts_data_success".equals(intent.getAction())) {
                Bundle bundle = intent.getBundleExtra("data");
                if (bundle == null) {
                    return;
                }
                handleContactsResult(bundle);
            }
        }
    };

    /**
     * Tapping a description row checks its box and clears the other one, so at most one channel is
     * selected after any tap, and the button is recomputed.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit_btn) {
            submit();
        } else {
            if (view.getId() == R.id.channel_case_first_desc_item) {
                firstChannelCheckBox.setChecked(true);
                secondChannelCheckBox.setChecked(false);
                updateSubmitButton();
            } else {
                if (view.getId() == R.id.channel_case_second_desc_item) {
                    firstChannelCheckBox.setChecked(false);
                    secondChannelCheckBox.setChecked(true);
                    updateSubmitButton();
                }
            }
        }

    }

    /**
     * Refreshes the button first so its tag matches the current boxes and contacts. Example:
     * target 1, second box checked, no contact rows gives tag 2, which calls saveChannel(2).
     * Target 1 with the first box checked and no rows gives tag 1, which opens the picker.
     * selectedChannel would be 0 only if neither box were checked, but the button is disabled in
     * that case.
     */
    private void submit() {
        updateSubmitButton();
        if (!submitButton.isEnabled()) {
            return;
        }
        if (submitButton.getTag() == null) {
            return;
        }
        int selectedChannel = 0;
        if (firstChannelCheckBox.isChecked()) {
            selectedChannel = channelTypeFirst;
        } else if (secondChannelCheckBox.isChecked()) {
            selectedChannel = channelTypeSecond;
        }
        switch ((int) submitButton.getTag()) {
            case channelTypeFirst: {
                boolean manualAddEnable = isManualAddEnabled();
                // Request code 100 is the one matched in onActivityResult, where the picked
                // contacts are converted and shown.
                SafetyNavigator.getInstance().openContactsPicker(this, 100, 5, manualAddEnable, false);
                break;
            }
            case channelTypeSecond: {
                shareChannelPresenter.saveChannel(selectedChannel);
                break;
            }
            case channelTypeThird: {
                shareChannelPresenter.saveChannelAndShareLocation(selectedChannel);
                break;
            }
        }
    }

    /**
     * Returns true only when the toggle is allowed and its "is_manually_add_enable" parameter is
     * exactly 1; the parameter defaults to 0 when absent, which gives false.
     */
    public static boolean isManualAddEnabled() {
        ExperimentResult experiment = ExperimentManager.getToggle("trusted_contact_driver_");
        if (!experiment.isAllowed()) {
            return false;
        }
        return experiment.getExperiment().getParam("is_manually_add_enable", Integer.valueOf(0)).intValue() == 1;
    }

    /**
     * A null or empty list changes nothing. A non-empty list replaces the contact rows and checks
     * the first box. Any exception, such as a failed cast of the serialized list, is logged with
     * its message and otherwise dropped.
     */
    private void handleContactsResult(Bundle bundle) {
        try {
            ArrayList<SfContactsModel> contacts = (ArrayList<SfContactsModel>) bundle.getSerializable("list");
            if (contacts == null || contacts.size() <= 0) {
                return;
            }
            showContacts(contacts);
            firstChannelCheckBox.setChecked(true);
            updateSubmitButton();
        } catch (Exception ex) {
            LogHelper.getInstance().log("contact_tag", ex.getMessage());
        }
    }

    private void registerContactsReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("sf_add_contacts_data_success");
        LocalBroadcastManager.getInstance(this).registerReceiver(contactsReceiver, intentFilter);
    }

    private void unregisterContactsReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(contactsReceiver);
    }

    /**
     * The button is enabled when either box is checked. Its tag goes to the second option (2 for
     * target 1, 3 for target 2) when only the second box is chosen or any contact row exists;
     * otherwise the tag is 1, which means "pick contacts". Example: target 2, first box checked,
     * one contact row gives tag 3, which saves the channel and shares location.
     */
    private void updateSubmitButton() {
        boolean canEnable = firstChannelCheckBox.isChecked() || secondChannelCheckBox.isChecked();
        submitButton.setEnabled(canEnable);
        if (target == channelTypeFirst) {
            // Once contacts exist, the first channel no longer needs the picker, so it takes the
            // same save path as the second.
            if ((canEnable && !firstChannelCheckBox.isChecked()) || contactsContainer.getChildCount() != 0) {
                submitButton.setText(2131823497);
                submitButton.setTag(channelTypeSecond);
            } else {
                submitButton.setText(2131825640);
                submitButton.setTag(channelTypeFirst);
            }
        } else if (target == channelTypeSecond) {
            if ((canEnable && !firstChannelCheckBox.isChecked()) || contactsContainer.getChildCount() != 0) {
                submitButton.setText(2131825641);
                submitButton.setTag(channelTypeThird);
            } else {
                submitButton.setText(2131825640);
                submitButton.setTag(channelTypeFirst);
            }
        }
    }

    protected void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Clears the container first, so repeated calls replace rows instead of appending them. An
     * empty list leaves no rows, and the tag falls back to the picker.
     */
    protected void showContacts(List<SfContactsModel> contacts) {
        contactsContainer.removeAllViews();
        for (SfContactsModel contactsModel : contacts) {
            View itemView = getLayoutInflater().inflate(2131494423, contactsContainer, false);
            ((TextView)itemView.findViewById(R.id.contact_name)).setText(contactsModel.name);
            TextView contactPhoneTv = (TextView)itemView.findViewById(R.id.contact_phone);
            // Prefers the masked phone number and falls back to the raw number when the mask is
            // empty or null.
            if (!TextUtils.isEmpty(contactsModel.phone_mask)) {
                contactPhoneTv.setText(contactsModel.phone_mask);
            } else {
                contactPhoneTv.setText(contactsModel.phone);
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            contactsContainer.addView(itemView, layoutParams);
        }
        // The row count feeds updateSubmitButton's tag choice, so the button must be recomputed
        // after rows change.
        updateSubmitButton();
    }

    /**
     * Server values other than 1 or 2 leave both boxes as they are.
     */
    protected void showShareSettings(DSettingData settingData) {
        progressView.setVisibility(View.VISIBLE);
        if (!firstChannelCheckBox.isChecked()) {
            if (settingData.config.shareChannel == channelTypeFirst) {
                firstChannelCheckBox.setChecked(true);
                secondChannelCheckBox.setChecked(false);
            } else if (settingData.config.shareChannel == channelTypeSecond) {
                secondChannelCheckBox.setChecked(true);
                firstChannelCheckBox.setChecked(false);
            }
        }
        updateSubmitButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterContactsReceiver();
    }

    /**
     * Request 100 converts the picker's ContactsModel items into SfContactsModel, copying only
     * name and phone with no mask. It then wraps them in the same "list" bundle the broadcast
     * uses, so both routes share handleContactsResult.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // data is read without a null check; with RESULT_OK it is expected to be present.
                // The app's contacts picker (SafetyNavigator) answers its picks under "result".
                List<ContactsModel> picked = (List<ContactsModel>) data.getSerializableExtra("result");
                if (picked != null) {
                    ArrayList<SfContactsModel> contacts = new ArrayList<>();
                    for (ContactsModel model : picked) {
                        SfContactsModel contact = new SfContactsModel();
                        contact.name = model.getName();
                        contact.phone = model.getPhoneNum();
                        contacts.add(contact);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", contacts);
                    handleContactsResult(bundle);
                }
            }
        } else if (requestCode == 101) {
            // Reload the settings after returning
            shareChannelPresenter.loadShareSettings();
        }
    }
}
