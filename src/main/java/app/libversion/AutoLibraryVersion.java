/*
 * Value class holding a library name and a version, both required to be non-null. Equality and
 * hashing use both fields.
 */
package app.libversion;

import java.util.Objects;

final class AutoLibraryVersion extends LibraryVersion {
  private final String libraryName;
  private final String version;

  /**
   * The null checks run in the constructor, so equals, hashCode and toString can dereference both
   * fields without checking.
   */
  AutoLibraryVersion(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LibraryVersion counts as an equal if both getters return equal strings, not just another
    // AutoLibraryVersion.
    if (o instanceof LibraryVersion) {
      LibraryVersion that = (LibraryVersion) o;
      return (this.libraryName.equals(that.getLibraryName()))
          && (this.version.equals(that.getVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes both fields into the hash: h = ((1 * 1000003) ^ nameHash) * 1000003 ^ versionHash.
    // This uses the same fields that equals compares.
    int h = 1;
    h *= 1000003;
    h ^= this.libraryName.hashCode();
    h *= 1000003;
    h ^= this.version.hashCode();
    return h;
  }

  @Override
  public String getLibraryName() {
    return libraryName;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName
        + ", "
        + "version=" + version
        + "}";
  }
}
