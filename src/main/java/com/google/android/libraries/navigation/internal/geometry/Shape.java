package com.google.android.libraries.navigation.internal.geometry;

/** A simple 2D shape. */
public class Shape {}
