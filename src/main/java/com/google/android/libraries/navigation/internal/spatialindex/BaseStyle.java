/*
 * Style layer that binds an owning Style and an index and answers every styling query with a fixed
 * default; PackedStyle overrides the z-index, priority, layer and fill color.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.api.model.FillColor;

/** Style layer with default values, bound to an owning {@link Style} and an index. */
public class BaseStyle implements StyleLayer {

	public final Style owner;
	public final int index;

	public BaseStyle(Style owner, int index) {
	    this.owner = owner;
		this.index = index;
	 }

	/**
	 * getOwner and getIndex are final, so subclasses can change styling values but never the
	 * binding.
	 */
	@Override
	public final Style getOwner() {
		return owner;
	}
	
	@Override
	public final int getIndex() {
		return this.index;
	}

	public FillColor getFillColor() {
		return FillColor.DEFAULT;
	}

	@Override
	public int getLayer() {
		return 0;
	}

	@Override
	public int getPriority() {
		return 0;
	}

	@Override
	public int getZIndex() {
	   return -1;
	}

	public float getStrokeOffset() {
		return 0;
	}

	public float getStrokeWidth() {
		return 30; 
	}	 
 }
