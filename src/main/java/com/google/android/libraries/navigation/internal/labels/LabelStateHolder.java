/*
 * Per-style label state created by LabelManager. It answers source queries with its feature's
 * style and the feature itself, and keeps the latest layer data and data source handed to it.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.render2.SourceProvider;
import com.google.android.libraries.navigation.internal.rendering2.LayerDataProvider;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.route.FrameworkTextKey;

/**
 * The per-Feature state retained and reused for an individual label.
 */
final class LabelStateHolder implements SourceProvider, LayerDataProvider {

  /**
   * volatile, so a value stored by addLayer or setDataSource on one thread is seen by readers on
   * another.
   */
  private volatile LabelHandle renderData;
  private volatile FrameworkTextKey placement;
  private final Feature entity;

  /** Creates initial state for this entity. */
  LabelStateHolder(Feature entity) {
    this.entity = entity;
  }

  private LayoutSpec getEntityKey() {
    return entity.getStyle();
  }

  @Override
  public void setDataSource(FrameworkTextKey placement) {
    this.placement = placement;
  }

  @Override
  public void addLayer(LabelHandle data) {
    // Overwrites, so only the most recent data is kept and returned from getDataStream.
    this.renderData = data;
  }

  @Override
  public cj_2 getSource() {
    return getEntityKey();
  }

  @Override
  public Feature getTileState() {
    return entity;
  }

  @Override
  public as_2<LabelHandle> getDataStream() {
    return as_2.b(renderData);
  }

}
