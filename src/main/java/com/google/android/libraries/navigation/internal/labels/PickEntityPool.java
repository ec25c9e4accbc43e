/*
 * Object pool of PickEntity instances for one plane key. Each entity it creates gets that key and
 * the pool's pickable flag and is initialized before first use, so all entities from one pool
 * share both values.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.renderer.PlaneKey;
import com.google.android.libraries.navigation.internal.hh.ObjectPool;
import com.google.android.libraries.navigation.internal.picking.PickEntity;

final class PickEntityPool extends ObjectPool<PickEntity> {

  private final PlaneKey model;
  private final boolean pickable;

  PickEntityPool(PlaneKey model, boolean pickable) {
    super(256, "SingleLabelPickEntityPool");
    this.model = model;
    this.pickable = pickable;
  }

  private PickEntity newEntity() {
    PickEntity result = new PickEntity(model, pickable);
    result.initialize();
    return result;
  }

  @Override
  protected PickEntity create() {
    return newEntity();
  }
}
