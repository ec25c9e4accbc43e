package trackinfo;

/**
 * The host's own data that a track client gathers at each of its points, already encoded; null
 * when there is none to give.
 */
public interface TrackDataProvider {
    byte[] getData();
}
