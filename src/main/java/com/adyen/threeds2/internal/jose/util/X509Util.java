/*
 * Turns encoded certificate text into X509Certificate objects and validates a certificate chain
 * against one given anchor certificate. Its string constants (factory type, format template,
 * key-store alias, validator algorithm, a security property name and an error message) are built
 * at run time by decrypt. decrypt mixes in the key fields that initConstants sets, so the static
 * initializer calls initConstants before its first decrypt. One CertificateFactory, created once
 * in that initializer, is shared by parseCertificate and by verifyChain when it builds the cert
 * path. generateCertificates passes each entry through generateCertificate, which formats, encodes
 * and parses it.
 */
package com.adyen.threeds2.internal.jose.util;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import atd.cipher.CipherIndex;
import atd.cipher.CipherState;

import com.adyen.threeds2.internal.Charsets;
import com.adyen.threeds2.internal.deviceinfo.parameter.DeviceParameterResult;
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Supported32BitAbis;
import com.adyen.threeds2.internal.error.SdkRuntimeError;
import com.adyen.threeds2.internal.exception.NoConstructorException;
import com.adyen.threeds2.internal.jose.jwk.JsonWebKeyPair;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Security;
import java.security.cert.CertPathValidator;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.PKIXRevocationChecker;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/**
 * Utility class for X509 certificates.
 */
public final class X509Util {

    /**
     * Static counters that most methods rewrite modulo 128. In verifyChain the parity of a freshly
     * computed value picks a branch; elsewhere the stored values feed no result.
     */
    private static int counterA = 0;
    /**
     * Counters decrypt updates modulo 128; the parity of guardSlotB + 123 decides whether decrypt
     * builds its output.
     */
    private static int guardSlotB = 1;
    private static int guardSlotA = 0;
    private static int counterB = 1;
    /**
     * XOR masks applied to every character decrypt produces; they stay zero until initConstants
     * runs.
     */
    private static int keyInt = 0;
    private static char keyChar = 0;
    private static long keyLong = 0L;

    /**
     * Created once in the static initializer and never reassigned, so every parse and cert-path
     * build in the class uses the same factory type.
     */
    private static final CertificateFactory certificateFactory;

