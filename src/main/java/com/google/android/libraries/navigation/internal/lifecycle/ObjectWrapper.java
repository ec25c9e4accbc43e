package com.google.android.libraries.navigation.internal.lifecycle;

import android.os.IInterface;

/** Describes the Java Interface that can be implemented with the ObjectWrapper class. */
public interface ObjectWrapper extends IInterface {}
