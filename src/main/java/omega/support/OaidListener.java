/*
 * Fetches device advertising ids through the MSA identifier SDK and passes them on as JSON.
 * requestIds starts the SDK with this object as its listener. The SDK later calls OnSupport with a
 * supplier, whose OAID, VAID and AAID go into one JSONObject for the callback. A null supplier or
 * any thrown error ends the call with no callback.
 */
package omega.support;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import org.json.JSONException;
import org.json.JSONObject;

public class OaidListener implements IIdentifierListener {

    private IdsCallback callback;

    public OaidListener(IdsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (supplier == null) {
            return;
        }

        try {
            String oaid = supplier.getOAID();
            String vaid = supplier.getVAID();
            String aaid = supplier.getAAID();
            JSONObject jsonObject = new JSONObject();
            // org.json drops a key whose value is null, so a missing id leaves its key out.
            try {
                jsonObject.put("OAID", oaid);
                jsonObject.put("VAID", vaid);
                jsonObject.put("AAID", aaid);
            } catch (JSONException ignored) {
            }

            if (callback != null) {
                callback.onIds(jsonObject);
            }
        } catch (Throwable ignored) {

        }
    }

    public void requestIds(Context context) {
        try {
            System.currentTimeMillis();
            initSdk(context);
            System.currentTimeMillis();
        } catch (Throwable ignored) {
        }
    }

    private int initSdk(Context context) {
        return MdidSdkHelper.InitSdk(context, true, this);
    }

    public interface IdsCallback {
        void onIds(@NonNull JSONObject jsonObject);
    }

}
