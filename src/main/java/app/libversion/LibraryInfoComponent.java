/*
 * Builds the heart beat string from library versions. The set of LibraryVersion contributions
 * injected through the component container is formatted once, when the component is created.
 * Entries in the shared LibraryVersionRegistry are formatted again on every call and appended.
 */
package app.libversion;

import components.Component;
import components.Dependency;

import java.util.Iterator;
import java.util.Set;

/**
 * Heart beat info built from the registered library versions.
 */
public class LibraryInfoComponent implements HeartBeatInfo {

  private final LibraryVersionRegistry registry;

  /**
   * Fixed at construction, so later container contributions are not picked up.
   */
  private final String versionString;

  LibraryInfoComponent(Set<LibraryVersion> versions, LibraryVersionRegistry libraryVersionRegistry) {
    this.versionString = buildVersionString(versions);
    this.registry = libraryVersionRegistry;
  }

  /**
   * Declares a dependency on the set of every LibraryVersion in the container, so all intoSet
   * contributions are passed to the factory.
   */
  public static Component<HeartBeatInfo> component() {
    return Component.builder(HeartBeatInfo.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(c -> new LibraryInfoComponent(c.setOf(LibraryVersion.class), LibraryVersionRegistry.getInstance()))
        .build();
  }

  /**
   * Formats each entry as name/version, separated by single spaces and in the set's iteration
   * order. For example, {a/1, b/2} gives "a/1 b/2". An empty set gives "".
   */
  private static String buildVersionString(Set<LibraryVersion> versions) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<LibraryVersion> iterator = versions.iterator(); iterator.hasNext(); ) {
      LibraryVersion libraryVersion = iterator.next();
      builder.append(libraryVersion.getLibraryName()).append('/').append(libraryVersion.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String getHeartBeatString() {
    Set<LibraryVersion> additionalValues = registry.getLibraries();
    // When the registry is empty, the cached string is returned as is, with no trailing space.
    if (additionalValues.isEmpty()) {
      return versionString;
    }
    return versionString + ' ' + buildVersionString(registry.getLibraries());
  }
}
