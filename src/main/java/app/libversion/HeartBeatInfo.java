package app.libversion;

/**
 * Info of a library that is collected for heart beat payload.
 */
public interface HeartBeatInfo {

  /** The string that contains the library versions. */
  String getHeartBeatString();

}
