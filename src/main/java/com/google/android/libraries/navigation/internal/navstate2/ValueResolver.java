package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.abk.h;

import java.util.List;

// Resolves the rule indices for an entry's target.
public interface ValueResolver {
  // Returns the indices for the given ids; an empty result means no match.
  h resolve(List<Integer> ids);
}
