package com.didiglobal.driver.core.sdk.hybrid.module;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.didi.onehybrid.container.HybridContainer;
import com.didiglobal.api.hybrid.AbstractHybridModule;
import com.didiglobal.driver.core.sdk.hybrid.module.contacts.ContactsActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.jsbridge2.JsCallback;

/**
 * The page's reach into the phone's contacts: one contact picked in the system's list
 * ({"name", "phone"}), or several picked in the app's own list ({"result": [...]}, or
 * {"error", "msg"} when that list failed). A pick that is cancelled answers nothing.
 */
public class InfoModule extends AbstractHybridModule {
    private JsCallback contactCallback;
    private JsCallback contactsCallback;

    public InfoModule(HybridContainer container) {
        super(container);
    }

    /** Opens the system's contact list; the answer comes with the picked contact. */
    public void getContact(JSONObject params, JsCallback callback) {
        contactCallback = callback;
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        getActivity().startActivityForResult(intent, 124);
    }

    /** Opens the app's contact list, which picks up to "threshold" contacts. */
    public void openFilteredContacts(JSONObject params, JsCallback callback) {
        contactsCallback = callback;
        ContactsActivity.start(getActivity(), 125, params.optInt("threshold"), params.optInt("timeout"));
    }

    public void onReadPhoneContactResult(Intent data) {
        final JsCallback callback = contactCallback;
        contactCallback = null;
        final Uri uri = data == null ? null : data.getData();
        if (callback == null || uri == null) {
            return;
        }
        String[] columns = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = getActivity().getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                Map<String, Object> contact = new HashMap<>();
                contact.put("name", cursor.getString(0));
                contact.put("phone", cursor.getString(1));
                callback.callback(new JSONObject(contact));
            }
        }
    }

    public void handleContactsResult(int resultCode, Intent data) {
        final JsCallback callback = contactsCallback;
        contactsCallback = null;
        if (callback == null || data == null) {
            return;
        }
        Map<String, Object> answer = new HashMap<>();
        if (resultCode == 1000) {
            answer.put("error", data.getIntExtra("error", 0));
            answer.put("msg", data.getStringExtra("msg"));
        } else if (resultCode == android.app.Activity.RESULT_OK) {
            Serializable result = data.getSerializableExtra("result");
            answer.put("result", new JSONArray(result instanceof List ? (List<?>) result : null));
        } else {
            return;
        }
        callback.callback(new JSONObject(answer));
    }
}
