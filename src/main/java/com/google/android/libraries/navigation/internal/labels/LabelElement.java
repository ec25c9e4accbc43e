/*
 * Immutable value type holding a label's texture, animation spec, animation class and element
 * type. These are exposed through Element's getSize, getStyle, getOrder and getType. The
 * constructor rejects null for each of the three reference fields, so equals, hashCode and
 * toString can dereference them without checks. equals accepts any Element and matches field by
 * field through those accessors, and hashCode mixes the same four fields, so equal objects hash
 * alike.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.labels.AnimatedElements.Element;
import com.google.android.libraries.navigation.internal.legend.AnimationSpec;
import com.google.android.libraries.navigation.internal.texture.Texture;

final class LabelElement extends Element {
  private final Texture texture;
  private final AnimationSpec animation;
  private final int animationClass;
  private final ElementType type;

  LabelElement(
      Texture texture, AnimationSpec animation, int animationClass, ElementType elementType) {
    // Checks run in parameter order, so when several arguments are null, the texture is the one
    // reported.
    if (texture == null) {
      throw new NullPointerException("Null texture");
    }
    this.texture = texture;
    if (animation == null) {
      throw new NullPointerException("Null animation");
    }
    this.animation = animation;
    this.animationClass = animationClass;
    if (elementType == null) {
      throw new NullPointerException("Null type");
    }
    this.type = elementType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Element subclass with matching values compares equal, not only LabelElement.
    if (o instanceof Element) {
      Element that = (Element) o;
      return this.texture.equals(that.getSize())
          && this.animation.equals(that.getStyle())
          && this.animationClass == that.getOrder()
          && this.type.equals(that.getType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in one field, so the result depends on field
    // order. Swapping the texture and animation values changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= texture.hashCode();
    h$ *= 1000003;
    h$ ^= animation.hashCode();
    h$ *= 1000003;
    h$ ^= animationClass;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }

  @Override
  public int getOrder() {
    return animationClass;
  }

  @Override
  public ElementType getType() {
    return type;
  }

  @Override
  public Texture getSize() {
    return texture;
  }

  @Override
  public AnimationSpec getStyle() {
    return animation;
  }

  @Override
  public String toString() {
    // The printed prefix is Element, not the class name, and the fields appear in declaration
    // order.
    return "Element{"
        + "texture="
        + texture
        + ", "
        + "animation="
        + animation
        + ", "
        + "animationClass="
        + animationClass
        + ", "
        + "type="
        + type
        + "}";
  }
}
