package app.libversion;

import android.content.Context;

import components.Component;
import components.ComponentContainer;
import components.Dependency;

public class LibraryVersionComponents {

  /**
   * Creates a component for {@link LibraryVersion}. To get the version, will use a
   * {@link VersionExtractor} with the {@link Context} from the container.
   */
  public static Component<?> createContextComponent(String libraryName,
                                                    VersionExtractor<Context> extractor) {
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(c -> resolveVersion(libraryName, extractor, c))
        .build();
  }

  /**
   * Creates a direct component for {@link LibraryVersion} with the given static version string.
   */
  public static Component<?> createStaticComponent(String libraryName, String version) {
    return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  private static LibraryVersion resolveVersion(String libraryName,
                                               VersionExtractor extractor, ComponentContainer c) {
    return LibraryVersion.create(libraryName, extractor.extractVersion(c.get(Context.class)));
  }

  public interface VersionExtractor<T> {
    String extractVersion(T t);
  }
}
