package detect;

/**
 * What the network detection is started with: the experiment that drives it and who and where the
 * driver is.
 */
public class AlviNiaParams {
    public String experimentName;
    public String appVersion;
    public int cityId;
    public String passPoint;
    public String userId;
    public String countryCode;
    public String clientId;
}
