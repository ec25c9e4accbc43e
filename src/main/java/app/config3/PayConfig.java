/*
 * Holds a global payment URL that stays empty until useDefaultPayUrl assigns the default one.
 */
package app.config3;

@Deprecated
public class PayConfig {

    public static String payUrl = "";

    public static void useDefaultPayUrl() {
        payUrl = "https://pay.example";
    }

}
