/*
 * Four public static key strings, not final, so any code can reassign them at run time.
 */
package im.config;

public class ImConfigKeys {
    public static String pushQuickReply = "driver_im_pushquickReply";
    public static String commonExpressions = "IM_common_expressions_defaults";
    public static String fastCarConfig = "FastCar_Driver_IM_Config";
    public static String specialCarConfig = "SpecialCar_Driver_IM_Config";
}
