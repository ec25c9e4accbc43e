package passenger;

import android.graphics.Bitmap;

import com.didi.common.map.model.GeoLocation;

/**
 * A passenger shown on the driver's map: who they are, for which order, where they stand and,
 * when loaded, their avatar (from its address). The marker drawers read it; the avatar may be null.
 */
public class Passenger {

    private String id;
    private String orderId;
    private int type;
    private GeoLocation location;
    private Bitmap avatar;
    private String avatarUrl;

    public Passenger(String id, String orderId, int type, GeoLocation location) {
        this.id = id;
        this.orderId = orderId;
        this.type = type;
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public GeoLocation getLocation() {
        return location;
    }

    public void setLocation(GeoLocation location) {
        this.location = location;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Bitmap getAvatar() {
        return avatar;
    }

    public void setAvatar(Bitmap avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "Passenger{id=" + id + ", orderId=" + orderId + ", type=" + type + "}";
    }
}
