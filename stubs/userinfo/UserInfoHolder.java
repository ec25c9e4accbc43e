/*
 * Stand-in for the quality (crash and exception report) SDK's user information holder (not served
 * by any registry reachable here; see stubs/com/didichuxing/mas): keeps the signed-in driver's
 * phone that its reports would carry. Nothing is sent anywhere. Called members only.
 */
package userinfo;

public final class UserInfoHolder {

    private static volatile String phone;

    private UserInfoHolder() {
    }

    public static void setPhone(String value) {
        phone = value;
    }

    public static String getPhone() {
        return phone;
    }
}
