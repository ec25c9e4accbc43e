package app.brarinor;

import java.util.List;

/**
 * Native side of the trip picker bridge; BrariNorUniNativeSetup routes channel messages here.
 */
public interface BrariNorUniNative {

    public interface ResultCallback<T> {
        void success(T result);
    }

    void enterServingFlow(String oid);

    void isVisibleBrariNorPage(ResultCallback<Boolean> resultCallback);

    /**
     * The order detail string comes back through the callback, which sends the reply.
     */
    void requestOrderDetail(String oid, String orderJsonStr, ResultCallback<String> resultCallback);

    void setBargainDialogShowing(boolean isShowing);

    void syncOidList(List<String> oidList);

    /**
     * A missing tripLimit arrives here as 0.
     */
    void syncTripMatchLimit(long tripLimit);
}
