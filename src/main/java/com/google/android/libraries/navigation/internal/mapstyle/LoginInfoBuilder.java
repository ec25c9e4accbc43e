/*
 * Declares an abstract fluent builder for LoginInfo: every setter returns a LoginInfoBuilder so
 * calls can be chained, and build produces the result. How values are stored, defaulted or checked
 * is left to subclasses, since nothing here holds state.
 */
package com.google.android.libraries.navigation.internal.mapstyle;

import com.google.android.libraries.navigation.internal.listeners.StyleListener;

/**
 * Builder for {@link LoginInfo}.
 */
public abstract class LoginInfoBuilder {
  public abstract LoginInfoBuilder setTitle(String title);

  public abstract LoginInfoBuilder setListener(StyleListener listener);

  /**
   * No range is enforced at this level; any int is accepted by the signature.
   */
  public abstract LoginInfoBuilder setRank(int rank);

  public abstract LoginInfoBuilder setVisible(boolean visible);

  /**
   * Any checks on which fields must be set before building belong to the subclass.
   */
  public abstract LoginInfo build();

  public abstract LoginInfoBuilder setDensity(int density);

  public abstract LoginInfoBuilder setCompact(boolean compact);

  public abstract LoginInfoBuilder setZoom(int zoom);

  public abstract LoginInfoBuilder setTraffic(boolean traffic);

  /**
   * The setFeature setters from D to P each take one boolean flag and, like the rest, return the
   * builder for chaining.
   */
  public abstract LoginInfoBuilder setFeatureD(boolean featureD);

  public abstract LoginInfoBuilder setFeatureE(boolean featureE);

  public abstract LoginInfoBuilder setFeatureF(boolean featureF);

  public abstract LoginInfoBuilder setFeatureG(boolean featureG);

  public abstract LoginInfoBuilder setFeatureH(boolean featureH);

  public abstract LoginInfoBuilder setFeatureI(boolean featureI);

  public abstract LoginInfoBuilder setFeatureJ(boolean featureJ);

  public abstract LoginInfoBuilder setFeatureK(boolean featureK);

  public abstract LoginInfoBuilder setFeatureL(boolean featureL);

  public abstract LoginInfoBuilder setFeatureM(boolean featureM);

  public abstract LoginInfoBuilder setFeatureN(boolean featureN);

  public abstract LoginInfoBuilder setFeatureO(boolean featureO);

  public abstract LoginInfoBuilder setFeatureP(boolean featureP);
}
