/*
 * Plain mutable holder for one balance list row; visible defaults to true and the other flags to
 * false.
 */
package balance.legacy;

@Deprecated
public class BalanceItem {
    public int type;
    public String name;
    public String icon;
    public boolean preselected = false;
    public String mainDesc;
    public String subDesc;
    public String extraText;
    public boolean visible = true;
    public boolean highlighted = false;
    public boolean required = false;
}
