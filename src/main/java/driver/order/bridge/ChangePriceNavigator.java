/*
 * Fetches the adjusted fare for an order and opens a fare-change screen, trying
 * ChangePriceHummerActivity first and falling back to the native ChangePriceActivity.
 * showChangePrice shows a loading indicator, requests the fare, and on a successful response calls
 * openHummerPage. That method starts the screen only when buildPageParams can fill every price
 * field; otherwise the native screen gets the raw fare. The other methods are one-line
 * pass-throughs for trip-end intents, web views and top-activity checks.
 */
package driver.order.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.didi.gsui.orderflow.changeprice.ChangePriceActivity;
import com.didi.gsui.orderflow.changeprice.ChangePriceHummerActivity;
import com.didi.gsui.orderflow.tripend.view.TripEndActivity;
import com.didi.nmodel.NAdjustFare;
import com.didi.sdk.util.StringUtils2;
import com.didichuxing.driver.sdk.BaseRawActivity;
import com.didiglobal.driver.core.gsui.main.StartActivity;
import com.didiglobal.driver.core.support.model.FourPartRecord;
import com.didiglobal.driver.core.support.util.WebUtils;
import com.didiglobal.sdk.hummer.GHmNavPage;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import pay.ActivityRouterProxy;

import driver.adjustfare.AdjustFareApi;
import appcontext.AppContextHolder;
import lifecycle.ActivityManager2;
import proxy.ChangePriceApi;
import repository.OrderRepository;

import registry.AutoRegistered;

import java.util.HashMap;

/**
 * 调价相关bridge
 */
@AutoRegistered
public class ChangePriceNavigator implements ChangePriceApi {

    /**
     * Address wrapped into the GHmNavPage; it is read only through getChangePriceUrl, and an empty
     * value makes openHummerPage return false, which sends the user to the native screen.
     */
    private static String changePriceUrl = "hummer://change_price/index";

    @Override
    public void showChangePrice(final String oid, final String scene) {
        // With no top activity or an empty order id nothing happens: no loading is shown and no
        // request is sent.
        final BaseRawActivity activity = BaseRawActivity.getTopActivity();
        if (activity == null || StringUtils2.isEmpty(oid)) {
            return;
        }

        // Loading is shown before the request, so both callbacks must end with hideLoading or the
        // indicator would stay up.
        OrderRepository.showLoading(activity);
        final ResponseCallback<NAdjustFare> callback = new ResponseCallback<NAdjustFare>() {
            @Override
            public void onSuccess(String s, NAdjustFare nAdjustFare) {
                // A null body or a non-zero errno opens no screen, but loading is still hidden
                // below.
                if (nAdjustFare != null && nAdjustFare.getErrno() == 0) {
                    // The native screen opens with the same fare only when openHummerPage returns
                    // false, which happens when fee data is missing, a price record is incomplete,
                    // there is no app context or the address is empty.
                    if (!openHummerPage(getChangePriceUrl(), nAdjustFare, oid, scene)) {
                        openChangePricePage(activity, oid, scene, nAdjustFare);
                    }
                }
                OrderRepository.hideLoading();
            }

            @Override
            public void onFailure(String s, NBaseResponse response) {
                OrderRepository.hideLoading();
            }
        };

        AdjustFareApi.Companion.requestFare(oid, callback);
    }

