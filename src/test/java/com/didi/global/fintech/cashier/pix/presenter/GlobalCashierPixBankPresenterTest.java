package com.didi.global.fintech.cashier.pix.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.global.fintech.cashier.core.contract.IGlobalCashierCallback;
import com.didi.global.fintech.cashier.core.contract.IPresenter;
import com.didi.global.fintech.cashier.core.contract.IView;
import com.didi.global.fintech.cashier.core.utils.GlobalCashierSPUtil;
import com.didi.global.fintech.cashier.core.vm.PixActionManager;
import com.didi.global.fintech.cashier.model.net.response.BasicPayment;
import com.didi.global.fintech.cashier.pix.contract.IGlobalCashierPixBankView;
import com.didi.global.fintech.cashier.ui.IGlobalCashierHeaderViewHolder;
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixGridViewHolder;
import com.didi.global.fintech.cashier.ui.IGlobalCashierPixListViewHolder;
import com.didi.global.fintech.cashier.ui.IGlobalCashierSearchViewHolder;
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierHeaderViewHolder;
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierPixGridViewHolder;
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierPixListViewHolder;
import com.didi.global.fintech.cashier.ui.viewholder.GlobalCashierSearchViewHolder;
import com.didi.global.fintech.cashier.ui.viewholder.PixBankData;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The Pix bank list page's presenter: it lists the server's banks (the often used ones in the
 * grid, all of them by group, their groups as the index), hands them to the search, and pays
 * with a picked bank. The page's holders stand in one column here, so that the index the
 * presenter gives the view can be read (the page itself: GlobalCashierPixBankActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalCashierPixBankPresenterTest {

    private CashierServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CashierInitConfig config = (CashierInitConfig) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CashierInitConfig.class}, (proxy, method, args) -> null);
        CashierFacade.getInstance().init(app, null, config);
        server = new CashierServer(app.getString(com.didi.global.fintech.cashier.ui.R.string.cashier_server_url)).start();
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

    /** The page's holders in one column, and the index that the presenter gives it. */
    private static final class BankView implements IGlobalCashierPixBankView {
        final LinearLayout root;
        final IGlobalCashierHeaderViewHolder header;
        final IGlobalCashierSearchViewHolder search;
        final IGlobalCashierPixGridViewHolder grid;
        final IGlobalCashierPixListViewHolder list;
        List<String> index;

        BankView(FragmentActivity host) {
            root = new LinearLayout(host);
            root.setOrientation(LinearLayout.VERTICAL);
            header = GlobalCashierHeaderViewHolder.Companion.newInstance(host, root);
            search = GlobalCashierSearchViewHolder.Companion.newInstance(host, root);
            grid = GlobalCashierPixGridViewHolder.Companion.newInstance(host, root);
            list = GlobalCashierPixListViewHolder.Companion.newInstance(host, root);
            host.setContentView(root);
        }

        @Override public IGlobalCashierHeaderViewHolder headerView() { return header; }
        @Override public IGlobalCashierSearchViewHolder searchView() { return search; }
        @Override public IGlobalCashierPixGridViewHolder gridView() { return grid; }
        @Override public IGlobalCashierPixListViewHolder listView() { return list; }
        @Override public void updateIndex(List<String> list) { index = list; }
        @Override public void clopps() { }
        @Override public void bindPresenter(IPresenter<? extends IView> presenter) { }
        @Override public View getView() { return root; }
    }

    /** Binds the presenter to the view as the cashier's pages do. */
    private static GlobalCashierPixBankPresenter open(FragmentActivity host, BankView view, List<Integer> closes) {
        CashierParam param = new CashierParam();
        param.setOutTradeId("trade-9");
        param.getExtraParams().put("default_payment", new ArrayList<>(Collections.singletonList(new BasicPayment())));
        IGlobalCashierCallback callback = new IGlobalCashierCallback() {
            @Override public void onCallStartActivity(Intent intent) { }
            @Override public void onCallStartActivityForResult(Intent intent, int requestCode) { }
            @Override public void onClose(int resultCode) { closes.add(resultCode); }
        };
        GlobalCashierPixBankPresenter presenter = new GlobalCashierPixBankPresenter(host, host, host, "cashier-9", callback);
        presenter.init(param, null);
        view.bindPresenter(presenter);
        presenter.bindView(view);
        presenter.onBind();
        return presenter;
    }

    @Test
    public void listsTheServersBanksAndPaysWithAPickedBankUnderTheKnownCpf() throws Exception {
        GlobalCashierSPUtil.putBoolean(app, GlobalCashierPixBankPresenter.SP_TUTORIAL, true);
        server.addBank("bank-1", "Banco Azul", "", "", new String[0], "");
        server.addBank("bank-2", "Caixa", "", "", new String[0], "");
        server.addBank("bank-3", "Cora", "", "", new String[0], "");
        server.addOftenBank("bank-2");
        server.payerCpf = "enc-cpf-9";
        server.addOrder("trade-9");
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = page.get();
        BankView view = new BankView(host);
        GlobalCashierPixBankPresenter presenter = open(host, view, new ArrayList<>());

        idleUntil(() -> view.index != null);
        assertEquals(Arrays.asList("B", "C"), view.index);
        RecyclerView grid = view.root.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.rvDetailedList);
        assertEquals(1, grid.getAdapter().getItemCount());
        RecyclerView list = view.root.findViewById(com.didi.global.fintech.cashier.ui.viewholder.R.id.bankList);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, PixActionManager.INSTANCE.filterBank("caixa").size());

        // A bank picked on the search page comes back here; the CPF is known, so it pays at once.
        PixActionManager.INSTANCE.updateSelect(new PixBankData("C", "bank-3", "Cora", null));
        CashierServer.Order order = server.order("trade-9");
        idleUntil(() -> "pending".equals(order.status));
        assertEquals("bank-3", order.orgId);
        assertEquals("enc-cpf-9", order.cpf);

        // When the page goes away the search no longer sees its banks.
        presenter.unBind();
        assertTrue(PixActionManager.INSTANCE.filterBank("caixa").isEmpty());
        page.destroy();
    }

    @Test
    public void theFirstVisitShowsTheTutorialOnceAndItsBackButtonLeavesThePage() throws Exception {
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = page.get();
        List<Integer> closes = new ArrayList<>();
        open(host, new BankView(host), closes);
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment tutorial = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("GlobalCashierPixTutorialView");
        assertNotNull(tutorial);
        tutorial.requireView().findViewById(com.didi.global.fintech.cashier.pix.dialog.R.id.global_cashier_pix_tutorial_view_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList(2), closes);
        page.destroy();

        ActivityController<FragmentActivity> second = Robolectric.buildActivity(FragmentActivity.class).setup();
        open(second.get(), new BankView(second.get()), new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(second.get().getSupportFragmentManager().findFragmentByTag("GlobalCashierPixTutorialView"));
        second.destroy();
    }
}
