/*
 * Defines a job record that pairs an ExportRequest with a width, a type number, start and end
 * indexes, a label, an int list of tags, a location and a list of StyleSet results. Its dispatch
 * method follows the same numbered pattern as the other records here. It passes ExportJobType's
 * verifier and StyleSet.class in its descriptor arguments and creates its parser lazily, once,
 * under the class lock.
 */
package com.google.android.libraries.navigation.internal.styling;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.as_2;
import com.google.android.libraries.navigation.internal.style.ba_2;
import com.google.android.libraries.navigation.internal.style.bk_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.style.cx_2;

public final class ExportJob extends ap_2<ExportJob, ExportJob.Builder> implements cl_2 {
    private static volatile ct_2<ExportJob> parser;
    public static final ExportJob DEFAULT_INSTANCE = new ExportJob();
    private byte memoizedIsInitialized = 2;
    public ExportRequest request;
    public int width;
    /**
     * tags and results both start on static values that every instance shares, not on per-instance
     * lists.
     */
    public ba_2 tags = as_2.a;
    public bk_2<StyleSet> results = (bk_2<StyleSet>) (bk_2) cx_2.a;
    public LogUtils location;
    public int type;
    public int bitField0 = 0;
    /**
     * Both indexes default to -1, not the 0 used by the other int fields.
     */
    public int startIndex = -1;
    public int endIndex = -1;
    public String label = "";

    private ExportJob() {
    }

    static {
        // Runs during class initialization after DEFAULT_INSTANCE has been assigned, because
        // static initializers run in textual order, so the instance passed here is already built.
        ap_2.a(ExportJob.class, DEFAULT_INSTANCE);
    }

    // Runs the message runtime's generic operations, selected by number.
    @Override
    protected final Object a(int method, Object arg0) {
        // The offset by one means method 4 creates a new ExportJob, 5 a Builder, 6 returns
        // DEFAULT_INSTANCE and 7 the parser.
        switch (method - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
                this.memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                Object[] objArr = {"", "", ExportJobType.getVerifier(), "", "", "", "", StyleSet.class, "", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ExportJob();
            case 4:
                return new Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                ct_2 parser2 = parser;
                if (parser2 == null) {
                    synchronized (ExportJob.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends ap_2.b_2<ExportJob, Builder> implements cl_2 {
        Builder() {
            super(ExportJob.DEFAULT_INSTANCE);
        }
    }
}
