/*
 * Image view built on BaseWebImageView that plugs into a chip-based binding layer. createFactory
 * builds a component for this view class, and createDescriptor binds the WEB_IMAGE key to a
 * caller's ImageProvider binding, with fallbackAdapter as the default handler. A null provider or
 * a null placeholder clears the current image, while a non-null provider applies itself to the
 * view. Direct alpha changes are refused while the strict-mode flag is on.
 */
package com.google.android.apps.gmm.base.views.webimageview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.apps.gmm.util.webimageview.BaseWebImageView;
import com.google.android.libraries.navigation.internal.ax.ParamKey;
import com.google.android.libraries.navigation.internal.bindings.ConfigFlags;
import com.google.android.libraries.navigation.internal.bindings.ViewProperties;
import com.google.android.libraries.navigation.internal.bindings.ChipItem;
import com.google.android.libraries.navigation.internal.bindings.AttributeHandler;
import com.google.android.libraries.navigation.internal.bindings.PropertyBinding;
import com.google.android.libraries.navigation.internal.oo.BasicChipComponent;
import com.google.android.libraries.navigation.internal.oo.ChipAttribute;
import com.google.android.libraries.navigation.internal.oo.ChipComponent;
import com.google.android.libraries.navigation.internal.oo.ChipElement;
import com.google.android.libraries.navigation.internal.iconspec.IconSpecProvider;
import com.google.android.libraries.navigation.internal.hs.ServiceManager;
import com.google.android.libraries.navigation.internal.route7.ImageProvider;
import com.google.android.libraries.navigation.internal.route7.TravelOptionsStub;

/**
 * Extends {@link BaseWebImageView} and adds Gmm-specific behaviors.
 */
public class WebImageView extends BaseWebImageView {

  /** Default handler for the {@link ParamKey#WEB_IMAGE} attribute. */
  private static final AttributeHandler fallbackAdapter =
      v ->
          new ViewPropertyAdapter<WebImageView, TravelOptionsStub>(
              v, ParamKey.WEB_IMAGE, TravelOptionsStub.class) {
            // A new value first clears the view through a null placeholder, then is wrapped in an
            // OptionsProvider that acts on the view.
            @Override
            public void updateProperty(WebImageView view, TravelOptionsStub newValue) {
              view.setPlaceholder(null);
              new OptionsProvider(newValue).onResult(view);
            }

            // Reset passes a null provider, which clears the image.
            @Override
            public void resetProperty(WebImageView view) {
              view.setImageProvider(null);
            }
          };

  /**
   * The icon spec for the superclass is looked up from the IconSpecProvider component registered
   * with ServiceManager at construction time.
   */
  public WebImageView(Context context, AttributeSet attrs) {
    super(context, attrs, ServiceManager.getComponent(IconSpecProvider.class).getIconSpec());
  }

  public final boolean setPlaceholder(TravelOptionsStub placeholder) {
    if (placeholder != null) {
      getContext();
      throw new NoSuchMethodError();
    }
    // A null placeholder clears the current image and reports success.
    clearImage();
    return true;
  }

  public final boolean setImageProvider(ImageProvider imageProvider) {
    if (imageProvider == null) {
      clearImage();
      return true;
    }
    // A non-null provider loads itself into this view; the result is true on both paths.
    imageProvider.applyTo(this);
    return true;
  }

  @Override
  public void setAlpha(int alpha) {
    // b/31384619: don't use alpha directly as that can show a ghost of the placeholder image
    // when the real image loads.
    if (ConfigFlags.strictMode) {
      throw new IllegalArgumentException(
          "Don't use alpha directly with BaseWebImageView as this can show a ghost of"
              + " the placeholder image when the real image loads. Instead use alpha on a parent"
              + " view. See b/31384619");
    }
    // With the strict-mode flag off, the value goes straight to the superclass.
    super.setAlpha(alpha);
  }

  @SafeVarargs
  public static <T extends ChipItem> ChipComponent<T> createFactory(
      ChipAttribute<T>... attributes) {
    return new BasicChipComponent<>(WebImageView.class, attributes);
  }

  public static <T extends ChipItem> ChipElement<T> createDescriptor(
      PropertyBinding<T, ImageProvider> binding) {
    // fallbackAdapter serves as the default handler for WEB_IMAGE alongside the caller's binding.
    return ViewProperties.bindCompoundPropertyWithDefault(
        ParamKey.WEB_IMAGE, binding, fallbackAdapter);
  }
}
