/*
 * A Marker implementation with no members, annotated with AutoRegistered.
 */
package app.image;

import registry.AutoRegistered;
import app.context2.Marker;

@AutoRegistered
public final class EmptyMarker implements Marker {
}
