/*
 * Strive result that adds title, text and toast strings, a serial flag, and two query-frequency
 * values.
 */
package com.didi.gsui.economy.common.model;

public class EconomyResult extends AbsStriveResult {

    public String mTitle;
    public String mText;
    public int is_serial;//串串的标记
    public int yuying_query_freq;//非接客中预约单接单后查询频率
    public int multiple_pick_query_freq; //静默池接单后查询动态单接单后查询频率
    public String toast_text;
}
