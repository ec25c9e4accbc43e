package pin.ui;

// Marker interface without members.
public interface PinMarker {
}
