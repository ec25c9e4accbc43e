package com.didiglobal.driver.home.component.dailyincome;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import app.incomecard.config.DashBoardConfigApi;
import app.net.BffClient;
import app.net.BffRequest;
import app.stub.BottomSheetBehaviorHolder;

import com.didiglobal.driver.core.support.manager.LocalizationManager;
import com.didiglobal.driver.home.base.HomePresenter;
import com.didiglobal.driver.home.component.incomecard.model.DashBoardData;
import com.didiglobal.driver.home.component.incomecard.model.IncomeCardResponse;
import com.garvidor.didi.tnet.NBaseResponse;
import com.garvidor.didi.tnet.ResponseCallback;

import driver.home.menu.ChangeCardStatusEvent;
import driver.home.menu.DailyIncomeRefreshEvent;
import driver.home.menu.TopSheetBehaviorEvent;

import melbeza.HomePreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The home page's daily income bar. The day's earnings are the total of the earnings dashboard in
 * the income card's answer, asked with the home page's requests and again on each refresh; its
 * text before or after the number (a currency) goes with it. The driver's choice to hide the
 * amount is kept in the home preferences. The bar's arrow opens and closes the income panel, and
 * the bar follows the bottom and top sheets as they slide.
 */
public class DailyIncomePresenter extends HomePresenter<DailyIncomeView> {

    private static final String AMOUNT_HIDDEN = "daily_income_amount_hidden";

    private float amount;

    private final BffRequest<IncomeCardResponse> incomeRequest = new BffRequest<>(
            DashBoardConfigApi.INSTANCE.getIncomeCardPath(), new ResponseCallback<IncomeCardResponse>() {
        @Override
        public void onSuccess(String tag, IncomeCardResponse response) {
            DashBoardData dashBoard = response == null || response.getData() == null
                    ? null : response.getData().getDashBoardData();
            if (dashBoard != null && dashBoard.getValue() != null && view != null) {
                showAmount(dashBoard.getValue());
            }
        }

        @Override
        public void onFailure(String tag, NBaseResponse response) {
        }
    });

    public DailyIncomePresenter(Context context) {
        super(context);
        incomeRequest.addParam("component_id", "driver_newIncomeCard");
    }

    @Override
    public BffRequest getItem(boolean visible) {
        return incomeRequest;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        super.onCreate(owner);
        EventBus.getDefault().register(this);
        view.setIncomeAmountState(HomePreferences.getInstance().getBoolean(AMOUNT_HIDDEN, false));
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        EventBus.getDefault().unregister(this);
    }

    public void setIncomeAmountHidden(boolean hidden) {
        HomePreferences.getInstance().putBoolean(AMOUNT_HIDDEN, hidden);
        view.setIncomeAmountState(hidden);
    }

    /** Opens or closes the income panel (the income card's top sheet). */
    public void updatePanelState(boolean expanded) {
        view.setPanelState(expanded);
        EventBus.getDefault().post(new ChangeCardStatusEvent(null, expanded));
    }

    @Subscribe
    public void onDailyIncomeRefreshAction(DailyIncomeRefreshEvent event) {
        BffClient.getInstance().callRequest(incomeRequest);
    }

    @Subscribe
    public void OnTopSheetBehaviorAction(TopSheetBehaviorEvent event) {
        view.setTopSheetListener(event.topSheetBehavior);
    }

    @Subscribe
    public void OnBottomSheetBehaviorAction(BottomSheetBehaviorHolder holder) {
        view.setBottomSheetListener(holder.getBottomSheetBehavior());
    }

    /** "$ 12.50" shows 12.50 after "$ "; "12,50 €" shows 12.50 before " €". */
    private void showAmount(String value) {
        int start = 0;
        while (start < value.length() && !Character.isDigit(value.charAt(start))) {
            start++;
        }
        int end = value.length();
        while (end > start && !Character.isDigit(value.charAt(end - 1))) {
            end--;
        }
        if (start == end) {
            return;
        }
        float next = (float) LocalizationManager.Companion.getInstance().parseDouble(value.substring(start, end));
        String postfix = value.substring(end);
        if (postfix.trim().isEmpty()) {
            view.setMoney(value.substring(0, start), next, 0, amount);
        } else {
            view.setMoney(postfix, next, 1, amount);
        }
        amount = next;
    }
}
