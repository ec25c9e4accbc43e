/*
 * Declares the native-side operations that BomberUniNativeChannels calls for each Flutter channel
 * message: page, click, failure and popup-shown events, init completion, and the popup parameters
 * and cache key returned to Flutter.
 */
package app.flutter.bomber;

import app.flutter.bomber.entity.ActionEntity;
import app.flutter.bomber.entity.ClickActionEntity;
import app.flutter.bomber.entity.DidShowEntity;
import app.flutter.bomber.entity.FailedEntity;
import app.flutter.bomber.entity.PopupRequestParams;

public interface BomberUniNativeApi {
    void onPageEvent(ActionEntity actionEntity);

    void onStateEvent(FailedEntity failedEntity);

    PopupRequestParams getPopupParams();

    String getCacheKey();

    void onResultEvent(ClickActionEntity clickActionEntity);

    void popupDidShow(DidShowEntity didShowEntity);

    void initCompleted();
}
