package com.google.android.libraries.navigation.internal.render2;

/** The base definition for content that is drawn. */
public interface RenderLayer extends LayerElement{
  StatusBarComponent getLayer();

  void setLayer(StatusBarComponent statusBarComponent);
}
