/*
 * Singleton that supplies the fixed, ordered list of route paths that make up the whitelist.
 */
package page.route;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RouteWhitelist {

    @NotNull public static final RouteWhitelist instance = new RouteWhitelist();

    @NotNull

    public List<String> getRoutes() {
        List<String> sWhitelist = new ArrayList<>();

        //订单收款页
        sWhitelist.add("/trip_complete_page");

        //现金页
        sWhitelist.add("/cash_complete_page");
        //输入费用页
        sWhitelist.add("/input_fee_page");
        //改价页
        sWhitelist.add("/change_price_page");
        sWhitelist.add("/pin_code_page");
        sWhitelist.add("/lie_deter_page");
        sWhitelist.add("/change_page");
        //赔付
        sWhitelist.add("/compensate_page");

        //星级评价
        sWhitelist.add("/star_evaluate_page");
        //问卷
        sWhitelist.add("/question_evaluate_page");
        return sWhitelist;
    }

    private RouteWhitelist() {
    }
}
