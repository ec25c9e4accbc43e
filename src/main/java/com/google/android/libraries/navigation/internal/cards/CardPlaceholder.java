package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.bindings.ChipItem;

/**
 * Card without members of its own.
 */
public interface CardPlaceholder extends ChipItem {}
