/*
 * Abstract builder that sets a Source's alias, name, url and path; only alias, path and build are
 * public.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

/** Builder for {@link Source}. */
public abstract class SourceBuilder {

  public abstract SourceBuilder setAlias(String alias);

  abstract SourceBuilder setName(String name);

  abstract SourceBuilder setUrl(String url);

  public abstract SourceBuilder setPath(String path);

  public abstract Source build();
}
