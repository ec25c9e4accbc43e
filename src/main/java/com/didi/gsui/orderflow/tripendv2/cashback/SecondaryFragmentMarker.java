package com.didi.gsui.orderflow.tripendv2.cashback;

/**
 * <p>Description:
 * An empty marker to mark these fragments as SecondaryFragment.
 */

public interface SecondaryFragmentMarker {
}
