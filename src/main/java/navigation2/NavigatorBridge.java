/*
 * Contract for page navigation on a NavPage within a Context: open, close, reload, open awaiting a
 * result through TrackCallback, and finish with a result code.
 */
package navigation2;

import android.content.Context;

import com.didi.hummer.adapter.navigator.NavPage;

public interface NavigatorBridge {
    void openPage(Context context, NavPage navPage);

    void closePage(Context context, NavPage navPage);

    void reloadPage(Context context, NavPage navPage);

    void openPageForResult(Context context, NavPage navPage, TrackCallback trackCallback);

    void finishPageWithResult(Context context, int resultCode, NavPage navPage);
}
