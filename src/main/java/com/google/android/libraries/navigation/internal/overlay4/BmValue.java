/*
 * A marker interface that extends BaseValue without adding any members.
 */
package com.google.android.libraries.navigation.internal.overlay4;

import com.google.android.libraries.navigation.internal.values.BaseValue;

public interface BmValue extends BaseValue {
}