    /**
     * Returns null unless the order id is non-empty and data, fee_detail and all three fee entries
     * are present; fare itself must be non-null, which the caller ensures through its errno check.
     */
    private HashMap<String, Object> buildPageParams(final NAdjustFare fare, final String oid, final String scene) {
        final HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(oid) && null != fare.data
                && null != fare.data.fee_detail
                && null != fare.data.fee_detail.pass_dest_fee
                && null != fare.data.fee_detail.extra_fee
                && null != fare.data.fee_detail.origin_fee) {

            FourPartRecord newPrice = new FourPartRecord(fare.data.fee_detail.pass_dest_fee.fee_value);
            FourPartRecord originPrice = new FourPartRecord(fare.data.fee_detail.origin_fee.fee_value);
            FourPartRecord extraPrice = new FourPartRecord(fare.data.fee_detail.extra_fee.fee_value);

            // One incomplete record rejects the whole map, so partial prices never reach the page;
            // each record's first part goes to a *_type_text key and its second to a *_value_text
            // key.
            if (!newPrice.isComplete() || !originPrice.isComplete() || !extraPrice.isComplete()) {
                return null;
            }

            params.put("fare_adjusted_text", fare.data.fee_title);
            params.put("fee_description", fare.data.fee_description);
            params.put("help_h5_url", fare.data.help_h5_url);
            params.put("faq", fare.data.faq);

            params.put("new_fare_text", fare.data.fee_detail.pass_dest_fee.fee_label);
            params.put("new_fare_type_text", newPrice.getFirst());
            params.put("new_fare_value_text", newPrice.getSecond());
            params.put("origin_fare_text", fare.data.fee_detail.origin_fee.fee_label);
            params.put("origin_fare_type_text", originPrice.getFirst());
            params.put("origin_fare_value_text", originPrice.getSecond());
            params.put("extra_fare_text", fare.data.fee_detail.extra_fee.fee_label);
            params.put("extra_fare_type_text", extraPrice.getFirst());
            params.put("extra_fare_value_text", extraPrice.getSecond());

            params.put("oid", oid);
            params.put("sence", scene);

            return params;
        }

        return null;
    }

    private boolean openHummerPage(final String changePriceUrl, final NAdjustFare fare, final String oid, final String scene) {
        HashMap<String, Object> params = buildPageParams(fare, oid, scene);

        if (TextUtils.isEmpty(changePriceUrl)
                || null == params
                || null == AppContextHolder.getContext()
                || TextUtils.isEmpty(changePriceUrl)) {
            return false;
        }

        // Started from the context held by AppContextHolder, not from the top activity captured in
        // showChangePrice.
        Intent intent = new Intent(AppContextHolder.getContext(), ChangePriceHummerActivity.class);
        GHmNavPage page = new GHmNavPage(changePriceUrl, params);
        intent.putExtra("KEY_PAGE_DATA", page);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity
        // context.
        if (!(AppContextHolder.getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        AppContextHolder.getContext().startActivity(intent);

        return true;
    }

    /**
     * Started from the activity captured when the request began; the whole fare goes in as an
     * extra, so NAdjustFare must be Serializable or Parcelable for this putExtra to compile.
     */
    private void openChangePricePage(final BaseRawActivity activity, final String oid, final String scene, final NAdjustFare fare) {
        Intent intent = new Intent(activity, ChangePriceActivity.class);
        intent.putExtra("params_oid", oid);
        intent.putExtra("key_change_price", fare);
        intent.putExtra("key_change_price_scene", scene);
        activity.startActivity(intent);
    }

    static String getChangePriceUrl() {
        return changePriceUrl;
    }

    /**
     * Delegates to the router proxy, while createTripEndIntent below always targets
     * TripEndActivity.
     */
    @Override
    public Intent getTripEndIntent(Context context) {
        return ActivityRouterProxy.getInstance().createIntent(context);
    }

    @Override
    public Intent createTripEndIntent(Context context) {
        return new Intent(context, TripEndActivity.class);
    }

    @Override
    public void openWebView(Context context, String url) {
        WebUtils.openWebView(context, url, false);
    }

    /**
     * Reads ActivityManager2, a different source from the BaseRawActivity.getTopActivity used by
     * showChangePrice.
     */
    @Override
    public Activity getTopActivity() {
        return ActivityManager2.getInstance().getTopActivity();
    }

    @Override
    public boolean isStartActivity(Activity activity) {
        return activity instanceof StartActivity;
    }
}
