package rating.api;

import android.content.Context;

import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.entity.RatingSubmitInfo;
import com.didi.gsui.orderflow.rating.net.entity.RpcRating;
import com.didi.gsui.orderflow.rating.net.entity.RpcRatingConfig;
import com.garvidor.didi.tnet.NetRequest;

import app.driver.proxy.UserInfoFacade;

import java.util.HashMap;

import rating.RatingService;
import app.rpc3.BaseApi;
import app.rpc3.ResponseCallback;

/**
 * Builds rating requests from shared common parameters plus per-order fields.
 */
public class RatingApi extends BaseApi {

    public RatingApi(Context context) {
        super(context);
    }

    public void fetchConfig(RatingData ratingData, ResponseCallback<RpcRatingConfig> callback) {
        HashMap<String, Object> request = new HashMap<>();
        // Common parameters go in first, so the order fields below overwrite any key of the same
        // name.
        addCommonParams(request);
        // With null rating data only the common parameters are sent.
        if (ratingData != null) {
            request.put("product", ratingData.productLine);
            request.put("commentType", ratingData.ratingType);
            request.put("token", ratingData.token);
            request.put("datatype", ratingData.dataType);
            request.put("orderId", ratingData.orderId);
            request.put("imei", ratingData.imei);
        }

        // Service is created per call against the current API host, so host changes apply on the
        // next request.
        RatingService service = createService(RatingService.class, UserInfoFacade.getInstance().getHostAddr());
        service.getCommentTags(request, callback);
    }

    public void fetchRating(RatingData ratingData, ResponseCallback<RpcRating> callback) {
        HashMap<String, Object> request = new HashMap<>();
        addCommonParams(request);
        if (ratingData != null) {
            request.put("orderId", ratingData.orderId);
            request.put("product", ratingData.productLine);
            request.put("commentType", ratingData.ratingType);
            request.put("token", ratingData.token);
            request.put("datatype", ratingData.dataType);
            request.put("imei", ratingData.imei);
        }

        RatingService commonService = createService(RatingService.class, UserInfoFacade.getInstance().getHostAddr());
        commonService.hasCommented(request, callback);
    }

    public void submitRating(RatingData data, RatingSubmitInfo ratingSubmitInfo, ResponseCallback<RpcRating> callback) {
        HashMap<String, Object> request = new HashMap<>();
        addCommonParams(request);
        // Both arguments must be non-null; otherwise the submit carries only common parameters and
        // no score, tags or content.
        if (data != null && ratingSubmitInfo != null) {
            request.put("orderId", data.orderId);
            request.put("product", data.productLine);
            request.put("commentType", data.ratingType);
            request.put("token", data.token);
            request.put("datatype", data.dataType);
            request.put("score", ratingSubmitInfo.score);
            request.put("tags", ratingSubmitInfo.tagsToJson());
            request.put("content", ratingSubmitInfo.content);
            request.put("imei", data.imei);
        }

        RatingService commonService = createService(RatingService.class, UserInfoFacade.getInstance().getHostAddr());
        commonService.commitRating(request, callback);
    }

    private void addCommonParams(HashMap<String, Object> request) {
        // Copies the shared parameter map into the request rather than adding to it.
        request.putAll(NetRequest.getCommonParams(true));
    }
}
