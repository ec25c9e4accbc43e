/*
 * Defines an extendable message that holds a list of LocationInfo2 entries, plus flags, rank,
 * expiry and a justify value drawn from the nested Justification enum. Callers build it through
 * Builder. Each add method first makes sure the builder's instance is mutable, calling copyOnWrite
 * when it is not. It then calls makeImmutable so the locations list can be changed before
 * appending. The dispatch method answers the framework's numbered requests: stored initialization
 * state, schema info, new instances, builders, the shared default instance and a lazily created
 * parser. The static block registers defaultInstance when the class initializes.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EmptyProtoList;
import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;
import com.google.android.libraries.navigation.internal.style.Parser2;
import com.google.android.libraries.navigation.internal.style.ProtoList;
import com.google.android.libraries.navigation.internal.style.ProtoLists;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.DefaultInstanceParser;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.ExtendableBuilder;
import com.google.android.libraries.navigation.internal.style.ProtoMessage.ExtendableMessage;

public final class Annotation2 extends ExtendableMessage<Annotation2, Annotation2.Builder> {
    /**
     * Shared default instance: Builder starts from it, dispatch returns it for i == 6, and the
     * static block registers it. It is already assigned at registration because static
     * initializers run in textual order.
     */
    public static final Annotation2 defaultInstance = new Annotation2();
    private static volatile Parser2<Annotation2> parser;
    public int flags;
    /**
     * Starts as the shared EmptyProtoList.INSTANCE, so nothing is appended until makeImmutable has
     * swapped in a modifiable copy.
     */
    public ProtoList<LocationInfo2> locations = (ProtoList<LocationInfo2>) (ProtoList) EmptyProtoList.INSTANCE;
    /**
     * Non-zero defaults: rank and expiry start at -1, and justify starts at 1, the number
     * forNumber maps to CENTER_JUSTIFY.
     */
    public int rank = -1;
    public long expiry = -1;
    public int justify = 1;
    /**
     * Starts at 2, a value that dispatch never writes (it stores only 0 or 1), so it stands apart
     * from both recorded outcomes.
     */
    private byte memoizedIsInitialized = 2;

    public static final class Builder extends ExtendableBuilder<Annotation2, Builder> {
        Builder() {
            super(Annotation2.defaultInstance);
        }

        public final Builder addLocation(LocationInfo2 locationInfo2) {
            // When the instance reports it is not mutable, copyOnWrite runs first, and the append
            // below works on whatever this.instance holds afterwards.
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            Annotation2 annotation2 = (Annotation2) this.instance;
            // A null entry is refused with a NullPointerException from throw null, before the list
            // is touched.
            if (locationInfo2 != null) {
                // The list is made modifiable before adding, because the field may still be the
                // shared empty list.
                annotation2.makeImmutable();
                annotation2.locations.add(locationInfo2);
                return this;
            }
            throw null;
        }

        public final Builder addLocations(LocationInfo2.Builder builder) {
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            Annotation2 annotation2 = (Annotation2) this.instance;
            // The passed builder is built first, and its result is what gets stored; a null result
            // is refused the same way as in addLocation.
            LocationInfo2 build = builder.build();
            if (build != null) {
                annotation2.makeImmutable();
                annotation2.locations.add(build);
                return this;
            }
            throw null;
        }

        public final Builder addAllLocations(Iterable<? extends LocationInfo2> iterable) {
            if (!this.instance.isMutable()) {
                copyOnWrite();
            }
            Annotation2 annotation2 = (Annotation2) this.instance;
            // This method has no per-element null check; the whole iterable goes to
            // ProtoLists.addAll once the list is modifiable.
            annotation2.makeImmutable();
            ProtoLists.addAll(iterable, annotation2.locations);
            return this;
        }
    }

    /**
     * Only the numbers 1 to 3 are valid justify codes, and JustificationVerifier accepts exactly
     * these.
     */
    public enum Justification implements EnumLite {
        CENTER_JUSTIFY(1),
        LEFT_JUSTIFY(2),
        RIGHT_JUSTIFY(3);
        
        public final int number;

        private Justification(int i) {
            this.number = i;
        }

        @Override
        public final int getNumber() {
            return this.number;
        }

        /**
         * Maps a number back to its constant; any value outside 1 to 3, such as 0 or 4, gives null
         * rather than throwing.
         */
        public static Justification forNumber(int i) {
            if (i == 1) {
                return CENTER_JUSTIFY;
            }
            if (i == 2) {
                return LEFT_JUSTIFY;
            }
            if (i != 3) {
                return null;
            }
            return RIGHT_JUSTIFY;
        }

        public static EnumVerifier getValueVerifier() {
            return JustificationVerifier.INSTANCE;
        }

        /**
         * Produces text of the form <class name@identity hash in hex number=2 name=LEFT_JUSTIFY>,
         * so the same constant always prints the same hash.
         */
        @Override
        public final String toString() {
            String name = Justification.class.getName();
            int identityHashCode = System.identityHashCode(this);
            int i = this.number;
            String name2 = name();
            StringBuilder sb = new StringBuilder();
            sb.append("<");
            sb.append(name);
            sb.append('@');
            sb.append(Integer.toHexString(identityHashCode));
            sb.append(" number=");
            sb.append(i);
            sb.append(" name=");
            sb.append(name2);
            sb.append(">");
            return sb.toString();
        }
    }

    private Annotation2() {
    }

    @Override
    protected final Object dispatch(int i, Object obj) {
        // Request codes start at 1, so i == 1 reaches case 0 and i == 7 reaches case 6; any other
        // code throws UnsupportedOperationException.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                // A null argument records 0 and any non-null argument records 1; i == 1 reads the
                // value back.
                this.memoizedIsInitialized = (byte) ((obj == null ? 0 : 1));
                return null;
            case 2:
                // LocationInfo2.class gives the element type of the repeated locations list, and
                // the Justification verifier lets parsing check enum numbers through forNumber.
                Object[] objArr = {"", "", LocationInfo2.class, "", "", "", Justification.getValueVerifier()};
                return ProtoMessage.newMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new Annotation2();
            case 4:
                return new Builder();
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile field is read outside the lock and read
                // again inside it, so concurrent first calls store only one parser.
                Parser2<Annotation2> parser2 = parser;
                if (parser2 == null) {
                    synchronized (Annotation2.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new DefaultInstanceParser<Annotation2>(defaultInstance);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ProtoMessage.registerDefaultInstance(Annotation2.class, defaultInstance);
    }

    // Replaces the list with a modifiable copy when the current one cannot be changed.
    final void makeImmutable() {
        ProtoList<LocationInfo2> protoList = this.locations;
        if (!protoList.isModifiable()) {
            this.locations = ProtoMessage.mutableCopy(protoList);
        }
    }
}
