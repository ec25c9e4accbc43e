package map.settings;

/** Event: the home map's location view is reset (its padding and camera left as they are). */
public class Stub {
}
