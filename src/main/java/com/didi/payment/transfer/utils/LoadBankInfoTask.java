/*
 * Parses, on a background thread, the JSON text that TimeFormatter.translationYProperty returns
 * for the first argument. It then registers each name-to-code pair found under "full_list" in the
 * shared TransStore singleton. The task's result is the store's bank count after loading.
 */
package com.didi.payment.transfer.utils;

import android.content.Context;
import android.os.AsyncTask;

import com.didi.sdk.util.TimeFormatter;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadBankInfoTask extends AsyncTask<String, Void, Integer> {
    private Context mAppContext;

    public LoadBankInfoTask(Context context) {
        this.mAppContext = context;
    }

    @Override
    protected Integer doInBackground(String... strings) {
        // With no argument, nothing is loaded and 0 is returned instead of the store's count.
        if (strings == null || strings.length <= 0) {
            return 0;
        }
        try {
            JSONObject bankObject = new JSONObject(TimeFormatter.translationYProperty(this.mAppContext, strings[0])).optJSONObject("full_list");
            Iterator it = bankObject.keys();
            while (it.hasNext()) {
                String bankName = (String) it.next();
                String bankCode = bankObject.optString(bankName);
                try {
                    // A code that does not parse as an integer is skipped silently, so one bad
                    // entry does not stop the remaining banks from loading.
                    TransStore.getInstance().addBankItem(Integer.parseInt(bankCode), bankName);
                } catch (Exception e) {
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return Integer.valueOf(TransStore.getInstance().getBankCount());
    }

    @Override
    protected void onPostExecute(Integer num) {
        super.onPostExecute(num);
        String.format("load %d bank data.", new Object[]{num});
    }
}
