package com.didi.global.fintech.cashier.user.facade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.didi.global.fintech.cashier.user.model.CashierParam;
import com.didi.global.fintech.cashier.user.model.FastPayCashierEnv;
import com.didi.global.fintech.cashier.user.model.FastPayParam;
import com.didi.global.fintech.cashier.user.spi.IFastPayProcessor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.services.ServiceLocator;

/**
 * Fast pay's entry for the host app: each call goes to the fast pay processor that the service
 * registry holds (IFastPayProcessor); without one, fast pay does not exist and the calls do nothing.
 */
public final class FastPayFacade implements IFastPayFacade {

    private static final FastPayFacade instance = new FastPayFacade();

    private Application application;

    private FastPayFacade() {
    }

    public static FastPayFacade getInstance() {
        return instance;
    }

    @Nullable
    private IFastPayProcessor processor() {
        return ServiceLocator.load(IFastPayProcessor.class).getFirst();
    }

    @Override
    public void init(@NotNull Application app) {
        this.application = app;
    }

    @Override
    public boolean exist(@NotNull Context context) {
        return processor() != null;
    }

    @Override
    public void pay(@NotNull Activity activity, int requestCode, @NotNull CashierParam cashierParam) {
        IFastPayProcessor p = processor();
        if (p != null) {
            p.pay(activity, requestCode, cashierParam);
        }
    }

    @Override
    public void pay(@NotNull Fragment fragment, int requestCode, @NotNull CashierParam cashierParam) {
        IFastPayProcessor p = processor();
        if (p != null) {
            p.pay(fragment, requestCode, cashierParam);
        }
    }

    @Nullable
    @Override
    public FastPayCashierEnv cashierEnv() {
        IFastPayProcessor p = processor();
        return p == null ? null : p.cashierEnv();
    }

    @Override
    public void order(@NotNull Activity activity, int requestCode, @NotNull FastPayParam param) {
        IFastPayProcessor p = processor();
        if (p != null) {
            p.order(activity, requestCode, param);
        }
    }

    @Override
    public void setting(@NotNull Activity activity, int requestCode, @NotNull FastPayParam param) {
        IFastPayProcessor p = processor();
        if (p != null) {
            p.setting(activity, requestCode, param);
        }
    }
}
