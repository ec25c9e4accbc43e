/*
 * Static data for IM setup: a style resource map and the current product id list.
 */
package im2;

import app.driver.proxy.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImConfigs {

    public static Map<String, Integer> getStyleResources() {

        // A new map is built on each call, mapping IM style names to integer resource ids.
        Map<String, Integer> ret = new HashMap<>();

        ret.put("im_nomix_titlebar_bg", 2131100245);
        ret.put("im_nomix_color_titlebar_text", 2131101980);
        ret.put("im_nomix_titlebar_textsize", 2131165622);

        ret.put("im_common_title_bar_btn_back_selector", 2131231983);

        return ret;
    }

    public static List<Integer> getCurrentProductIds() {

        int index = 0;
        // Yields at most one id: e.g. productId 5 gives [5], while missing product info or an id
        // of 0 or less gives an empty list.
        if (UserSession.getInstance().getProductInfo() == null) {

            index = 0;
        } else {

            index = UserSession.getInstance()
                    .getProductInfo().productId;
        }

        List<Integer> ret = new ArrayList<>();
        if (index > 0) {
            ret.add(Integer.valueOf(index));
        }
        return ret;
    }
}
