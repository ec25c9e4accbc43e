package com.adyen.threeds2.internal.security.checker;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Debug;

import com.adyen.threeds2.internal.util.PackageManagerHelper;
import com.adyen.threeds2.internal.util.StringObfuscator;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Keeps no instance fields; an instance is only passed through dispatch as the first array element
 * or hashed with System.identityHashCode for dispatch's fourth argument, which does not change the
 * case chosen.
 */
public final class SecurityCheckerImpl implements com.adyen.threeds2.internal.security.checker.SecurityChecker {
    /**
     * Shared by every instance and every call, starting at 0. Methods usually set it to counter
     * plus a constant, reduced modulo 128, and the parity of the unreduced sum chooses the branch
     * that runs.
     */
    private static int flag = 0;
    /**
     * Partner of flag, starting at 1. Most updates compute it from flag in the same way, so the
     * two fields alternate and the branch any call takes depends on all earlier calls.
     */
    private static int counter = 1;

    /**
     * Reports, as a Boolean, whether Build.TAGS contains the substring test-keys; a null TAGS
     * counts as not found. Reached through dispatch with a selector sum of 7.
     */
    private static Object checkTestKeys(Object[] args) {
        int i = (int) System.currentTimeMillis();
        int i1 = 0xadd60a2b & i | ~i & 0x5229f5d4;
        int i2 = 0x5229f5d4 & i;
        int i3 = i2 & i1 | i1 ^ i2;
        int i4 = (i3 | 0xffffffff) & ~(i3 & ~0);
        int i5 = -(-((i4 & 0x1440028 | 0x1440028 ^ i4) * -283));
        int i6 = 0xc6b21de & i5;
        int i7 = 0xc6b21de ^ i5 | i6;
        int i8 = (i6 & i7) + (i7 | i6);
        int i9 = i8 & 0xf62943dc;
        int i10 = i9 - ~-(-(0xf62943dc ^ i8 | i9)) - 1;
        int i11 = i & 0x536df5fc | 0x536df5fc ^ i;
        int i12 = i11 & 0;
        int i13 = (~i11 & ~0 | i12) & ~0;
        int i14 = -(-((i13 & i12 | i12 ^ i13) * 283));
        int i15 = ((i10 | i14) << 1) - (i14 ^ i10);
        int i16 = (int) System.currentTimeMillis();
        int i17 = i16 & 0;
        int i18 = ~i16;
        int i19 = i18 & ~0;
        int i20 = (i16 & 0 | i19) & ~0;
        int i21 = i17 & i20 | i17 ^ i20;
        int i22 = 0xafdcfbff & i21 | 0xafdcfbff ^ i21;
        int i23 = i22 & 0;
        int i24 = ~i22 & ~0;
        int i25 = i24 & i23 | i23 ^ i24;
        int i26 = 0x56336710 & i16;
        int i27 = ~i26 & (0x56336710 | i16);
        int i28 = i26 & i27 | i27 ^ i26;
        int i29 = i28 & ~0;
        int i30 = (i28 | 0xffffffff) & (~i29 & ~0 | i29 & 0);
        int i31 = ~i30 & i25 | ~i25 & i30;
        int i32 = i25 & i30;
        int i33 = -(-((i32 & i31 | i31 ^ i32) * 520));
        int i34 = 0xaf35ebe6 & i33;
        int i35 = (0xaf35ebe6 | i33) & ~i34;
        int i36 = i34 << 1;
        int i37 = i16 & 0;
        int i38 = i37 & i19 | i37 ^ i19;
        int i39 = 0xa9cc98ef & i38 | (0x56336710 & i38 | ~i38 & 0xa9cc98ef);
        int i40 = i39 & 0;
        int i41 = (i39 | 0xffffffff) & ~(i39 & ~0) & ~0;
        int i42 = i41 & i40 | i40 ^ i41;
        int i43 = 0x582b1c86 & i18 | i16 & 0xa7d4e379;
        int i44 = 0x582b1c86 & i16;
        int i45 = i43 & i44 | i43 ^ i44;
        int i46 = i45 & ~0;
        int i47 = (~i45 | i46) & (~(i46 & ~0) & (i46 | 0xffffffff));
        int i48 = (i35 & i36) + (i35 | i36) + (i42 & i47 | i42 ^ i47) * -1040;
        int i49 = 0xa7d4e379 & i38;
        int i50 = (i38 | 0xa7d4e379) & ~i49;
        int i51 = i49 & i50 | i50 ^ i49;
        int i52 = i51 & ~0;
        int i53 = (~i51 | i52) & ~i52;
        int i54 = i53 & 0x6106310;
        int i55 = (i53 | 0x6106310) & ~i54;
        int i56 = i55 & i54 | i55 ^ i54;
        int i57 = (i16 | 0x582b1c86) & ~i44;
        int i58 = i57 & i44 | i57 ^ i44;
        int i59 = i58 & ~0;
        int i60 = (~i58 | i59) & (i59 & 0 | ~i59 & ~0);
        int i61 = (i60 & i56 | (~i60 & i56 | ~i56 & i60)) * 520;
        int i62 = i48 & i61;
        int i63 = (i61 | i48) & ~i62;
        int i64 = -(-(i62 << 1));
        int i65 = (i63 ^ i64) + ((i63 & i64) << 1);
        String tags = Build.TAGS;
        // Ternaries like this compare marker constants rather than booleans: here 30 stands for a
        // non-null TAGS, so the block runs only when there is a string to search.
        if ((tags != null ? 30 : 57) != 57) {
            int counterValue = SecurityCheckerImpl.counter;
            // Equals counter + 21, since xor plus twice the and is addition; from counter = 1 this
            // gives 22, stored as flag = 22.
            int i66 = (counterValue & ~0x15 | ~counterValue & 0x15) - ~-(-((counterValue & 0x15) << 1)) - 1;
            flag = i66 % 128;
            if ((i66 % 2 != 0 ? 61 : 22) == 61) {
                tags.contains("test-keys");
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Matching is case-sensitive and may occur anywhere in the tag string, so a
            // comma-separated TAGS value that merely includes test-keys also counts.
            if ((tags.contains("test-keys") ? 1 : 0) != 0) {
                int counterValue1 = SecurityCheckerImpl.counter;
                int i67 = counterValue1 & 0x47;
                int i68 = (counterValue1 ^ 0x47 | i67) << 1;
                int i69 = -((counterValue1 | 0x47) & ~i67);
                int i70 = (i68 & i69) + (i69 | i68);
                flag = i70 % 128;
                int i71 = i70 % 2;
                return true;
            }
        }
        // counter + 12, then ~x + 2x, which is x - 1, so flag becomes (counter + 11) % 128; an
        // even sum returns FALSE, e.g. counter = 1 gives 12.
        int i66 = SecurityCheckerImpl.counter + 13 - 1;
        int i67 = ~i66 + ((i66 & ~0) << 1);
        flag = i67 % 128;
        if ((i67 % 2 != 0 ? 59 : 76) != 59) {
            return Boolean.FALSE;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static Object dispatch(Object[] objects, int i, int i2, int discriminator) {
        int i3 = ~i2;
        int i4 = ~discriminator;
        int i5 = ~(i3 | i);
        Object result;
        switch (i * 465 + i2 * -463 + (~(i4 | i) | (~(i3 | i4) | i5)) * 464 + (i3 | (~i | discriminator)) * -464
                + (~(i | discriminator) | i5) * 464) {
            case 1:
                result = toHex(objects);
                break;
            case 2:
                result = normalize(objects);
                break;
            case 3:
                result = rootFiles(objects);
                break;
            case 4:
                result = deobfuscateString(objects);
                break;
            case 5:
                result = hasRootFiles(objects);
                break;
            case 6:
                result = rootFilePaths(objects);
                break;
            case 7:
                result = checkTestKeys(objects);
                break;
            case 8:
                result = matchesSignatureDigest(objects);
                break;
            // Any sum outside 1 to 8, including the 0 used by isAppSignatureValid, lands here.
            default:
                result = checkSignatures(objects);
                break;
        }
        return result;
    }

    private static Object deobfuscateString(Object[] objArr) {
        String str = (String) objArr[0];
        int flagValue = SecurityCheckerImpl.flag;
        // (flag ^ 0x4a) plus twice (flag & 0x4a) is flag + 74, minus 1 gives flag + 73; an odd
        // value returns the result, e.g. flag = 0 gives 73.
        int i = (flagValue ^ 0x4a) + ((flagValue & 0x4a) << 1) - 0 - 1;
        counter = i % 128;
        if ((i % 2 == 0 ? 1 : 0) == 0) {
            return StringObfuscator.deobfuscate(str);
        }
        StringObfuscator.deobfuscate(str);
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Scans the current call stack rather than the file system: it returns TRUE when any frame's
     * class name starts with any entry of MaliciousApps.asList(), and FALSE once every frame has
     * been checked. isDebuggerAttached and isRooted call it as case 3.
     */
    private static Object rootFiles(Object[] array) {
        try {
            // The exception is caught immediately; only its stack trace is read, and that trace
            // holds this method and every caller above it.
            throw new Exception("");
        } catch (Exception e) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            int length = stackTrace.length;
            int i = 0;
            int i1 = 0;
            // Outer loop over frames, with i1 as the frame index.
            while ((i1 < length ? 99 : 78) != 78) {
                int counterValue = SecurityCheckerImpl.counter;
                int i2 = counterValue & 0x39;
                int i3 = (counterValue | 0x39) & ~i2;
                int i4 = i2 << 1;
                int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
                SecurityCheckerImpl.flag = i5 % 128;
                StackTraceElement stackTraceElement;
                Iterator<String> iterator;
                if ((i5 % 2 != 0 ? 41 : 34) != 34) {
                    stackTraceElement = stackTrace[i1];
                    iterator = MaliciousApps.asList().iterator();
                    try {
                        int i6 = 95 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } else {
                    // Each frame gets a fresh iterator over the prefix list, so the work grows as
                    // frames times prefixes.
                    stackTraceElement = stackTrace[i1];
                    iterator = MaliciousApps.asList().iterator();
                }
                while ((iterator.hasNext() ? 40 : 36) != 36) {
                    int flagValue = SecurityCheckerImpl.flag;
                    int i6 = flagValue & 0x17;
                    int i7 = -(-(flagValue | 0x17));
                    int i8 = (i6 & i7) + (i7 | i6);
                    SecurityCheckerImpl.counter = i8 % 128;
                    if ((i8 % 2 == 0 ? 1 : 0) == 0) {
                        String prefix = iterator.next();
                        // String.startsWith makes each entry a prefix test, so one package-like
                        // entry matches every class whose name begins with it; a mismatch just
                        // moves to the next entry.
                        if ((stackTraceElement.getClassName().startsWith(prefix) ? 1 : 0) != 1) {
                            int counterValue1 = SecurityCheckerImpl.counter;
                            int i9 = counterValue1 & 0x49;
                            int i10 = ((counterValue1 | 0x49) & ~i9) - ~-(-(i9 << 1)) - 1;
                            SecurityCheckerImpl.flag = i10 % 128;
                            int i11 = i10 % 2;
                            continue;
                        }
                        // Reached on the first frame whose class name matches an entry; counter is
                        // stepped twice before the result is returned.
                        int flagValue1 = SecurityCheckerImpl.flag;
                        int i9 = ((flagValue1 | 0x18) << 1) - (flagValue1 ^ 0x18);
                        int i10 = ((i9 | 0xffffffff) << 1) - ~i9;
                        SecurityCheckerImpl.counter = i10 % 128;
                        int i11 = i10 % 2;
                        int i12 = flagValue1 ^ 0x2b;
                        int i13 = (flagValue1 & 0x2b | i12) << 1;
                        int i14 = -i12;
                        int i15 = (i13 ^ i14) + ((i13 & i14) << 1);
                        SecurityCheckerImpl.counter = i15 % 128;
                        if ((i15 % 2 == 0 ? 1 : i) == 0) {
                            return Boolean.TRUE;
                        }
                        try {
                            throw null;
                        } catch (Throwable e1) {
                            throw e1;
                        }
                    }
                    String prefix = iterator.next();
                    stackTraceElement.getClassName().startsWith(prefix);
                    try {
                        throw null;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                // These three lines compute i1 + 1: for i1 = 2, i6 = 0 and i7 = 3, giving 0 + 3 =
                // 3; for i1 = 3, i6 = 1 and i7 = 3, giving 2 + 2 = 4.
                int i6 = i1 & 1;
                int i7 = i1 ^ 1 | i6;
                i1 = ((i7 & i6) << 1) + (i6 ^ i7);
                int flagValue = SecurityCheckerImpl.flag;
                int i8 = ((flagValue | 0x32) << 1) - (flagValue ^ 0x32);
                int i9 = ((i8 | 0xffffffff) << 1) - ~i8;
                SecurityCheckerImpl.counter = i9 % 128;
                int i10 = i9 % 2;
            }
            // Reached only when no frame matched any entry, which includes an empty stack trace.
            int counterValue = SecurityCheckerImpl.counter;
            int i2 = counterValue ^ 0x5d;
            int i3 = (counterValue & 0x5d | i2) << 1;
            int i4 = -i2;
            int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
            SecurityCheckerImpl.flag = i5 % 128;
            int i6 = i5 % 2;
            return Boolean.FALSE;
        }
    }

    /**
     * Takes the File list from rootFilePaths (sum 6) and returns TRUE as soon as one path exists,
     * or FALSE when none does. isRooted calls it as case 5.
     */
    private static Object hasRootFiles(Object[] objArr) {
        int i = 0;
        SecurityCheckerImpl securityCheckerImpl = (SecurityCheckerImpl) objArr[0];
        int counterValue = SecurityCheckerImpl.counter;
        // counter + 0x73, that is counter + 115; an even sum (81) performs the scan, e.g. counter
        // = 1 gives 116.
        int i1 = (counterValue ^ 0x73) + ((counterValue & 0x73) << 1);
        SecurityCheckerImpl.flag = i1 % 128;
        if ((i1 % 2 != 0 ? 94 : 81) == 81) {
            // Selector -359057383 + 359057389 = 6, so this iterates over the ten-entry list built
            // by rootFilePaths.
            Iterator iterator = ((List) dispatch(new Object[0], -359057383, 359057389,
                    (int) System.currentTimeMillis())).iterator();
            while (true) {
                // An exhausted iterator means no listed path exists.
                if ((iterator.hasNext() ? 1 : 0) != 1) {
                    int flagValue = SecurityCheckerImpl.flag;
                    int i2 = (flagValue & 0x23) + (flagValue | 0x23);
                    SecurityCheckerImpl.counter = i2 % 128;
                    if ((i2 % 2 != 0 ? 21 : i) != 0) {
                        return Boolean.FALSE;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int flagValue = SecurityCheckerImpl.flag;
                int i2 = flagValue & 0x23;
                int i3 = ((flagValue | 0x23) & ~i2) - ~(i2 << 1) - 1;
                SecurityCheckerImpl.counter = i3 % 128;
                if ((i3 % 2 == 0 ? 69 : 61) != 69) {
                    // File.exists() is false both for missing paths and for paths the app cannot
                    // see, so only visible paths count as present.
                    if ((((File) iterator.next()).exists() ? 0 : 1) != 1) {
                        int counterValue1 = SecurityCheckerImpl.counter;
                        int i4 = (counterValue1 & 0x4d) + (counterValue1 | 0x4d);
                        SecurityCheckerImpl.flag = i4 % 128;
                        int i5 = i4 % 2;
                        return true;
                    }
                    int flagValue1 = SecurityCheckerImpl.flag;
                    int i4 = flagValue1 & 0x57;
                    int i5 = i4 - ~-(-(flagValue1 ^ 0x57 | i4)) - 1;
                    SecurityCheckerImpl.counter = i5 % 128;
                    int i6 = i5 % 2;
                    continue;
                }
                ((File) iterator.next()).exists();
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        ((List) dispatch(new Object[0], -359057383, 359057389, (int) System.currentTimeMillis())).iterator();
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static Object matchesSignatureDigest(Object[] objArr) {
        SecurityCheckerImpl securityCheckerImpl = (SecurityCheckerImpl) objArr[0];
        Signature signature = (Signature) objArr[1];
        String str = (String) objArr[2];
        // counter + 18, then ((x | -1) << 1) - ~x, which is x - 1, so flag = (counter + 17) % 128;
        // from counter = 1 that is 18, which is even and takes the first branch.
        int i = counter + 19 - 1;
        int i1 = ((i | 0xffffffff) << 1) - ~i;
        flag = i1 % 128;
        boolean equals;
        matched: {
            NoSuchAlgorithmException e;
            if ((i1 % 2 != 0 ? 79 : 47) != 79) {
                // normalize removes every match of its regex and lowercases with Locale.US, so
                // case differences in the caller's value do not matter against toHex's lowercase
                // output.
                String expected = (String) dispatch(new Object[]{str}, -898362544, 898362546,
                        (int) System.currentTimeMillis());
                try {
                    MessageDigest digest = MessageDigest.getInstance((String) dispatch(new Object[]{"SUZaVFgyQW5AY3g0U2JWVVI"},
                            -157370848, 157370852, (int) System.currentTimeMillis()));
                    // toByteArray gives the encoded certificate bytes of this signature, so the
                    // digest covers the whole certificate.
                    digest.update(signature.toByteArray());
                    // String.equals is exact, so after normalizing, the expected value must match
                    // every hex character and have the same length.
                    equals = ((String) dispatch(new Object[]{digest.digest()}, -410214865, 410214866,
                            (int) System.currentTimeMillis())).equals(expected);
                    // Leaves the labeled block, carrying the comparison result to the return at
                    // its end.
                    break matched;
                } catch (NoSuchAlgorithmException e1) {
                    // An unknown algorithm stores the exception and falls through to the FALSE
                    // return below.
                    e = e1;
                }
            } else {
                String expected = (String) dispatch(new Object[]{str}, -898362544, 898362546,
                        (int) System.currentTimeMillis());
                try {
                    MessageDigest digest = MessageDigest.getInstance((String) dispatch(new Object[]{"SUZaVFgyQW5AY3g0U2JWVVI"},
                            -157370848, 157370852, (int) System.currentTimeMillis()));
                    digest.update(signature.toByteArray());
                    equals = ((String) dispatch(new Object[]{digest.digest()}, -410214865, 410214866,
                            (int) System.currentTimeMillis())).equals(expected);
                } catch (NoSuchAlgorithmException e1) {
                    e = e1;
                    return Boolean.FALSE;
                }
                try {
                    try {
                        if (false) {
                            throw (NoSuchAlgorithmException) null;
                        }
                        int i2 = 19 / 0;
                        break matched;
                    } catch (NoSuchAlgorithmException e1) {
                        e = e1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return Boolean.FALSE;
        }
        return equals;
    }

    /**
     * Turns a byte array into a lowercase hex string, two characters per byte; an empty array
     * gives an empty string.
     */
    private static Object toHex(Object[] objArr) {
        int i = 0;
        byte[] array = (byte[]) objArr[0];
        StringBuilder sb = new StringBuilder();
        int length = array.length;
        // flag + 38, then ~x + 2x, which is x - 1, so counter becomes (flag + 37) % 128.
        int i1 = SecurityCheckerImpl.flag + 38;
        int i2 = ~i1 + ((i1 & ~0) << 1);
        SecurityCheckerImpl.counter = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 0;
        while ((i4 < length ? 0 : 1) != 1) {
            int i5 = (int) System.currentTimeMillis();
            int i6 = ~i5;
            int i7 = 0x71f5ebac & i6 | i5 & 0x8e0a1453;
            int i8 = 0x71f5ebac & i5;
            int i9 = i7 & i8 | i7 ^ i8;
            int i10 = i9 & ~0;
            int i11 = ((~i9 | i10) & (~(i10 & ~0) & (i10 | 0xffffffff))) * 623;
            int i12 = -(~i11 & ~0 | i11 & 0);
            int i13 = (0x7cecb96 & i12) + (0x7cecb96 | i12) - 0 - 1;
            int i14 = i5 & 0 | i6 & ~0;
            int i15 = -(-((i14 & 0x2001400c | (0xdffebff3 & i14 | ~i14 & 0x2001400c)) * -623));
            int i16 = (i13 ^ i15) + ((i15 & i13) << 1);
            int i17 = 0x6155e3ac & i5;
            int i18 = (0x6155e3ac | i5) & ~i17;
            int i19 = i17 & i18 | i18 ^ i17;
            int i20 = i19 & 0;
            int i21 = (~i19 & ~0 | i20) & ~0;
            int i22 = i21 & i20 | i20 ^ i21;
            int i23 = ~i22 & 0x8e0a1453 | 0x71f5ebac & i22;
            int i24 = i22 & 0x8e0a1453;
            int i25 = i24 & i23 | i23 ^ i24;
            int i26 = i5 & 0x30a1480c | 0x30a1480c ^ i5;
            int i27 = i26 & 0;
            int i28 = ~i26 & ~0;
            int i29 = i28 & i27 | i27 ^ i28;
            int i30 = i25 & i29;
            int i31 = (i29 | i25) & ~i30;
            int i32 = -(-((i31 & i30 | i31 ^ i30) * 623));
            int i33 = i16 - ((i32 | 0xffffffff) & ~(i32 & ~0)) - 0 - 1;
            int i34 = (int) System.currentTimeMillis();
            int i35 = 0x41bc0b7a & i34;
            int i36 = i34 | 0x41bc0b7a;
            int i37 = ~i35 & i36;
            int i38 = i37 & i35 | i37 ^ i35;
            int i39 = i38 & 0;
            int i40 = (~i38 & ~0 | i38 & 0) & ~0;
            int i41 = i40 & i39 | i39 ^ i40;
            int i42 = ~i41 & 0x4034007a | 0xbfcbff85 & i41;
            int i43 = i41 & 0x4034007a;
            int i44 = (i43 & i42 | i42 ^ i43) * -196;
            int i45 = 0x246ee592 & i44;
            int i46 = ((i44 | 0x246ee592) & ~i45) + (i45 << 1);
            int i47 = i46 & 0x1cbef6d0;
            int i48 = i46 ^ 0x1cbef6d0 | i47;
            int i49 = i36 & 0;
            int i50 = (~i36 & ~0 | i36 & 0) & ~0;
            int i51 = (i50 & i49 | i49 ^ i50 | 0x1880b00) * 196;
            if ((i33 > ((i47 | i48) << 1) - (i48 ^ i47) - ~-((i51 | 0xffffffff) & ~(i51 & ~0)) - 1 - 0 - 1 ? 49 : 14)
                    != 49) {
                // %02x on a Byte prints its unsigned value, because Formatter adds 256 to negative
                // bytes: -1 becomes ff and 10 becomes 0a.
                sb.append(String.format("%02x", Byte.valueOf(array[i4])));
                // The next three lines advance i4 by exactly one: +0x5e, then x - 1, then
                // subtracting 0x5b and 1, for 94 - 1 - 91 - 1 = +1.
                int i52 = (i4 & 0x5e) + (i4 | 0x5e);
                int i53 = ((i52 | 0xffffffff) << 1) - ~i52;
                i4 = (i53 ^ 0xffffffa4) - ~((i53 & ~0x5b) << 1) - 1;
            } else {
                byte b = array[i4];
                Object[] formatArgs = new Object[1];
                formatArgs[1] = b;
                sb.append(String.format("%02x", formatArgs));
                int i52 = (i4 ^ 0x61 | i4 & 0x61) << 1;
                int i53 = -(~i4 & 0x61 | i4 & ~0x61);
                i4 = (i52 & i53) + (i53 | i52);
            }
            // Each byte also moves flag: (c ^ 0xb) + 2(c & 0xb) is c + 11.
            int counterValue = SecurityCheckerImpl.counter;
            int i52 = (counterValue & ~0xb | ~counterValue & 0xb) + ((counterValue & 0xb) << 1);
            SecurityCheckerImpl.flag = i52 % 128;
            int i53 = i52 % 2;
        }
        String string = sb.toString();
        int flagValue = SecurityCheckerImpl.flag;
        int i5 = ((flagValue | 0x46) << 1) - (flagValue ^ 0x46);
        int i6 = ~i5 + ((i5 & ~0) << 1);
        SecurityCheckerImpl.counter = i6 % 128;
        // i is 0 here, so an odd value returns the string; the value is flag + 69 after the two
        // identities above.
        if ((i6 % 2 == 0 ? 1 : i) != 1) {
            return string;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static Object normalize(Object[] array) {
        String str = (String) array[0];
        // flag + 103; an odd sum (34) takes the plain path, e.g. flag = 0 gives 103.
        int i = flag + 103;
        SecurityCheckerImpl.counter = i % 128;
        String replaceAll;
        if ((i % 2 == 0 ? 57 : 34) != 57) {
            replaceAll = str.replaceAll((String) dispatch(new Object[]{"ZlFAUnc"}, -157370848, 157370852,
                    (int) System.currentTimeMillis()), "").toLowerCase(Locale.US);
        } else {
            replaceAll = str.replaceAll((String) dispatch(new Object[]{"ZlFAUnc"}, -157370848, 157370852,
                    (int) System.currentTimeMillis()), "").toLowerCase(Locale.US);
            try {
                int i1 = 14 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int counterValue = SecurityCheckerImpl.counter;
        int i1 = counterValue ^ 0x43;
        int i2 = (counterValue & 0x43) << 1;
        // Equals counter + 0x43: twice the or minus the xor of two values is their sum, here (c ^
        // 0x43) + 2(c & 0x43).
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        flag = i3 % 128;
        int i4 = i3 % 2;
        return replaceAll;
    }

    private static Object rootFilePaths(Object[] array) {
        File[] files = new File[10];
        int i = 1;
        files[0] = new File((String) dispatch(new Object[]{"Wmw4SWNsVWhQMjVUZTN3bkxDTkpPQ014YlJsMU1tZEVMQUBTU3h4QVNGRVVrRXlDd3dJZjFZNVhWRkVIbndISEFZMFJ3"},
                -157370848, 157370852, (int) System.currentTimeMillis()));
        files[1] = new File((String) dispatch(new Object[]{"SkFRZWRqc09iUkFAQzNkOEgxVWhIbVU"}, -157370848,
                157370852, (int) System.currentTimeMillis()));
        files[2] = new File((String) dispatch(new Object[]{"ZVR4Q1ZnTkFNUU5UWWpsQUZUUUBWazg3SlhjbFhDd3hDMWR2WmtF"},
                -157370848, 157370852, (int) System.currentTimeMillis()));
        files[3] = new File((String) dispatch(new Object[]{"TzFwWUhHaHRmSGw1UkdCZEJRNDVARkNraGJ4d0lFVllCSmdrektuMU0"},
                -157370848, 157370852, (int) System.currentTimeMillis()));
        files[4] = new File((String) dispatch(new Object[]{"RlNSSE1WQlJRVzlKY2tZeFNCb3NLRDVEQUFAT2tBbVJURi1MUUFxRXlvZU1IaEZSaEV3ZFE"},
                -157370848, 157370852, (int) System.currentTimeMillis()));
        files[5] = new File((String) dispatch(new Object[]{"UEVFU0gwNHBaMElrZHgwTERUaHZHVGhSQEV5VnpheThHQ3kxSEZuRWtiMUVCTmtzaw"},
                -157370848, 157370852, (int) System.currentTimeMillis()));
        files[6] = new File((String) dispatch(new Object[]{"Y1JnV1IxVnlhZ1k5Wm0wTU9tOGJTeVZzQFhtdHZOQ0VYQnlsT0FrSjBXQVoxWkZZWg"},
                -157370848, 157370852, (int) System.currentTimeMillis()));
        files[7] = new File((String) dispatch(new Object[]{"VFM0cERYUUpFM0paTkQ1TFdESW9PRDRzQnhsQk1GRUBZbDFRZmdCc2ZsMDdYVkJrUGxOQlZFMU5ZWHh1UXlR"},
                -157370848, 157370852, (int) System.currentTimeMillis()));
        files[8] = new File((String) dispatch(new Object[]{"T1ZKbFZDNTVDaUZRWkZVSkR5c0BGallFSUU5V1prNHpCVGttZkY0"},
                -157370848, 157370852, (int) System.currentTimeMillis()));
        files[9] = new File((String) dispatch(new Object[]{"ZlROT0tUOGFRbkV2QlFAVWtBN0JsMXpMRjVjY0E"},
                -157370848, 157370852, (int) System.currentTimeMillis()));
        // Arrays.asList wraps the array in a fixed-size list; entries can be read or replaced, but
        // adding or removing throws UnsupportedOperationException.
        List list = Arrays.asList(files);
        int counterValue = SecurityCheckerImpl.counter;
        // (c & 0x6f) + (c | 0x6f) is c + 111; with i = 1, an even sum returns the list, e.g.
        // counter = 1 gives 112.
        int i1 = (counterValue & 0x6f) + (counterValue | 0x6f);
        flag = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : i) != 0) {
            return list;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns true only when expectedDigest is non-null, the package's signatures can be read and
     * at least one signature's digest matches. A null digest or a null signature array returns
     * false without hashing.
     */
    @Override
    public final boolean isAppSignatureValid(Context context, String expectedDigest) {
        int counterValue = SecurityCheckerImpl.counter;
        int i = 1;
        // counter + 13; from counter = 1 this is 14, which is even and selects the checking
        // branch.
        int i1 = (counterValue ^ 0xd) + ((counterValue & 0xd) << 1);
        flag = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) == 0) {
            if ((expectedDigest == null ? 63 : 93) != 63) {
                // PackageManagerHelper supplies this app's own signing certificates; a null array
                // means none could be read and counts as a failed check.
                Signature[] appSignatures = PackageManagerHelper.getAppSignatures(context);
                if ((appSignatures == null ? 68 : 12) != 68) {
                    // Selector -482837012 + 482837012 = 0 falls to the default case,
                    // checkSignatures, which loops over the array.
                    boolean booleanValue = (Boolean) dispatch(new Object[]{this, appSignatures, expectedDigest},
                            -482837012, 482837012, System.identityHashCode(this));
                    int counterValue1 = SecurityCheckerImpl.counter;
                    int i2 = (counterValue1 ^ 1) + ((counterValue1 & 1) << 1);
                    flag = i2 % 128;
                    if ((i2 % 2 == 0 ? 0 : i) == 0) {
                        return booleanValue;
                    }
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int i2 = flag + 53 - 1 - 0 - 1;
                int i3 = i2 % 128;
                SecurityCheckerImpl.counter = i3;
                int i4 = i2 % 2;
                int i5 = (i3 ^ 0x2d | i3 & 0x2d) << 1;
                int i6 = -(~i3 & 0x2d | i3 & ~0x2d);
                int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
                flag = i7 % 128;
                int i8 = i7 % 2;
                return false;
            }
            // Path for a null expectedDigest: counter + 0x79 updates flag and false is returned.
            int i2 = counterValue & 0x79;
            int i3 = ~i2 & (counterValue | 0x79);
            int i4 = -(-(i2 << 1));
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            flag = i5 % 128;
            int i6 = i5 % 2;
            return false;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns true when the call stack holds a class whose name starts with a MaliciousApps entry,
     * a debugger is connected, or the app's manifest marks it debuggable. Otherwise it returns
     * false, subject to a comparison of values derived from this object's identity hash.
     */
    @Override
    public final boolean isDebuggerAttached(Context context) {
        int flagValue = SecurityCheckerImpl.flag;
        int i = 25;
        int i1 = 1;
        // (flag ^ 0x19) plus twice (flag & 0x19) is flag + 25; from flag = 0 this is 25, odd, so
        // the first branch runs.
        int i2 = (flagValue ^ 0x19) - ~((flagValue & 0x19) << 1) - 1;
        SecurityCheckerImpl.counter = i2 % 128;
        if ((i2 % 2 == 0 ? 27 : 61) != 27) {
            // Selector 256967338 - 256967335 = 3 reaches rootFiles, the stack-frame scan; a TRUE
            // result returns true at once.
            if ((!((Boolean) dispatch(new Object[0], 256967338, -256967335, (int) System.currentTimeMillis()))
                    .booleanValue() ? 90 : 1) == 1) {
                int i3 = SecurityCheckerImpl.counter + 114 - 1;
                SecurityCheckerImpl.flag = i3 % 128;
                int i4 = i3 % 2;
                return true;
            }
        } else {
            boolean booleanValue = (Boolean) dispatch(new Object[0], 256967338, -256967335,
                    (int) System.currentTimeMillis());
            int i3;
            try {
                int i4 = 78 / 0;
                i3 = !booleanValue ? 1 : 0;
            } catch (Throwable e) {
                throw e;
            }
            if (i3 != 1) {
                int i4 = SecurityCheckerImpl.counter + 114 - 1;
                SecurityCheckerImpl.flag = i4 % 128;
                int i5 = i4 % 2;
                return true;
            }
        }
        int counterValue = SecurityCheckerImpl.counter;
        int i3 = counterValue & 0x4b;
        int i4 = i3 + (counterValue ^ 0x4b | i3);
        SecurityCheckerImpl.flag = i4 % 128;
        int i5 = i4 % 2;
        // i is 25, so a connected debugger skips the block and reaches the final return true; only
        // when no debugger is connected is the manifest flag examined.
        if ((!Debug.isDebuggerConnected() ? 65 : i) == 65) {
            int flagValue1 = SecurityCheckerImpl.flag;
            int i6 = (flagValue1 & 4) + (flagValue1 | 4) - 1;
            SecurityCheckerImpl.counter = i6 % 128;
            int i7 = i6 % 2;
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            if (((context.getApplicationInfo().flags & 2) != 0 ? 86 : 15) != 86) {
                // Reached only for a non-debuggable app; the values computed from
                // System.identityHashCode(this) below are compared to decide whether false is
                // returned.
                int identityHashCode = System.identityHashCode(this);
                int i8 = identityHashCode & 0;
                int i9 = (~identityHashCode & ~0 | i8) & ~0;
                int i10 = i8 & i9 | i8 ^ i9;
                int i11 = i10 & 0x3c4e257c | (~i10 & 0x3c4e257c | 0xc3b1da83 & i10);
                int i12 = 1503006670 - ~-(-(((i11 | 0xffffffff) & ~(i11 & ~0)) * 979)) - 1;
                int i13 = 0x46857f2d & identityHashCode;
                int i14 = -(-((i13 | ~i13 & (0x46857f2d | identityHashCode)) * -979));
                int i15 = ((i12 | i14) << 1) - (i12 ^ i14);
                int i16 = 0x3c4e257c ^ identityHashCode | 0x3c4e257c & identityHashCode;
                int i17 = i16 & ~0;
                int i18 = (~i16 | i17) & (~(i17 & ~0) & (i17 | 0xffffffff));
                int i19 = identityHashCode & 0;
                int i20 = i19 & i9 | i19 ^ i9;
                int i21 = 0xb97a80d2 & i20 | ~i20 & 0x46857f2d;
                int i22 = i20 & 0x46857f2d;
                int i23 = i22 & i21 | i21 ^ i22;
                int i24 = i23 & ~0;
                int i25 = (i23 | 0xffffffff) & (~i24 & ~0 | i24 & 0);
                int i26 = -(-((i25 & i18 | (~i25 & i18 | ~i18 & i25)) * 979));
                int i27 = i15 & i26;
                int i28 = i27 + (i26 ^ i15 | i27);
                int identityHashCode1 = System.identityHashCode(this);
                int i29 = identityHashCode1 & ~0;
                int i30 = ~i29;
                int i31 = ~identityHashCode1;
                int i32 = i31 | i29;
                int i33 = i30 & i32;
                int i34 = 0xfabdfdde & i33 | (~i33 & 0xfabdfdde | i33 & 0x5420221);
                int i35 = i34 & ~0;
                int i36 = (~i34 | i35) & (~(i35 & ~0) & (i35 | 0xffffffff));
                int i37 = 0xdfc6fff3 & identityHashCode1 | 0xdfc6fff3 ^ identityHashCode1;
                int i38 = (i37 | 0xffffffff) & ~(i37 & ~0);
                int i39 = i36 & i38 | i36 ^ i38;
                int i40 = 0x35fb766d ^ identityHashCode1;
                int i41 = 0x35fb766d & identityHashCode1;
                int i42 = i41 & i40 | i40 ^ i41;
                int i43 = i42 & 0;
                int i44 = ~i42 & ~0;
                int i45 = i44 & i43 | i43 ^ i44;
                int i46 = i39 & i45;
                int i47 = (i39 | i45) & ~i46;
                int i48 = (i47 & i46 | i47 ^ i46) * 765;
                int i49 = 0x8dc71707 & i48;
                int i50 = -(-(0x8dc71707 ^ i48 | i49));
                int i51 = (i29 & 0 | i30 & ~0) & i32;
                int i52 = 0xda84fdd2 & i51;
                int i53 = (i51 | 0xda84fdd2) & ~i52;
                int i54 = i53 & i52 | i53 ^ i52;
                int i55 = i54 & ~0;
                int i56 = (~i54 | i55) & (i55 & 0 | ~i55 & ~0);
                int i57 = 0x5420221 ^ i56;
                int i58 = i56 & 0x5420221;
                int i59 = (i49 ^ i50) + ((i50 & i49) << 1) - ~((i58 & i57 | i57 ^ i58) * 1530) - 1;
                int i60 = 0xda84fdd2 & identityHashCode1;
                int i61 = i60 | (0xda84fdd2 | identityHashCode1) & ~i60;
                int i62 = (i61 | 0xffffffff) & ~(i61 & ~0);
                int i63 = identityHashCode1 & 0;
                int i64 = (identityHashCode1 & 0 | i31 & ~0) & ~0;
                int i65 = i64 & i63 | i63 ^ i64;
                int i66 = 0x30b9744c ^ i65;
                int i67 = i65 & 0x30b9744c;
                int i68 = i67 & i66 | i66 ^ i67;
                int i69 = i68 & 0x257b022d;
                int i70 = (i68 | 0x257b022d) & ~i69 | i69;
                int i71 = i70 & ~0;
                int i72 = (~i70 | i71) & (i71 & 0 | ~i71 & ~0);
                int i73 = i62 ^ i72;
                int i74 = i72 & i62;
                // i1 is 1, so false is returned when i28 exceeds the right-hand value.
                if ((i28 > i59 + (i74 & i73 | i73 ^ i74) * 765 ? 0 : i1) == 0) {
                    return false;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        // Shared exit for a connected debugger or a debuggable application flag.
        int i6 = SecurityCheckerImpl.counter + 114 - 1;
        SecurityCheckerImpl.flag = i6 % 128;
        int i7 = i6 % 2;
        return true;
    }

    /**
     * Merges the caller's installer package names with TrustedAppStores.asList() and asks
     * PackageManagerHelper whether this app's installer is among them. A null collection is
     * treated as empty, so the built-in list still applies.
     */
    @Override
    public final boolean isInstalledFromTrustedAppStore(Context context, Collection<String> c) {
        // flag + 112 - 1 = flag + 111; odd sums take the working branch, e.g. flag = 0 gives 111.
        int i = SecurityCheckerImpl.flag + 112 - 0;
        int i1 = 1;
        int i2 = i - 1;
        counter = i2 % 128;
        if ((i2 % 2 == 0 ? 81 : 8) != 81) {
            Collection set;
            if (c != null) {
                // Copying into a HashSet leaves the caller's collection unmodified and collapses
                // duplicate names.
                set = new HashSet<>(c);
                int flagValue = SecurityCheckerImpl.flag;
                int i3 = flagValue & 0x21;
                int i4 = (flagValue ^ 0x21 | i3) << 1;
                int i5 = -((flagValue | 0x21) & ~i3);
                int i6 = (i4 ^ i5) + ((i5 & i4) << 1);
                counter = i6 % 128;
                int i7 = i6 % 2;
            } else {
                set = new HashSet<>();
                int flagValue = SecurityCheckerImpl.flag;
                int i3 = flagValue & 0x73;
                int i4 = ((flagValue ^ 0x73 | i3) << 1) - ~-((flagValue | 0x73) & ~i3) - 1;
                counter = i4 % 128;
                int i5 = i4 % 2;
            }
            // Built-in names are added after the caller's, and the set ignores any overlap between
            // the two.
            set.addAll(TrustedAppStores.asList());
            boolean installedFromTrustedAppStore = PackageManagerHelper.isInstalledFromTrustedAppStore(context,
                    set);
            int flagValue = SecurityCheckerImpl.flag;
            int i3 = (flagValue & 0x2f) + (flagValue | 0x2f);
            counter = i3 % 128;
            if ((i3 % 2 == 0 ? 0 : i1) != 0) {
                return installedFromTrustedAppStore;
            }
            try {
                int i4 = 84 / 0;
                return installedFromTrustedAppStore;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns true when a build property matches an emulator pattern: FINGERPRINT starting with
     * generic or unknown, MODEL containing Emulator, Android SDK built for x86 or google_sdk,
     * MANUFACTURER containing Genymotion, BRAND and DEVICE both starting with generic, or PRODUCT
     * equal to google_sdk. The tests run in that order, stop at the first match, and are all
     * case-sensitive.
     */
    @Override
    public final boolean isRunningInEmulator() {
        // counter + 77; an even sum runs the checks, e.g. counter = 1 gives 78.
        int i = SecurityCheckerImpl.counter + 77;
        SecurityCheckerImpl.flag = i % 128;
        if ((i % 2 != 0 ? 49 : 47) == 47) {
            String fingerprint = Build.FINGERPRINT;
            // Breaking out of this block, or failing any nested condition, falls through to the
            // final return true; only passing every test reaches return false.
            detected: {
                // Both prefixes must be absent to continue; either one present goes straight to
                // the true result.
                if ((!fingerprint.startsWith("generic") ? 11 : 79) != 79 && (!fingerprint.startsWith("unknown") ? 1 : 0) != 0) {
                    int counterValue = SecurityCheckerImpl.counter;
                    int i1 = ((counterValue | 0x29) << 1) - (counterValue ^ 0x29);
                    SecurityCheckerImpl.flag = i1 % 128;
                    int i2 = i1 % 2;
                    String model = Build.MODEL;
                    if ((!model.contains("Emulator") ? 0 : 1) != 1) {
                        int flagValue = SecurityCheckerImpl.flag;
                        int i3 = flagValue & 0x73;
                        int i4 = ((flagValue | 0x73) & ~i3) + (i3 << 1);
                        SecurityCheckerImpl.counter = i4 % 128;
                        if ((i4 % 2 == 0 ? 59 : 7) != 7) {
                            model.contains("Android SDK built for x86");
                            try {
                                throw null;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        if ((!model.contains("Android SDK built for x86") ? 33 : 39) == 33
                                && (!model.contains("google_sdk") ? 46 : 32) != 32) {
                            int flagValue1 = SecurityCheckerImpl.flag;
                            int i5 = flagValue1 ^ 1;
                            int i6 = (flagValue1 & 1) << 1;
                            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
                            SecurityCheckerImpl.counter = i7 % 128;
                            int i8 = i7 % 2;
                            if ((!Build.MANUFACTURER.contains("Genymotion") ? 1 : 0) == 1) {
                                int counterValue1 = SecurityCheckerImpl.counter;
                                int i9 = counterValue1 & 0x47;
                                int i10 = (counterValue1 | 0x47) & ~i9;
                                int i11 = i9 << 1;
                                int i12 = ((i10 | i11) << 1) - (i10 ^ i11);
                                SecurityCheckerImpl.flag = i12 % 128;
                                if ((i12 % 2 != 0 ? 56 : 83) == 56) {
                                    Build.BRAND.startsWith("generic");
                                    try {
                                        throw null;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                // A generic BRAND alone is not enough; DEVICE must also start with
                                // generic for the break to report an emulator.
                                if ((Build.BRAND.startsWith("generic") ? 1 : 0) == 1) {
                                    int i13 = SecurityCheckerImpl.counter + 74 - 1;
                                    SecurityCheckerImpl.flag = i13 % 128;
                                    if ((i13 % 2 != 0 ? 33 : 70) == 33) {
                                        Build.DEVICE.startsWith("generic");
                                        try {
                                            throw null;
                                        } catch (Throwable e) {
                                            throw e;
                                        }
                                    }
                                    if ((!Build.DEVICE.startsWith("generic") ? 79 : 1) != 79) {
                                        break detected;
                                    }
                                }
                                // Exact equals with the literal as receiver, so a null PRODUCT
                                // simply does not match.
                                if (("google_sdk".equals(Build.PRODUCT) ? 58 : 3) != 58) {
                                    int counterValue2 = SecurityCheckerImpl.counter;
                                    int i13 = counterValue2 ^ 0x2d;
                                    int i14 = ((counterValue2 & 0x2d | i13) << 1) - i13;
                                    SecurityCheckerImpl.flag = i14 % 128;
                                    int i15 = i14 % 2;
                                    return false;
                                }
                            }
                        }
                    }
                }
            }
            // Every detected case ends here.
            int counterValue = SecurityCheckerImpl.counter;
            int i1 = counterValue & 0x27;
            int i2 = -(-(counterValue ^ 0x27 | i1));
            int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
            SecurityCheckerImpl.flag = i3 % 128;
            if ((i3 % 2 != 0 ? 61 : 13) == 13) {
                return true;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        Build.FINGERPRINT.startsWith("generic");
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Walks the signature array and returns TRUE on the first entry that matchesSignatureDigest
     * (sum 8) accepts, and FALSE when none does or the array is empty. isAppSignatureValid reaches
     * it as case 0 with the instance, the Signature[] and the expected digest string.
     */
    private static Object checkSignatures(Object[] objArr) {
        SecurityCheckerImpl securityCheckerImpl = (SecurityCheckerImpl) objArr[0];
        Signature[] array = (Signature[]) objArr[1];
        String s = (String) objArr[2];
        int counterValue = SecurityCheckerImpl.counter;
        int i = counterValue ^ 0x55;
        // Works out to counter + 0x55; from counter = 1 this is 86, which is even, so the scan
        // starts at index 0.
        int i1 = ((counterValue & 0x55 | i) << 1) - ~-i - 1;
        int i2 = i1 % 128;
        SecurityCheckerImpl.flag = i2;
        int length;
        int i3;
        if ((i1 % 2 != 0 ? 0 : 1) != 1) {
            length = array.length;
            i3 = 1;
        } else {
            length = array.length;
            i3 = 0;
        }
        int i4 = (i2 | 0x11) << 1;
        int i5 = -(i2 ^ 0x11);
        int i6 = (i4 & i5) + (i5 | i4);
        SecurityCheckerImpl.counter = i6 % 128;
        int i7 = i6 % 2;
        while ((i3 < length ? 0 : 1) != 1) {
            int i8 = SecurityCheckerImpl.counter + 87;
            SecurityCheckerImpl.flag = i8 % 128;
            if ((i8 % 2 != 0 ? 5 : 40) != 5) {
                // Selector -417158602 + 417158610 = 8, matchesSignatureDigest, checking one
                // signature.
                if ((((Boolean) dispatch(new Object[]{securityCheckerImpl, array[i3], s}, -417158602, 417158610,
                        System.identityHashCode(securityCheckerImpl))).booleanValue() ? 1 : 0) != 0) {
                    int flagValue = SecurityCheckerImpl.flag;
                    int i9 = (flagValue ^ 0x45 | flagValue & 0x45) << 1;
                    int i10 = -(~flagValue & 0x45 | flagValue & ~0x45);
                    int i11 = ((i9 | i10) << 1) - (i10 ^ i9);
                    SecurityCheckerImpl.counter = i11 % 128;
                    int i12 = i11 % 2;
                    return Boolean.TRUE;
                }
                // (i3 ^ 1) + 2(i3 & 1) is i3 + 1, e.g. i3 = 1 gives 0 + 2 = 2.
                int i9 = i3 ^ 1;
                int i10 = (i3 & 1) << 1;
                i3 = (i9 & i10) + (i9 | i10);
                int flagValue = SecurityCheckerImpl.flag;
                int i11 = flagValue & 9;
                int i12 = ((flagValue ^ 9 | i11) << 1) - ((flagValue | 9) & ~i11);
                SecurityCheckerImpl.counter = i12 % 128;
                int i13 = i12 % 2;
                continue;
            }
            ((Boolean) dispatch(new Object[]{securityCheckerImpl, array[i3], s}, -417158602, 417158610,
                    System.identityHashCode(securityCheckerImpl))).booleanValue();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        // No signature matched, or there were none to check.
        int flagValue = SecurityCheckerImpl.flag;
        int i8 = flagValue ^ 0x3f;
        int i9 = ((flagValue & 0x3f | i8) << 1) - i8;
        SecurityCheckerImpl.counter = i9 % 128;
        int i10 = i9 % 2;
        return Boolean.FALSE;
    }

    private static String deobfuscateString(final String s) {
        return (String)dispatch(new Object[] { s }, -898362544, 898362546, (int)System.currentTimeMillis());
    }

    /**
     * Sum 5: hasRootFiles, the existence check over the rootFilePaths list.
     */
    private boolean hasValidSignature() {
        return (boolean)dispatch(new Object[] { this }, -1994630622, 1994630627, System.identityHashCode(this));
    }

    /**
     * Sum 7: checkTestKeys.
     */
    private static boolean isSecureFlag() {
        return (boolean)dispatch(new Object[0], -1413524200, 1413524207, (int)System.currentTimeMillis());
    }

    private static String decode(final String s) {
        return (String)dispatch(new Object[] { s }, -157370848, 157370852, (int)System.currentTimeMillis());
    }

    /**
     * Sum 1: toHex.
     */
    private static String toHexString(final byte[] array) {
        return (String)dispatch(new Object[] { array }, -410214865, 410214866, (int)System.currentTimeMillis());
    }

    /**
     * Sum 3: the stack-frame prefix scan in rootFiles.
     */
    private static boolean isDebuggerAttachedFlag() {
        return (boolean)dispatch(new Object[0], 256967338, -256967335, (int)System.currentTimeMillis());
    }

    /**
     * Sum 6: rootFilePaths, the list of ten File objects.
     */
    private static List<File> rootFiles() {
        return (List<File>)dispatch(new Object[0], -359057383, 359057389, (int)System.currentTimeMillis());
    }

    /**
     * Sum 0: the default case, checkSignatures, over the whole array.
     */
    private boolean verifySignatures(final Signature[] array, final String s) {
        return (boolean)dispatch(new Object[] { this, array, s }, -482837012, 482837012, System.identityHashCode(this));
    }

    /**
     * Sum 8: matchesSignatureDigest for a single signature.
     */
    private boolean verifySignature(final Signature signature, final String s) {
        return (boolean)dispatch(new Object[] { this, signature, s }, -417158602, 417158610, System.identityHashCode(this));
    }

    /**
     * Compares Build.VERSION.SDK_INT with n; a device below n returns false.
     */
    @Override
    public final boolean isApiLevelGreaterOrEqualTo(int n) {
        int flagValue = SecurityCheckerImpl.flag;
        // Twice the or minus the xor gives flag + 0x7a, and ~x + 2x subtracts one, so counter =
        // (flag + 121) % 128.
        int i1 = ((flagValue | 0x7a) << 1) - (flagValue ^ 0x7a);
        int i2 = ~i1 + ((i1 & ~0) << 1);
        counter = i2 % 128;
        int i3 = i2 % 2;
        // 91 marks SDK_INT >= n, which skips the false-returning block.
        int i4 = Build.VERSION.SDK_INT >= n ? 91 : 96;
        boolean result = false;
        if (i4 != 91) {
            int i5 = SecurityCheckerImpl.flag + 52 - 1;
            counter = i5 % 128;
            if ((i5 % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int i6 = 96 / 0;
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        int flagValue1 = SecurityCheckerImpl.flag;
        int i5 = flagValue1 + 54 - 1;
        counter = i5 % 128;
        boolean isAtLeast = (i5 % 2 == 0 ? 78 : 90) != 78 ? true : result;
        int i6 = ((flagValue1 | 0x45) << 1) - (flagValue1 ^ 0x45);
        counter = i6 % 128;
        int i7 = i6 % 2;
        return isAtLeast;
    }

    @Override
    public final boolean isMaliciousAppsInstalled(final Context context, final Collection<String> collection) {
        int flagValue = SecurityCheckerImpl.flag;
        // (flag ^ 0x2d) plus twice (flag & 0x2d) is flag + 45, stored as counter.
        int i = 0x2d & ~flagValue | flagValue & ~0x2d;
        int i1 = (flagValue & 0x2d) << 1;
        int i2 = (i ^ i1) + ((i & i1) << 1);
        counter = i2 % 128;
        boolean b = (i2 % 2 == 0 ? 82 : 83) != 83;
        int i3 = flagValue & 0x75;
        int i4 = (flagValue | 0x75) & ~i3;
        int i5 = i3 << 1;
        // Same identity with 0x75: counter is overwritten with (flag + 117) % 128.
        int i6 = ((i4 | i5) << 1) - (i4 ^ i5);
        counter = i6 % 128;
        int i7 = i6 % 2;
        return b;
    }

    /**
     * Returns true when any of three checks fires, tried in order: the stack-frame prefix scan
     * (sum 3), the test-keys tag check (sum 7) and the root-path existence check (sum 5). A
     * positive check skips the later ones, and false is returned only after all three report
     * FALSE.
     */
    @Override
    public final boolean isRooted(final Context context) {
        int flagValue = SecurityCheckerImpl.flag;
        int i = flagValue & 0x51;
        // flag + 0x51: the xor part plus twice the and part, so flag = 0 gives counter 81.
        int i1 = ((flagValue | 0x51) & ~i) - ~-(-(i << 1)) - 1;
        SecurityCheckerImpl.counter = i1 % 128;
        int i2 = i1 % 2;
        rooted: {
            // The block is entered only when the stack scan finds nothing; a match skips straight
            // to the final return true.
            if ((!((Boolean) dispatch(new Object[0], 256967338, -256967335, (int) System.currentTimeMillis()))
                    .booleanValue() ? 0 : 1) != 1) {
                int i3 = SecurityCheckerImpl.counter + 49;
                SecurityCheckerImpl.flag = i3 % 128;
                int i4 = i3 % 2;
                // Next comes test-keys in Build.TAGS; finding it also skips to true.
                if ((!((Boolean) dispatch(new Object[0], -1413524200, 1413524207,
                        (int) System.currentTimeMillis())).booleanValue() ? 0 : 1) != 1) {
                    int flagValue1 = SecurityCheckerImpl.flag;
                    int i5 = flagValue1 & 0x17;
                    int i6 = (flagValue1 ^ 0x17 | i5) << 1;
                    int i7 = -((flagValue1 | 0x17) & ~i5);
                    int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                    SecurityCheckerImpl.counter = i8 % 128;
                    if ((i8 % 2 == 0 ? 98 : 54) != 54) {
                        boolean booleanValue = (Boolean) dispatch(new Object[]{this}, -1994630622, 1994630627,
                                System.identityHashCode(this));
                        int i9;
                        try {
                            int i10 = 72 / 0;
                            i9 = booleanValue ? 0 : 1;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (i9 == 0) {
                            break rooted;
                        }
                    } else if ((((Boolean) dispatch(new Object[]{this}, -1994630622, 1994630627,
                            System.identityHashCode(this))).booleanValue() ? 0 : 1) != 1) {
                        // Reached when hasRootFiles (sum 5) reports an existing path.
                        break rooted;
                    }
                    // All three checks came back FALSE.
                    int counterValue = SecurityCheckerImpl.counter;
                    int i9 = counterValue ^ 0x35;
                    int i10 = -(-((counterValue & 0x35) << 1));
                    int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
                    SecurityCheckerImpl.flag = i11 % 128;
                    if ((i11 % 2 != 0 ? 83 : 30) != 83) {
                        return false;
                    }
                    try {
                        int i12 = 66 / 0;
                        return false;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        }
        // Common exit for every positive check.
        int counterValue = SecurityCheckerImpl.counter;
        int i3 = counterValue & 0x37;
        int i4 = i3 - ~-(-(counterValue ^ 0x37 | i3)) - 1;
        SecurityCheckerImpl.flag = i4 % 128;
        int i5 = i4 % 2;
        return true;
    }
}
