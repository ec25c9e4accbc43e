package trackinfo;

/**
 * The signed-in driver, as the track upload SDK asks its host for it.
 */
public interface ICommonInfoDelegate {
    String getPhone();

    String getUid();

    long getCityId();

    long getCountryId();

    String getToken();
}
