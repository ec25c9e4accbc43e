/*
 * Concrete BinderBase that builds its binding collaborators from a Context and a BaseBinderConfig.
 * Each create method returns a new object: the state joins the config with the attribute setters
 * and resolver from BinderBase, the view factory is a ViewFactoryImpl over a ClassRegistry, and
 * the attribute handler is a ListBinder over the handlers from addHandlers. addHandlers and
 * addViewFactories are the public, non-final hooks that subclasses override to register extra
 * handlers and view factories.
 */
package com.google.android.libraries.navigation.internal.bindings;

import android.content.Context;
import android.view.View;

import com.google.android.libraries.navigation.internal.adapters.ColorResolver;
import com.google.android.libraries.navigation.internal.cache4.ClassRegistry;

import java.util.ArrayList;
import java.util.List;

/** Default implementation of {@link BinderBase}. */
public class DefaultBinderFactory extends BinderBase {
  public DefaultBinderFactory(Context context, BaseBinderConfig config) {
    // The base class receives the configuration read from the context's resources when this object
    // is constructed.
    super(context.getResources().getConfiguration());
    this.context = context;
    this.config = config;
  }

  @Override
  protected final BinderState createState() {
    return new BinderState(this, config, getAttributeSetters(), getResolver());
  }

  @Override
  protected final ViewFactory2 createViewFactory() {
    ClassRegistry<View> registry = new ClassRegistry<>();
    addViewFactories(registry);
    return new ViewFactoryImpl(context, registry);
  }

  @Override
  protected final AttributeHandler createAttributeHandler() {
    ArrayList<AttributeHandler> attributeHandlers = new ArrayList<>();
    // Subclasses extend this list by overriding addHandlers; an override that skips super leaves
    // out the placeholder and view-attribute handlers.
    addHandlers(attributeHandlers);
    return new ListBinder(attributeHandlers);
  }

  public void addHandlers(List<AttributeHandler> attributeHandlers) {
    attributeHandlers.add(new PlaceholderItem());
    attributeHandlers.add(new ViewAttributeBinder(new BindingHelper(this), new ColorResolver()));
  }

  public void addViewFactories(ClassRegistry<View> factoryRegistry) {}

  @Override
  protected final BindingHelper2 createBindingHelper() {
    return new BindingHelper2();
  }

  @Override
  protected final BaseBinderConfig getConfig() {
    return config;
  }

  @Override
  protected final <V extends ChipItem> Runnable createCallback() {
    // No callback is created here; callers of this method receive null.
    return null;
  }

  @Override
  public HelperFactory createHelperFactory() {
    return new HelperFactory();
  }

  @Override
  protected final ItemBinderFactory createItemBinderFactory() {
    return new ItemBinderFactory(
        context, getResolver(), getViewFactoryConfig(), getPlaceholderBinder());
  }

  @Override
  protected final StateHolder createStateHolder() {
    return new StateHolder();
  }

  private final Context context;
  private final BaseBinderConfig config;
}
