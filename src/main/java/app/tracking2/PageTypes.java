/*
 * Supplies the default page type, the fixed value 2.
 */
package app.tracking2;

public class PageTypes {
    /**
     * 默认页面类型
     */
    public static int getDefaultType() {
        return 2;
    }

}
