/*
 * Holds a resource handle without reference counting. ResourcePool returns it for style and ID
 * requests. Its release body is empty, so this object hands nothing back to the allocator.
 */
package com.google.android.libraries.navigation.internal.labelstyle;

import com.google.android.libraries.navigation.internal.resource.Resource;

/** A non-shared Resource proxy with no lifetime management. */
final class UnpooledReference implements PoolHandle {

  private final Resource handle;

  UnpooledReference(Resource handle) {
    this.handle = handle;
  }

  @Override
  public final Resource getHandle() {
    return handle;
  }

  @Override
  public final void release() {}
}
