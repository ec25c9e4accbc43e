/*
 * Creates views of one class by reflection, using the constructor with the most arguments that the
 * given values allow. newInstance tries the four-argument constructor when defStyleRes is
 * non-zero, createFromStyle tries the three-argument one when styleResId is non-zero, and
 * createFromAttrs and createFromContext fall back to two and then one argument. Each constructor
 * lookup is cached in its own field the first time it is needed. The static createView is the
 * entry point for callers.
 */
package com.google.android.libraries.navigation.internal.bindings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aak.a_2;
import com.google.android.libraries.navigation.internal.aak.cm_2;

import java.lang.reflect.Constructor;

/** View factory based on straightforward constructor-finding. */
final class ConstructorViewFactory<T extends View> {
  ConstructorViewFactory(Class<T> viewClass) {
    this.viewClass = viewClass;
  }

  /**
   * Creates a new instance via the most specific available constructor, falling back to
   * constructors that take fewer arguments.
   */
  private final T newInstance(Context context, AttributeSet set, int styleResId, int defStyleRes) {
    // The section is null when tracing is off; try-with-resources does not call close on a null
    // resource, so a section is ended only if one was begun.
    try (TraceSection disabledIfNull =
        TraceSections.beginClassSection("DefaultViewFactory.newInstance ", viewClass)) {
      // The four-argument constructor is only worth trying with a non-zero style resource
      if (defStyleRes != 0) {
        // Lookup is lazy: null means not yet looked up, so getConstructor runs once and later
        // calls reuse the stored result, even when the constructor is missing.
        if (fourArgConstructor == null) {
          fourArgConstructor = findConstructor(ViewFactoryImpl.FULL_ARGS);
        }
        // With defStyleRes 0 this whole block is skipped; for a class without the four-argument
        // constructor, the stored result is not present and control moves on to the three-argument
        // attempt.
        if (fourArgConstructor.isPresent()) {
          return (T) newView(fourArgConstructor.get(), context, set, styleResId, defStyleRes);
        }
      }

      return createFromStyle(context, set, styleResId);
    }
  }

  @SuppressWarnings("unchecked")
  private final Optional<Constructor<T>> findConstructor(Class<?>[] types) {
    try {
      return Optional.of(viewClass.getConstructor(types));
    }
    catch (NoSuchMethodException noSuchMethodException) {
      // A missing constructor becomes a stored result instead of an exception, so the caller tests
      // isPresent and moves on to a shorter constructor.
      return (Optional<Constructor<T>>) (Optional) a_2.a;
    }
  }

  private static View newView(Constructor constructor, Object... args) {
    try {
      return (View) constructor.newInstance(args);
    }
    catch (ReflectiveOperationException thrown) {
      // Reflection failures, including an exception thrown by the constructor itself, are rethrown
      // wrapped in cm_2, which needs no throws clause.
      throw new cm_2(thrown);
    }
  }

  private final T createFromStyle(Context context, AttributeSet set, int styleResId) {
    // A styleResId of 0 skips the three-argument constructor and goes straight to the two-argument
    // attempt.
    if (styleResId != 0) {
      if (threeArgConstructor == null) {
        threeArgConstructor = findConstructor(ViewFactoryImpl.STYLE_ARGS);
      }
      if (threeArgConstructor.isPresent()) {
        return (T) newView(threeArgConstructor.get(), context, set, styleResId);
      }
    }
    return createFromAttrs(context, set);
  }

  private final T createFromAttrs(Context context, AttributeSet set) {
    if (attrConstructor == null) {
      attrConstructor = findConstructor(ViewFactoryImpl.ATTR_ARGS);
    }
    if (attrConstructor.isPresent()) {
      return (T) newView(attrConstructor.get(), context, set);
    }
    return createFromContext(context);
  }

  private final T createFromContext(Context context) {
    if (contextConstructor == null) {
      contextConstructor = findConstructor(ViewFactoryImpl.CONTEXT_ARGS);
    }
    if (contextConstructor.isPresent()) {
      return (T) newView(contextConstructor.get(), context);
    }
    // Reached only when none of the constructors tried along the chain exists; the message names
    // the view class.
    throw new cm_2("Could not create instance of " + viewClass);
  }

  /**
   * Static entry point that takes a raw factory, so callers holding an untyped reference can still
   * create views.
   */
  static View createView(
      ConstructorViewFactory factory,
      Context context,
      AttributeSet set,
      int styleRes,
      int defStyleRes) {
    return factory.newInstance(context, set, styleRes, defStyleRes);
  }

  private final Class<T> viewClass;
  /**
   * Each cache is null until its first lookup, then holds the outcome of that lookup, whether or
   * not the constructor was found.
   */
  private Optional<Constructor<T>> fourArgConstructor;
  private Optional<Constructor<T>> threeArgConstructor;
  private Optional<Constructor<T>> attrConstructor;
  private Optional<Constructor<T>> contextConstructor;
}
