package app.driver.proxy;

/**
 * The signed-in driver as the chat and the location report show them: uid, name, photo and the car
 * level the driver serves.
 */
public class ImUserInfo {
    public long uid;
    public String nickName;
    public String headUrl;
    public String carLevel;
}
