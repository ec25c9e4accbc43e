package com.google.android.libraries.navigation.internal.spatialindex;

/** Flags stored in the low bits of a {@link PackedKey}. */
public enum MarkerFlag {
    /**
     * Each value is a single bit above the low byte, so flags can be tested independently with a
     * mask.
     */
    STICKY(0x100),
    GHOSTED(0x200);

    private MarkerFlag(int i) {
		bits = i;
	}
    
    public final int bits;
  }
