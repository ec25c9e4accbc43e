/*
 * UI-side callback that receives picture-state changes and close requests from StreetViewEngine.
 */
package com.didichuxing.map.quarovan.sdk.streetview;

public interface StreetViewCallback {
    void onPictureShow(IStreetViewStatusManager.PictureShowType showType);

    void close();
}
