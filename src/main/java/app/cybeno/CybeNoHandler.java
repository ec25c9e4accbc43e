/*
 * Defines the handler contract that CybeNoChannelHandler drives. Three methods report through
 * SuccessCallback, and calling success sends the channel reply; syncCybeNo returns nothing.
 */
package app.cybeno;

import listenmodeldata.CybeNo;

public interface CybeNoHandler {
    void getItemNewFlag(String menuId, SuccessCallback<Boolean> callback);
    void requestListenModeData(SuccessCallback<String> callback);
    void submitListenModeInfo(String menuId, String menuStatus, String menuValue, SuccessCallback<String> callback);
    void syncCybeNo(CybeNo modelWrapper);

    public interface SuccessCallback<T> {
        void success(T data);
    }
}
