/*
 * Defines StepList, a message type holding a config, a mode number and a list of Step entries,
 * with a builder that appends steps one at a time. addSteps first has the builder check y() and
 * call o() when needed. It then has StepList replace its list whenever c() reports false, and only
 * then adds the step.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class StepList extends ap_2<StepList, StepList.StepListBuilder>
        implements cl_2 {
    private static volatile ct_2<StepList> PARSER;
    public static final StepList DEFAULT_INSTANCE = new StepList();
    public int bitField;
    public RouteConfig config;
    public int mode;
    /**
     * Every StepList, the default instance included, starts with this same static cx_2.a object,
     * which is why ensureStepsMutable runs before any add.
     */
    public bk_2<Step> steps = (bk_2<Step>) (bk_2) cx_2.a;

    static {
        ap_2.a(StepList.class, DEFAULT_INSTANCE);
    }

    private StepList() {
    }

    // Generated-message operations, selected by index.
    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                {
                    // Step.class, the element type of steps, fills the third slot of the options.
                    Object[] options = {"", "", Step.class, "", ""};
                    return ap_2.a(DEFAULT_INSTANCE, "", options);
                }
            case 3:
                return new StepList();
            case 4:
                return new StepList.StepListBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                {
                    ct_2 parser = PARSER;
                    if (parser == null) {
                        synchronized (StepList.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ap_2.a_2<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Keeps the list when c() reports true; otherwise it swaps in ap_2.a(steps), so the next add
     * goes to the replacement and not to the starting object.
     */
    final void ensureStepsMutable() {
        bk_2<Step> steps = this.steps;
        if (!steps.c()) {
            this.steps = ap_2.a(steps);
        }
    }

    /**
     * A builder for {@link StepList} instances.
     */
    public static final class StepListBuilder
            extends ap_2.b_2<StepList, StepListBuilder>
            implements cl_2 {
        StepListBuilder() {
            super(StepList.DEFAULT_INSTANCE);
        }

        public final StepList.StepListBuilder addSteps(Step step) {
            // Runs before the cast below, so the cast and the add both see whatever message o()
            // leaves in b.
            if (!this.b.y()) {
                o();
            }
            StepList stepList = (StepList) this.b;
            // Calling getClass on a null step throws NullPointerException here, before the list is
            // touched.
            step.getClass();
            stepList.ensureStepsMutable();
            stepList.steps.add(step);
            return this;
        }
    }
}
