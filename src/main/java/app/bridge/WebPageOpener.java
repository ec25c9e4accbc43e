/*
 * Opens the given website through WebUtils with false as the third argument, and is registered
 * through the router's Service annotation with IWebViewStart as its function.
 */
package app.bridge;

import androidx.fragment.app.FragmentActivity;
import com.didi.drouter.annotation.Service;
import com.didi.payment.commonsdk.utils.IWebViewStart;
import com.didiglobal.driver.core.support.util.WebUtils;

@Service(alias = "99Pay", function = IWebViewStart.class)
public class WebPageOpener implements IWebViewStart {
    @Override
    public void open(FragmentActivity activity, String website, String transaction) {
        WebUtils.openWebView(activity, website, false);
    }
}
