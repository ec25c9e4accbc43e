/*
 * Vehicle is a message type with no fields on ProtoMessage, whose one shared DEFAULT_INSTANCE is
 * made and registered when the class loads. VehicleBuilder starts from that instance, and
 * dynamicMethod supplies new instances, builders, message info, the initialized flag and a parser
 * created on first use.
 */
package com.google.android.libraries.navigation.internal.messages4;

import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;

public final class Vehicle extends ProtoMessage<Vehicle, Vehicle.VehicleBuilder> implements MessageLiteOrBuilder {
    public static final Vehicle DEFAULT_INSTANCE;
    private static volatile Parser2<Vehicle> PARSER;
    private byte memoizedIsInitialized;
    
    static {
        DEFAULT_INSTANCE = new Vehicle();
        ProtoMessage.registerDefaultInstance(Vehicle.class, Vehicle.DEFAULT_INSTANCE);
    }
    
    private Vehicle() {
        super();
        // The starting 2 differs from the 0 and 1 that case 1 can store, so a read through case 0
        // shows whether case 1 has run.
        this.memoizedIsInitialized = 2;
    }
    
    @Override
    protected final Object dynamicMethod(final int n, final Object o) {
        // Example: n = 2 with o = null reaches case 1 and sets the flag to 0; n = 9 matches no
        // case and throws.
        switch (n - 1) {
            default: {
                throw new UnsupportedOperationException();
            }
            case 5: {
                return Vehicle.DEFAULT_INSTANCE;
            }
            case 4: {
                return new VehicleBuilder();
            }
            case 3: {
                return new Vehicle();
            }
            case 2: {
                Object[] object = new Object[0];
                return ProtoMessage.newMessageInfo(Vehicle.DEFAULT_INSTANCE, "", object);
            }
            case 1: {
                this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 6: {
                Object o2 = Vehicle.PARSER;
                if (o2 == null) {
                    // The locked reread of PARSER keeps concurrent first callers from building
                    // separate parsers.
                    synchronized (Vehicle.class) {
                        o2 = Vehicle.PARSER;
                        if (o2 == null) {
                            o2 = new DefaultInstanceParser(Vehicle.DEFAULT_INSTANCE);
                            Vehicle.PARSER = (Parser2<Vehicle>)o2;
                        }
                    }
                }
                return o2;
            }
        }
    }
    
    /**
     * The constructor is package-private, so builders are made only inside this package, for
     * instance through case 4.
     */
    public static final class VehicleBuilder extends GeneratedBuilder<Vehicle, VehicleBuilder> implements MessageLiteOrBuilder
    {
        VehicleBuilder() {
            super(Vehicle.DEFAULT_INSTANCE);
        }
    }
}
