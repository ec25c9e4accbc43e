/*
 * Keeps a static LoginClient, read through getClient, and a public enabled flag that stays false
 * until some code sets it.
 */
package login;

import com.didi.unifylogin.base.net.LoginClient;

/**
 * 登录客户端实例的持有类
 */
public class LoginHolder {

    public static boolean enabled;

    private static LoginClient client;

    /**
     * 获取登录客户端实例
     * 在未初始化时返回 null
     * @return 登录客户端实例
     */
    public static LoginClient getClient() {
        return client;
    }

}
