/*
 * Holds a driver monitoring message: level, display time, text, order id, the bubble and popup
 * texts, and a push id; it carries no logic.
 */
package com.didiglobal.driver.comp.velvebex.model;

import java.io.Serializable;

public class DriverMonitorModel implements Serializable {
    public int level;

    public int show_time;

    public String text;

    /**
     * 订单id
     */
    public String order_id;

    public String text_bubble;
    public String pop_title;
    public String pop_button_no;
    public String pop_button_yes;
    public String push_id;

}
