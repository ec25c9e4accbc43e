/*
 * Marker interface: a view here is just a lifecycle owner.
 */
package com.didichuxing.map.quarovan.sdk;

import androidx.lifecycle.LifecycleOwner;

public interface IQuaroVanContract$IView extends LifecycleOwner {

}
