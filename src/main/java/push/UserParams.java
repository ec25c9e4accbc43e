package push;

/**
 * The signed-in driver as the push server knows it.
 */
public class UserParams {
    public String phone;
    public String token;
    public String uid;
}
