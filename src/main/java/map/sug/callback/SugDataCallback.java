/*
 * Callback that receives one SugResult through onData.
 */
package map.sug.callback;

import com.didi.map.sug.business.data.SugResult;

public interface SugDataCallback {
    void onData(SugResult result);
}
