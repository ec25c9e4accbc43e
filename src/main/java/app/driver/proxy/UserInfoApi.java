package app.driver.proxy;

/**
 * The signed-in driver's profile, supplied by the registered implementation. Values may be null
 * when unknown.
 */
public interface UserInfoApi {

    String getUserName();

    String getAvatarUrl();

    String getNickname();

    String getEmail();

    String getCity();

    String getToken();

    int getUserType();

    String getPhone();

    String getDriverId();

    String[] getTags();

    String getRegion();

    String getCompany();

    String getAddress();

    String getSex();

    String getBirthday();

    String getNationality();

    String getIdNumber();

    String[] getLanguages();

    String getCarNo();

    String getCarModel();

    String getCarColor();

    String getLicense();

    String getCreateTime();

    String getUpdateTime();

    String getStatus();

    String getRemark();

    String getExtra();

    String getSource();

    String getChannel();

    /** The address of the Bff gateway. */
    String getHostAddr();
}
