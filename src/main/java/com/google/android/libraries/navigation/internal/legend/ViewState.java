/*
 * Gathers five nested objects of distinct types, an int zoom_ and a bit field, in a type built on
 * ap_2.c_2 with a per-instance memoized initialization byte. The nested references start null and
 * the ints start at zero. The static initializer registers DEFAULT_INSTANCE, which the builder
 * starts from and the lazily made parser wraps.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class ViewState extends ap_2.c_2<ViewState, ViewState.ViewStateBuilder> {
    public static final ViewState DEFAULT_INSTANCE;
    private static volatile ct_2<ViewState> PARSER;
    /**
     * Set to 2 so the state case 0 returns differs from the 0 and 1 that case 1 can store.
     */
    private byte memoizedIsInitialized = 2;
    public int bitField0_;
    /**
     * Each of these five references is null on DEFAULT_INSTANCE and on every case 3 result until
     * assigned.
     */
    public LabelOptions bounds_;
    public ViewportOptions viewport_;
    public CameraOptions camera_;
    public Flags overlay_;
    public StyleOptions center_;
    public int zoom_;

    static {
        ap_2.a(ViewState.class, DEFAULT_INSTANCE = new ViewState());
    }

    private ViewState() {
    }

    @Override
    protected final Object a(int method, Object arg) {
        switch (method - 1) {
            case 0: // memoized initialization state
                return this.memoizedIsInitialized;
            case 1:
                // Null stores 0 and anything else stores 1.
                this.memoizedIsInitialized = (byte) (arg != null ? 1 : 0);
                return null;
            case 2: { // message info
                // Seven entries, one for each declared data field, with memoizedIsInitialized
                // excluded.
                Object[] objects = new Object[]{"", "", "", "", "", "", ""};
                return ap_2.a(DEFAULT_INSTANCE, "", objects);
            }
            case 3: // new mutable instance
                return new ViewState();
            case 4: // new builder
                return new ViewState.ViewStateBuilder();
            case 5: // default instance
                return DEFAULT_INSTANCE;
            case 6: { // parser, created lazily
                ct_2 parser2 = PARSER;
                if (parser2 == null) {
                    synchronized (ViewState.class) {
                        parser2 = PARSER;
                        if (parser2 == null) {
                            parser2 = new ap_2.a_2<>(DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                }
                return parser2;
            }
            default:
                // Reached for codes such as 0 or 8, which fall outside 1 to 7.
                throw new UnsupportedOperationException();
        }
    }

    public static final class ViewStateBuilder extends ap_2.d_2<ViewState, ViewState.ViewStateBuilder> {
        ViewStateBuilder() {
            super(ViewState.DEFAULT_INSTANCE);
        }
    }
}
