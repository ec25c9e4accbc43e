/*
 * View contract that supplies the host activity and context and renders a balance page response.
 */
package app.balance.callback;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.global.balance.model.bean.BalancePageResponse;

public interface BalanceView {
    Activity getActivity();
    Context getContext();

    void showPage(BalancePageResponse token);
}
