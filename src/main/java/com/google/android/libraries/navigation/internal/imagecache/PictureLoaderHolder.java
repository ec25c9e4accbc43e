/*
 * Service contract that hands out a PictureLoader, giving service clients access to cached picture
 * decoding.
 */
package com.google.android.libraries.navigation.internal.imagecache;

import com.google.android.libraries.navigation.internal.service.ServiceBase;

/** {@link PictureLoader} holder interface. */
public interface PictureLoaderHolder extends ServiceBase {
  PictureLoader getLoader();
}
