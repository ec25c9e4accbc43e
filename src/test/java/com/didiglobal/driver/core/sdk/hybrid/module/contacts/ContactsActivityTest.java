package com.didiglobal.driver.core.sdk.hybrid.module.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.didiglobal.driver.core.R;
import com.didiglobal.driver.core.sdk.hybrid.module.contacts.model.ContactsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import app.tracking2.ShadowMMKV;
import appcontext.AppContextHolder;

/**
 * The contact picker lists the phone's named contacts under their initials and hands the picked
 * one back, its number without separators.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowMMKV.class)
public class ContactsActivityTest {

    /** The phone's contacts: Ana with one number, and a number without a name. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"1", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Ana"});
            cursor.addRow(new Object[]{"1", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "555-12 34"});
            cursor.addRow(new Object[]{"2", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "999"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void picksAContactAndHandsItBack() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ContactsActivity.start(caller, 125, 1, -1);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        ContactsActivity page = Robolectric.buildActivity(ContactsActivity.class, started.intent).setup().get();

        RecyclerView list = page.findViewById(R.id.rv1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        page.findViewById(R.id.bottom_button).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        @SuppressWarnings("unchecked")
        List<ContactsModel> picked = (List<ContactsModel>) shadowOf(page).getResultIntent().getSerializableExtra("result");
        assertEquals(1, picked.size());
        assertEquals("Ana", picked.get(0).getName());
        assertEquals("5551234", picked.get(0).getPhoneNum());
    }
}
