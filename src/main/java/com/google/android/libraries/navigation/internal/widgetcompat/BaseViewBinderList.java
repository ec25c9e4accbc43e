/*
 * Builds view binders by extending the default factory with a compat attribute handler and, when
 * the compat flag is set, a table that maps platform widgets to AppCompat subclasses. Construction
 * runs from the public constructor through two private ones, which fix the compat flag and the
 * style flag. The overridden hooks addDelegates, registerCompatViews and createOptions then read
 * those flags.
 */
package com.google.android.libraries.navigation.internal.widgetcompat;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.libraries.navigation.internal.bindings.BaseBinderConfig;
import com.google.android.libraries.navigation.internal.bindings.HelperFactory;
import com.google.android.libraries.navigation.internal.bindings.DefaultBinderFactory;
import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.cache4.ClassRegistry;
import com.google.android.libraries.navigation.internal.logcore.CompatTextView;

import java.util.List;

/**
 * A binder factory that adds a compat handler to its delegates and can register
 * AppCompat replacements for platform widgets.
 *
 * @see DefaultBinderFactory
 */
public class BaseViewBinderList extends DefaultBinderFactory {
  /**
   * Set once in the constructor and read only by registerCompatViews; the chain from the public
   * constructor always passes false here.
   */
  private final boolean enableCompat;

  /** Constructs the factory with compat view replacement disabled. */
  public BaseViewBinderList(Context context, BaseBinderConfig config) {
    this(context, config, false /*requirePadding*/);
  }

  @Override
  public void addDelegates(List<AttributeHandler> delegates) {
    // The compat handler is added before the inherited delegates, so it sits ahead of them in the
    // list, and it is given this factory.
    delegates.add(new CompatHandler(this));
    super.addDelegates(delegates);
  }

  /**
   * The flag argument is discarded, and both flags are forwarded as false to the four-argument
   * constructor.
   */
  private BaseViewBinderList(
      Context context, BaseBinderConfig config,
      /* Keep but ignored */ boolean requirePadding) {
    this(context, config, false /*requirePadding*/, false /*enableCompat*/);
  }

  /**
   * Creates a list of default factories.
   * @param context The current context.
   * @param config The BaseBinderConfig to use for configuration.
   * @param enableCompat Whether platform widgets are replaced by their AppCompat versions.
   * @param requirePadding Keep but ignored.
   */
  private BaseViewBinderList(
      Context context, BaseBinderConfig config,
      boolean enableCompat,
      /* Keep but ignored */ boolean requirePadding) {
    super(context, config);
    this.enableCompat = enableCompat;
    // Style is not fixed for this factory; createOptions hands this value to each HelperFactory it
    // builds.
    fixedStyle = false;
  }

  @Override
  protected final void registerCompatViews(ClassRegistry<View> registry) {
    // The base mappings are registered first, and the compat entries below are then put into the
    // same registry.
    super.registerCompatViews(registry);
    // Each entry maps a platform widget class to its AppCompat subclass, for example Button to
    // AppCompatButton; TextView maps to CompatTextView instead.
    if (enableCompat) {
      registry.put(AutoCompleteTextView.class, AppCompatAutoCompleteTextView.class);
      registry.put(Button.class, AppCompatButton.class);
      registry.put(CheckBox.class, AppCompatCheckBox.class);
      registry.put(CheckedTextView.class, AppCompatCheckedTextView.class);
      registry.put(EditText.class, AppCompatEditText.class);
      registry.put(ImageButton.class, AppCompatImageButton.class);
      registry.put(ImageView.class, AppCompatImageView.class);
      registry.put(
          MultiAutoCompleteTextView.class, AppCompatMultiAutoCompleteTextView.class);
      registry.put(RadioButton.class, AppCompatRadioButton.class);
      registry.put(RatingBar.class, AppCompatRatingBar.class);
      registry.put(SeekBar.class, AppCompatSeekBar.class);
      registry.put(Spinner.class, AppCompatSpinner.class);
      registry.put(TextView.class, CompatTextView.class);
    }
  }

  @Override
  protected final HelperFactory createOptions() {
    // A new HelperFactory is created on each call, carrying the fixedStyle flag, which is false
    // for this class.
    return new HelperFactory(fixedStyle);
  }

  /**
   * Although it is declared after the methods, this field is assigned in the constructor, just
   * like enableCompat.
   */
  private final boolean fixedStyle;
}
