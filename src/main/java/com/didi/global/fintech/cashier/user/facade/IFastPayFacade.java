/*
 * Contract for launching fast pay from an Activity or Fragment: each launch method takes a
 * caller-chosen int request code, and the documented pay and order results come back through
 * onActivityResult under that same code, so callers must match it there. exist takes a Context and
 * answers with a boolean. cashierEnv is nullable here, so callers must check for null before
 * reading its fields.
 */
package com.didi.global.fintech.cashier.user.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.didi.global.fintech.cashier.user.model.CashierParam;
import com.didi.global.fintech.cashier.user.model.FastPayCashierEnv;
import com.didi.global.fintech.cashier.user.model.FastPayParam;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IFastPayFacade {

    public void init(@NotNull Application app);
    public boolean exist(@NotNull Context context);

    /**
     * 拉起支付
     *
     * 支付结果通过{@link Activity#onActivityResult(int, int, Intent)} 返回
     */
    public void pay(@NotNull Activity activity, int requestCode, @NotNull CashierParam cashierParam);

    /**
     * 拉起支付
     */
    public void pay(@NotNull Fragment fragment, int requestCode, @NotNull CashierParam cashierParam);

    /*
     * 查询支付环境
     * */
    @Nullable
    public FastPayCashierEnv cashierEnv();

    /*
     * 支付结果通过{@link Activity#onActivityResult(int, int, Intent)} 返回
     * */
    public void order(@NotNull Activity activity, int requestCode, @NotNull FastPayParam param);


    public void setting(@NotNull Activity activity, int requestCode, @NotNull FastPayParam param);

}
