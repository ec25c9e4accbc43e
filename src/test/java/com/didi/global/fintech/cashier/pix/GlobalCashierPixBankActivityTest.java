package com.didi.global.fintech.cashier.pix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.global.fintech.cashier.core.action.GlobalCashierActionsHandler;
import com.didi.global.fintech.cashier.core.utils.GlobalCashierSPUtil;
import com.didi.global.fintech.cashier.model.net.request.CashierAction;
import com.didi.global.fintech.cashier.pix.presenter.GlobalCashierPixBankPresenter;
import com.didi.global.fintech.cashier.user.facade.CashierFacade;
import com.didi.global.fintech.cashier.user.facade.CashierInitConfig;
import com.didi.global.fintech.cashier.user.model.CashierParam;
import com.didi.global.fintech.stubserver.CashierServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The Pix bank list page, opened by the cashier's pix_openbanking action through the route table:
 * it lists the cashier server's banks by group, and a letter touched on its index bar scrolls the
 * list to that group.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierPixBankActivityTest {

    private CashierServer server;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CashierInitConfig config = (CashierInitConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CashierInitConfig.class}, (proxy, method, args) -> null);
        CashierFacade.getInstance().init(app, null, config);
        server = new CashierServer(app.getString(com.didi.global.fintech.cashier.ui.R.string.cashier_server_url)).start();
        GlobalCashierSPUtil.putBoolean(app, GlobalCashierPixBankPresenter.SP_TUTORIAL, true);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void openBankingListsTheBanksAndTheIndexScrollsToAGroup() throws Exception {
        for (int i = 10; i < 35; i++) {
            server.addBank("bank-b" + i, "Banco " + i, "", "", new String[0], "");
            server.addBank("bank-c" + i, "Caixa " + i, "", "", new String[0], "");
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CashierAction action = new CashierAction();
        action.setAction("pix_openbanking");
        CashierParam param = new CashierParam();
        param.setOutTradeId("trade-1");
        GlobalCashierActionsHandler.INSTANCE.handleAction(host, host, host, action, param, "cashier-1");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(host).getNextStartedActivity();
        // The page answers its route through the manifest.
        org.junit.Assert.assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0));

        ActivityController<GlobalCashierPixBankActivity> controller = Robolectric.buildActivity(GlobalCashierPixBankActivity.class, started).setup();
        GlobalCashierPixBankActivity page = controller.get();
        RecyclerView list = page.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.bankList);
        idleUntil(() -> list.getAdapter().getItemCount() == 50);
        View index = page.findViewById(R.id.index_bar);
        idleUntil(() -> index.getHeight() > index.getPaddingTop() + index.getPaddingBottom());
        LinearLayoutManager rows = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(0, rows.findFirstVisibleItemPosition());

        // Two groups, B and C: the lower half of the bar is C.
        float c = index.getPaddingTop() + (index.getHeight() - index.getPaddingTop() - index.getPaddingBottom()) * 0.75f;
        touch(index, MotionEvent.ACTION_DOWN, c);
        touch(index, MotionEvent.ACTION_UP, c);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        assertEquals(25, rows.findFirstVisibleItemPosition());
        controller.destroy();
    }
}
