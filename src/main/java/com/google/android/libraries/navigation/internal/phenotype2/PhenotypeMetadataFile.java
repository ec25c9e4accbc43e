/*
 * Holds PhenotypeMetadata, the message parsed from each metadata asset by PhenotypeMetadataCache.
 * It has a name, the flags enabled, cacheable, restricted and debugOnly, an int version and a
 * bitField. All generic operations go through a(int, Object), which maps codes 1 to 7 to fixed
 * results and throws for others, as in FlagOverrides.
 */
package com.google.android.libraries.navigation.internal.phenotype2;

import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;

public final class PhenotypeMetadataFile
{
    public static final class PhenotypeMetadata extends ap_2<PhenotypeMetadata, PhenotypeMetadata.Builder> implements cl_2
    {
        private static volatile ct_2<PhenotypeMetadata> parser;
        public static final PhenotypeMetadata DEFAULT_INSTANCE;
        public int bitField;
        /**
         * Starts as "" from the private constructor rather than null.
         */
        public String name;
        /**
         * PhenotypeMetadataCache reads this to decide whether name goes through r_2.a.
         */
        public boolean enabled;
        public boolean cacheable;
        public boolean restricted;
        public boolean debugOnly;
        /**
         * Converted by abp.a_2.a in PhenotypeMetadataCache, where an unmapped value falls back to
         * UNKNOWN.
         */
        public int version;
        
        private PhenotypeMetadata() {
            this.name = "";
        }
        
        @Override
        protected final Object a(final int n, final Object o) {
            // Codes are 1-based, as in FlagOverrides: n = 1 returns the byte 1 and n = 7 returns
            // the shared parser.
            switch (n - 1) {
                case 0: {
                    return (byte)1;
                }
                case 1: {
                    return null;
                }
                case 2: {
                    return ap_2.a(PhenotypeMetadata.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", com.google.android.libraries.navigation.internal.abp.a_2.b(), "", "", "" });
                }
                case 3: {
                    return new PhenotypeMetadata();
                }
                case 4: {
                    return new Builder();
                }
                case 5: {
                    return PhenotypeMetadata.DEFAULT_INSTANCE;
                }
                case 6: {
                    ct_2<PhenotypeMetadata> parser;
                    // Double-checked locking on the class creates the parser once.
                    if ((parser = PhenotypeMetadata.parser) == null) {
                        synchronized (PhenotypeMetadata.class) {
                            parser = PhenotypeMetadata.parser;
                            if (parser == null) {
                                parser = new ap_2.a_2<PhenotypeMetadata>(PhenotypeMetadata.DEFAULT_INSTANCE);
                                PhenotypeMetadata.parser = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }
        
        static {
            // Sets DEFAULT_INSTANCE and registers it with ap_2; the Builder and parser both start
            // from it.
            ap_2.a(PhenotypeMetadata.class, DEFAULT_INSTANCE = new PhenotypeMetadata());
        }
        
        public static final class Builder extends ap_2.b_2<PhenotypeMetadata, Builder> implements cl_2
        {
            Builder() {
                super(PhenotypeMetadata.DEFAULT_INSTANCE);
            }
        }
    }
}
