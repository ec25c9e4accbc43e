/*
 * Throws a RuntimeException when the user id is null or empty, and returns normally otherwise; a
 * null info fails with a NullPointerException.
 */
package pelverio;

import android.text.TextUtils;

import com.fenrano.navigation.base.ctx.IUserInfo;

/**
 * userId校验类
 */
public class UserIdValidator {
    /**
     * 校验UserId是否正常
     * 如果不正常直接抛出异常
     */
    public static void validateUserId(IUserInfo info) {
        if (TextUtils.isEmpty(info.getUserId())) {
            throw new RuntimeException("UserId is empty !!!");
        }
    }
}
