/*
 * Holds one process-wide registry of library versions, created lazily. LibraryInfoComponent reads
 * it each time a heart beat string is built.
 */
package app.libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryVersionRegistry {
  /**
   * The field is volatile so that a second thread sees a fully constructed instance after the
   * unlocked first check.
   */
  private static volatile LibraryVersionRegistry instance = null;
  private final Set<LibraryVersion> libraries = new HashSet<>();

  LibraryVersionRegistry() {}

  public static LibraryVersionRegistry getInstance() {
    LibraryVersionRegistry result = instance;
    // Double-checked locking: the second check inside the lock stops two threads from each
    // creating an instance.
    if (result == null) {
      synchronized (LibraryVersionRegistry.class) {
        result = instance;
        if (result == null) {
          result = new LibraryVersionRegistry();
          instance = result;
        }
      }
    }
    return result;
  }

  Set<LibraryVersion> getLibraries() {
    synchronized (libraries) {
      // Callers get a read-only view, so they cannot add entries through it.
      return Collections.unmodifiableSet(libraries);
    }
  }
}
