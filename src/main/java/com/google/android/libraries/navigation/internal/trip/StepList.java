/*
 * Holds a LatLng2 origin, an int list of steps and a version as a lite protobuf message, and lets
 * a builder append steps. The steps list starts as the shared IntArrayList.EMPTY_LIST.
 * ensureStepsMutable swaps in a modifiable copy before any write, and Builder.addAllSteps first
 * makes its instance writable, then the list, and only then appends. Callers must keep that order
 * so writes never reach the shared list or an instance the builder may not change.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.geo.LatLng2;
import com.google.android.libraries.navigation.internal.protobuf.AbstractMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.protobuf.IntArrayList;
import com.google.android.libraries.navigation.internal.protobuf.IntList;
import com.google.android.libraries.navigation.internal.style.MessageLiteOrBuilder;
import com.google.android.libraries.navigation.internal.protobuf.Parser;

/**
 * StepList
 */
public final class StepList
        extends GeneratedMessageLite<StepList, StepList.Builder>
        implements MessageLiteOrBuilder {
    /**
     * StepList
     */
    public static final StepList DEFAULT_INSTANCE = new StepList();

    // fields
    public LatLng2 origin;
    public IntList steps;
    public int version;

    // internal
    private static volatile Parser<StepList> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(StepList.class, DEFAULT_INSTANCE);
    }

    { // instance initializer
        // Runs on every construction, DEFAULT_INSTANCE included, so all instances start out
        // sharing this one list object.
        steps = IntArrayList.EMPTY_LIST;
    }

    // Generated-message operations, chosen by index.
    @Override
    protected final Object a(int methodToInvoke, Object arg) {
        // Argument 4 returns a fresh StepList whose steps is again the shared empty list;
        // out-of-range arguments throw.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Three entries, matching the three fields in count.
                    Object[] objects = { "", "", "", };
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                            "",
                            objects);
                }
            case 3:
                return new StepList();
            case 4:
                return new StepList.Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    Parser parser2 = PARSER;
                    if (parser2 != null) {
                        return parser2;
                    }
                    // The re-check under the class lock means only one parser is created and
                    // stored.
                    synchronized (StepList.class) {
                        // sanity: ensure we dont have 2 parsers
                        parser2 = PARSER;
                        if (parser2 != null) {
                            return parser2;
                        }

                        // create our parser impl.
                        parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);

                        PARSER = parser2;
                        return parser2;
                    }
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    // private constructor
    private StepList() {}

    /**
     * Copies only when the current list reports that it can't be modified; a list that is already
     * modifiable is kept, so repeated calls copy at most once per list.
     */
    final void ensureStepsMutable() {
        IntList items = this.steps;
        if (!items.isModifiable()) {
            this.steps = GeneratedMessageLite.mutableCopy(items);
        }
    }

    // builder
 
    /**
     * StepList
     */
    public static final class Builder
        extends GeneratedMessageLite.Builder<StepList, Builder>
        implements MessageLiteOrBuilder {


        // construct
        Builder() {
            super(StepList.DEFAULT_INSTANCE);
        }

        /**
         * Appends every value in order and returns this builder for chaining. For example, if
         * steps holds [3, 5] and is modifiable, addAllSteps([7]) appends in place, giving [3, 5,
         * 7]. If steps is the unmodifiable empty list, it is first replaced by a modifiable copy,
         * so the shared list stays empty.
         */
        public final StepList.Builder addAllSteps(Iterable<? extends Integer> values) {
            // Copy-on-write comes before any list change, so the append goes to an instance the
            // builder may write to.
            if (!instance.isMutable()) {
                copyOnWriteInternal();
            }
            // Read only after the copy step above, so the local sees whatever object the builder
            // now holds; the local shadows the inherited field.
            final StepList instance = (StepList) this.instance;
            // make mutable list
            instance.ensureStepsMutable();
            // add
            AbstractMessageLite.addAll(values, instance.steps);
            return this;
        }
    }

}
