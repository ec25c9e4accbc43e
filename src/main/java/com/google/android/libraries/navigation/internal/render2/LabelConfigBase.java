/*
 * Names a LayerElement subtype that declares no members of its own.
 */
package com.google.android.libraries.navigation.internal.render2;

public interface LabelConfigBase extends LayerElement {
}
