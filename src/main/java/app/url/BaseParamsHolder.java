package app.url;

import android.content.Context;

import com.didi.payment.base.utils.PayBaseParamUtil;

import java.util.HashMap;

public class BaseParamsHolder {
    private Context context;

    private HashMap<String, Object> baseParams;

    /**
     * Copies the base params once, so later changes to their source are not seen by this holder.
     */
    public BaseParamsHolder(Context context) {
        this.context = context;
        baseParams = new HashMap<>();
        baseParams.putAll(PayBaseParamUtil.getHttpBaseParams(this.context));
    }

    /**
     * Returns the internal map itself; changes made by callers change this holder's params.
     */
    public HashMap<String, Object> getBaseParams() {
        return baseParams;
    }
}
