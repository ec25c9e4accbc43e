/*
 * Abstract pair of a library name and a version. The create method returns an AutoLibraryVersion,
 * which rejects null arguments.
 */
package app.libversion;

abstract class LibraryVersion {

  static LibraryVersion create(String libraryName, String version) {
    return new AutoLibraryVersion(libraryName, version);
  }

  public abstract String getLibraryName();

  public abstract String getVersion();
}
