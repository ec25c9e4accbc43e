/*
 * Gson model for the withholding-tax status response: a show flag, the original page type, and
 * page data. The page data groups a driver-type page, two regulation pages and a check page.
 * TaxTypeItem lists appear in both the driver-type page and the check page. All nested types are
 * inner, non-static classes of the response.
 */
package com.didiglobal.driver.nmodel.bffdata;

import com.google.gson.annotations.SerializedName;
import com.garvidor.didi.tnet.NBaseResponse;

import java.util.ArrayList;

public class DGetWithHoldingTaxStatus extends NBaseResponse {

    /**
     * 司机是否需要显示预扣税引导页面
     */
    @SerializedName("shouldShow")
    public boolean shouldShow;

    /**
     * 跳转的前置页面类型
     */
    @SerializedName("originalPage")
    public String originalPage;

    /**
     * 引导页内容
     */
    @SerializedName("pageData")
    public TaxPageData pageData;

    /**
     * The two regulation fields share the RegulationPage shape and differ only in their JSON keys.
     */
    public class TaxPageData {
        /**
         * 司机类型
         */
        @SerializedName("driverTypePage")
        public DriverTypePage driverTypePage;

        /**
         * 预扣税规则引导页
         */
        @SerializedName("selfPayRegulationPage")
        public RegulationPage selfPayRegulationPage;

        /**
         * 预扣税规则引导页
         */
        @SerializedName("didiPayRegulationPage")
        public RegulationPage didiPayRegulationPage;

        /**
         * 预扣税确认引导页
         */
        @SerializedName("checkPage")
        public TaxCheckPage checkPage;
    }

    /**
     * 司机类型
     */
    public class DriverTypePage {
        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public String content;

        @SerializedName("types")
        public ArrayList<TaxTypeItem> types;
    }


    /**
     * A regulation page: title, body, check text with a check-item URL, more text with a URL, a go
     * value and a button label.
     */
    public class RegulationPage {
        @SerializedName("title")
        public String title;

        @SerializedName("content")
        public String content;

        @SerializedName("checkContent")
        public String checkContent;

        @SerializedName("checkItemUrl")
        public String checkItemUrl;

        @SerializedName("moreText")
        public String moreText;

        @SerializedName("url")
        public String url;

        @SerializedName("go")
        public String go;

        @SerializedName("buttonText")
        public String buttonText;
    }

    /**
     * One selectable entry with an integer type, display text and a go value; used by both
     * DriverTypePage and TaxCheckPage.
     */
    public class TaxTypeItem {

        @SerializedName("type")
        public int type;

        @SerializedName("text")
        public String text;

        @SerializedName("go")
        public String go;
    }


    public class TaxCheckPage {

        @SerializedName("title")
        public String title;

        @SerializedName("types")
        public ArrayList<TaxTypeItem> types;

        @SerializedName("buttonText")
        public String buttonText;
    }
}
