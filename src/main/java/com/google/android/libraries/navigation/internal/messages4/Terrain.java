/*
 * Terrain is a message type with no fields, shaped like the other types in this package. It has a
 * registered shared DEFAULT_INSTANCE, a TerrainBuilder built from it, and one dynamicMethod
 * dispatching on an int code.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Terrain extends ProtoMessage<Terrain, Terrain.TerrainBuilder> implements MessageLiteOrBuilder {
    public static final Terrain DEFAULT_INSTANCE;
    private static volatile Parser2<Terrain> PARSER;
    private byte memoizedIsInitialized;
    
    static {
        DEFAULT_INSTANCE = new Terrain();
        ProtoMessage.registerDefaultInstance(Terrain.class, Terrain.DEFAULT_INSTANCE);
    }
    
    private Terrain() {
        super();
        // 2 is the value before case 1 runs; case 0 returns whichever of 2, 0 or 1 is current.
        this.memoizedIsInitialized = 2;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Shifting by one sends n = 4 to case 3, a new blank Terrain, and n = 6 to case 5, the
        // shared default.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return Terrain.DEFAULT_INSTANCE;
            }
            case 4: {
                return new TerrainBuilder();
            }
            case 3: {
                return new Terrain();
            }
            case 2: {
                // The array is empty because Terrain declares no fields.
                Object[] object = new Object[0];
                return ProtoMessage.newMessageInfo(Terrain.DEFAULT_INSTANCE, "", object);
            }
            case 1: {
                this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6: {
                Object o2 = Terrain.PARSER;
                if (o2 == null) {
                    // Only the first thread past the null check inside this lock creates the
                    // parser; the volatile field publishes it to the others.
                    synchronized (Terrain.class) {
                        o2 = Terrain.PARSER;
                        if (o2 == null) {
                            o2 = new DefaultInstanceParser(Terrain.DEFAULT_INSTANCE);
                            Terrain.PARSER = (Parser2<Terrain>)o2;
                        }
                    }
                }
                return o2;
            }
        }
    }
    
    public static final class TerrainBuilder extends GeneratedBuilder<Terrain, TerrainBuilder> implements MessageLiteOrBuilder
    {
        TerrainBuilder() {
            super(Terrain.DEFAULT_INSTANCE);
        }
    }
}