    static {
        initConstants();
        ViewConfiguration.getGlobalActionKeyTimeout();
        View.MeasureSpec.getSize(0);
        try {
            // Color.argb(0, 0, 0, 0) is 0, so the offset is -666482791.
            int offset = -666482791 - Color.argb(0, 0, 0, 0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The sign of the CPU time (-1, 0 or 1) is subtracted from 59134; a positive time
            // gives 59133.
            char key = (char) (59134 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
            Object[] type = new Object[1];
            decrypt("", offset, "", "\0\0\0\0", key, type);
            certificateFactory = CertificateFactory.getInstance(((String) type[0]).intern());
        } catch (final CertificateException e) {
            // This really should never happen since we only use fixed paramenters.
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
        int i = counterB + 41;
        counterA = i % 128;
        int i2 = i % 2;
    }

    /**
     * Throwing here blocks instantiation even through reflection; the class only offers static
     * methods.
     */
    private X509Util() {
        throw new NoConstructorException();
    }

    /**
     * Decodes an obfuscated string constant and stores the result in objArr[0].
     */
    private static void decrypt(final String str, final int i, final String str2, final String str3, final char c, final Object[] objArr) {
        int i2 = guardSlotB + 123;
        guardSlotA = i2 % 128;
        if (i2 % 2 == 0) {
            char[] charArray = str3 != null ? str3.toCharArray() : null;
            char[] charArray2 = str2 != null ? str2.toCharArray() : null;
            char[] charArray3;
            if (str == null) {
                charArray3 = null;
            } else {
                int i3 = guardSlotA + 73;
                guardSlotB = i3 % 128;
                int i4 = i3 % 2;
                charArray3 = str.toCharArray();
            }
            // The state object carries the loop index and the mixed value between the helper calls
            // below.
            CipherState state = new CipherState();
            char[] cArr = new char[charArray3.length];
            char[] cArr2 = new char[charArray.length];
            System.arraycopy(charArray3, 0, cArr, 0, charArray3.length);
            System.arraycopy(charArray, 0, cArr2, 0, charArray.length);
            // Seeding differs per call: the first key character is XORed with c and the third is
            // shifted by i.
            cArr[0] = (char) (cArr[0] ^ c);
            cArr2[2] = (char) (cArr2[2] + i);
            char[] cArr3 = new char[charArray2.length];
            state.index = 0;
            while (state.index < charArray2.length) {
                int i3 = guardSlotB + 31;
                guardSlotA = i3 % 128;
                int i4 = i3 % 2;
                // Each iteration takes two positions from the state, mixes the key arrays at those
                // positions, and writes the new mixed value back before producing one output
                // character.
                int keyIndex = CipherIndex.keyIndex(state);
                int stateIndex = Supported32BitAbis.Companion.stateIndex(state);
                DeviceParameterResult.Success.StringsListValue.mixState(state,
                        cArr[state.index % 4] * 32718, cArr2[keyIndex]);
                cArr2[stateIndex] = JsonWebKeyPair.mixKey(cArr[stateIndex] * 32718, cArr2[keyIndex]);
                cArr[stateIndex] = state.value;
                int index = state.index;
                // Output character = mixed value XOR input character XOR the three masks from
                // keyLong, keyInt and keyChar, each first XORed with the same 64-bit constant.
                cArr3[index] = (char) (int) (cArr[stateIndex] ^ charArray2[index]
                        ^ (keyLong ^ 0x750c986c2764263dL)
                        ^ (int) (keyInt ^ 0x750c986c2764263dL) ^ (char) (int) (keyChar ^ 0x750c986c2764263dL));
                state.index = index + 1;
                int i5 = guardSlotB + 99;
                guardSlotA = i5 % 128;
                int i6 = i5 % 2;
            }
            objArr[0] = new String(cArr3);
            return;
        }
        throw null;
    }

    /**
     * Generates an X.509 certificate from the given certificate contents.
     *
     * @param pemContents The encoded X509 certificate.
     * @return The corresponding X509 certificate as an X509Certificate instance.
     */
    public static X509Certificate generateCertificate(final String pemContents) throws CertificateException {
        int offset = TextUtils.indexOf("", "", 0, 0);
        // indexOf finds no '0' in an empty string and returns -1, so the key is 16737.
        char key = (char) (TextUtils.indexOf("", '0', 0) + 16738);
        Object[] format = new Object[1];
        decrypt("", offset, "", "\0\0\0\0", key, format);
        // The decoded template is filled with the caller's text and encoded as UTF-8 bytes for the
        // factory.
        byte[] bytes = String.format(((String) format[0]).intern(), pemContents).getBytes(Charsets.UTF_8);
        X509Certificate certificate = parseCertificate(new ByteArrayInputStream(bytes));
        int i = counterB + 5;
        counterA = i % 128;
        int i2 = i % 2;
        return certificate;
    }

    /**
     * Generates a list of X.509 certificates from a list of encoded certificates.
     *
     * @param pemContentsList A list of encoded X509 certificates.
     * @return The corresponding X509 certificates as a list of X509Certificate instances.
     */
    public static List<X509Certificate> generateCertificates(final List<String> pemContentsList) throws CertificateException {
        List<X509Certificate> arrayList = new ArrayList<>();
        // Results keep input order; the first entry that fails to parse aborts the loop with its
        // CertificateException, and an empty input list yields an empty list.
        for (String generateCertificate : pemContentsList) {
            int i = counterA + 1;
            counterB = i % 128;
            int i2 = i % 2;
            arrayList.add(generateCertificate(generateCertificate));
        }
        int i = counterB + 1;
        counterA = i % 128;
        int i2 = i % 2;
        return arrayList;
    }

    private static X509Certificate parseCertificate(final InputStream inputStream) throws CertificateException {
        Certificate generateCertificate = certificateFactory.generateCertificate(inputStream);
        // The factory may return a non-X.509 Certificate; only X509Certificate results are
        // returned, anything else ends in a CertificateException.
        if (generateCertificate instanceof X509Certificate) {
            int i = counterA + 25;
            int i1 = counterB = i % 128;
            int i2 = i % 2;
            X509Certificate x509Certificate = (X509Certificate) generateCertificate;
            int i3 = i1 + 113;
            counterA = i3 % 128;
            int i4 = i3 % 2;
            return x509Certificate;
        }
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The packed position of child (0, 0) has its top bit set and is negative, so the offset
        // becomes 319735543.
        int offset = 319735542 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
        // Thread priorities run from -20 to 19, so priority + 20 stays below 64, the shift yields
        // 0 and the key is 1109.
        char key = (char) (1109 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        Object[] message = new Object[1];
        decrypt("", offset, "", "\0\0\0\0", key, message);
        throw new CertificateException(((String) message[0]).intern());
    }

    /**
     * Verifies the x509 certificate chain.
     *
     * @param leafCertificate   The X509 certificate used as the trust anchor.
     * @param certificateChain  A list of X509 certificates in the chain to validate.
     */
    public static void verifyChain(final X509Certificate leafCertificate, final List<X509Certificate> certificateChain) {
        try {
            // load(null, null) initializes an empty in-memory key store, so the only trusted entry
            // is the one added below.
            KeyStore instance2 = KeyStore.getInstance(KeyStore.getDefaultType());
            instance2.load(null, null);
            int aliasOffset = TextUtils.getOffsetBefore("", 0);
            char aliasKey = (char) (Gravity.getAbsoluteGravity(0, 0) + 34496);
            Object[] alias = new Object[1];
            decrypt("", aliasOffset, "", "\0\0\0\0", aliasKey, alias);
            // The leafCertificate parameter is the sole trust anchor, so validation succeeds only
            // when the chain leads to that certificate.
            instance2.setCertificateEntry(((String) alias[0]).intern(), leafCertificate);
            PKIXParameters pKIXParameters = new PKIXParameters(instance2);
            // indexOf finds no '0' and returns -1, so the offset is 0.
            int algorithmOffset = TextUtils.indexOf("", '0', 0, 0) + 1;
            char algorithmKey = (char) (39629 - (ViewConfiguration.getTouchSlop() >> 8));
            Object[] algorithm = new Object[1];
            decrypt("", algorithmOffset, "", "\0\0\0\0", algorithmKey, algorithm);
            CertPathValidator instance = CertPathValidator.getInstance(((String) algorithm[0]).intern());
            // PKIXRevocationChecker and getRevocationChecker exist only from API level 24; older
            // devices skip revocation entirely.
            if (Build.VERSION.SDK_INT < 24) {
                pKIXParameters.setRevocationEnabled(false);
                int i = counterA + 125;
                counterB = i % 128;
                int i2 = i % 2;
            } else {
                int i = counterA + 13;
                counterB = i % 128;
                int i2 = i % 2;
                final PKIXRevocationChecker pKIXRevocationChecker = (PKIXRevocationChecker) instance.getRevocationChecker();
                boolean checkRevocation;
                if (i2 != 0) {
                    checkRevocation = pKIXRevocationChecker.getOcspResponder() != null;
                } else {
                    URI ocspResponder = pKIXRevocationChecker.getOcspResponder();
                    int i3 = 82 / 0;
                    checkRevocation = ocspResponder != null;
                }
                // Without a responder, revocation checking depends on whether the decoded security
                // property is set.
                if (!checkRevocation) {
                    // Without an OCSP responder, revocation is only checked when the security property is set.
                    int propertyOffset = 559959659 - Color.alpha(0);
                    char propertyKey = (char) (ExpandableListView.getPackedPositionType(0L) + 54135);
                    Object[] property = new Object[1];
                    decrypt("", propertyOffset, "", "\0\0\0\0", propertyKey, property);
                    checkRevocation = Security.getProperty(((String) property[0]).intern()) != null;
                }
                if (checkRevocation) {
                    // With SOFT_FAIL, a revocation status that cannot be obtained, for example due
                    // to a network failure, doesn't reject the chain, but a reported revocation
                    // does.
                    pKIXRevocationChecker.setOptions(EnumSet.of(PKIXRevocationChecker.Option.SOFT_FAIL));
                    pKIXParameters.addCertPathChecker(pKIXRevocationChecker);
                } else {
                    // With neither a responder nor the property, the default PKIX revocation check
                    // is turned off, so validation stays offline.
                    pKIXParameters.setRevocationEnabled(false);
                }
            }
            // validate either returns a result or throws a CertPathValidatorException. That
            // exception is a GeneralSecurityException, so the catch below reports it as
            // CRYPTO_FAILURE.
            if (instance.validate(certificateFactory.generateCertPath(certificateChain), pKIXParameters) != null) {
                return;
            }
            int i7 = counterB + 27;
            counterA = i7 % 128;
            boolean z = i7 % 2 == 0;
            if (z) {
                throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException();
            }
            SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException();
            throw null;
        } catch (GeneralSecurityException | IOException e) {
            // Key-store, algorithm, parsing and validation failures all surface as the same
            // CRYPTO_FAILURE runtime error, wrapping the cause.
            throw SdkRuntimeError.CRYPTO_FAILURE.toSdkRuntimeException(e);
        }
    }

    /**
     * Sets the masks decrypt XORs into its output; until it runs, the masks are zero and decrypt's
     * results differ.
     */
    static void initConstants() {
        keyInt = 660874813;
        keyChar = '\ua1a9';
        keyLong = 8434283792442861117L;
    }
}
