/*
 * Value type holding an element state's tile info, source texture and source type. These are
 * exposed as ElementState's getStyle, getSize and getType. The constructor rejects null for each
 * of the three, so equals, hashCode and toString dereference the fields without checks. equals
 * matches any ElementState through those getters.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.labels.AnimatedElements.ElementState;
import com.google.android.libraries.navigation.internal.legend.TileInfo;
import com.google.android.libraries.navigation.internal.texture.Texture;

final class TransitionElement extends ElementState {
  private final TileInfo animation;
  private final Texture sourceTexture;
  private final ElementType sourceType;

  TransitionElement(TileInfo animation, Texture sourceTexture, ElementType sourceType) {
    // Checks run in parameter order, so a null animation is reported before a null texture or
    // type.
    if (animation == null) {
      throw new NullPointerException("Null animation");
    }
    this.animation = animation;
    if (sourceTexture == null) {
      throw new NullPointerException("Null sourceTexture");
    }
    this.sourceTexture = sourceTexture;
    if (sourceType == null) {
      throw new NullPointerException("Null sourceType");
    }
    this.sourceType = sourceType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ElementState with equal values compares equal, whatever its concrete class.
    if (o instanceof ElementState) {
      ElementState that = (ElementState) o;
      return this.animation.equals(that.getStyle())
          && this.sourceTexture.equals(that.getSize())
          && this.sourceType.equals(that.getType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order equals compares them: animation, source texture, then
    // source type. Each is multiplied by 1000003 and XORed in.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= animation.hashCode();
    h$ *= 1000003;
    h$ ^= sourceTexture.hashCode();
    h$ *= 1000003;
    h$ ^= sourceType.hashCode();
    return h$;
  }

  @Override
  public ElementType getType() {
    return sourceType;
  }

  @Override
  public Texture getSize() {
    return sourceTexture;
  }

  @Override
  public TileInfo getStyle() {
    return animation;
  }

  @Override
  public String toString() {
    // Fields print in declaration order under the TransitionElement prefix.
    return "TransitionElement{"
        + "animation="
        + animation
        + ", "
        + "sourceTexture="
        + sourceTexture
        + ", "
        + "sourceType="
        + sourceType
        + "}";
  }
}
