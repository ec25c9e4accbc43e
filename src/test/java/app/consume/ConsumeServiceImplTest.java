package app.consume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.didi.consume.base.CsBaseActivity;
import com.didi.consume.orderdetail.view.CsTopupOrderDetailActivity;
import com.didi.payment.base.exts.ApplicationContextProvider;
import com.didi.payment.base.service.IConsumeService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.router.RouterFacade;

/** The consume module's service (service table): its pages' loading over their anchor; other pages are not its. */
@RunWith(RobolectricTestRunner.class)
public class ConsumeServiceImplTest {

    /** A consume page whose loading goes over its content. */
    public static class Page extends CsBaseActivity {
        FrameLayout content;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            content = new FrameLayout(this);
            content.setId(View.generateViewId());
            setContentView(content);
            initProgressDialog(this, content.getId());
        }
    }

    @Test
    public void theServiceShowsAndHidesItsPagesLoadingOnly() {
        Robolectric.setupContentProvider(ApplicationContextProvider.class, "com.didiglobal.driver.wallet.contextprovider");
        IConsumeService service = RouterFacade.getService(IConsumeService.class).get();
        assertEquals(CsTopupOrderDetailActivity.class, service.getTopUpDetailActivity());

        Page page = Robolectric.buildActivity(Page.class).setup().get();
        FrameLayout content = page.content;
        assertTrue(service.isModuleContext(page));
        service.showLoading(page);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0).isClickable());
        service.hideLoading(page);
        assertEquals(0, content.getChildCount());

        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertFalse(service.isModuleContext(other));
        service.showLoading(other);
        assertEquals(0, content.getChildCount());
    }
}
