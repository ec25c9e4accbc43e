/*
 * Message type gathering ten object-typed fields, including a NetworkState, and three ints, with
 * the nested ClientSideDeviceTier numbering and a shared default instance. Case 2 supplies fifteen
 * entries to ap_2.a, two of them the ScreenType and ClientSideDeviceTier verifiers; the other
 * cases create instances or builders, return the default or build one parser lazily.
 * ClientSideDeviceTier maps 0 to 3 to constants and hands out ClientSideDeviceTierVerifier, which
 * accepts just those numbers.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.cl_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.connectivity.NetworkProtos.NetworkState;
import com.google.android.libraries.navigation.internal.device.ScreenType;

public final class DeviceProfile extends com.google.android.libraries.navigation.internal.agt.ap_2<DeviceProfile, DeviceProfile.Builder> implements cl_2
{
    public EmptyMessage3 appState;
    public RecoveryEmptyMessage battery;
    public Counters cpu;
    public static final DeviceProfile defaultInstance;
    public SessionStats deviceInfo;
    public EmptyResponse gpu;
    public RecoveryClearRequest locale;
    public TimingSettings memory;
    public NetworkState network;
    private static volatile ct_2<DeviceProfile> parser;
    public ToggleSettings platform;
    public ResourceUsage resources;
    public int sampleRate;
    public int screen;
    public int sensors;
    
    static {
        com.google.android.libraries.navigation.internal.agt.ap_2.a(DeviceProfile.class, defaultInstance = new DeviceProfile());
    }
    
    private DeviceProfile() {
        super();
    }
    
    // Generated-message operations, selected by index.
    @Override
    protected final Object a(final int method, final Object arg) {
        switch (method - 1) {
            case 0: {
                // No memoized state is kept, so case 0 always answers 1 and case 1 does nothing.
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                // ScreenType's verifier is the third entry and ClientSideDeviceTier's is the
                // fifteenth and last.
                final Object[] objects = { "", "", ScreenType.getVerifier(), "", "",
                        "", "", "", "", "", "", "", "", "", ClientSideDeviceTier.getVerifier() };
                return com.google.android.libraries.navigation.internal.agt.ap_2.a(DeviceProfile.defaultInstance, "", objects);
            }
            case 3: {
                return new DeviceProfile();
            }
            case 4: {
                return new Builder();
            }
            case 5: {
                return DeviceProfile.defaultInstance;
            }
            case 6: {
                // The volatile read into a local, the recheck under the class lock and the single
                // write mean concurrent first callers receive the same parser.
                ct_2 localParser = DeviceProfile.parser;
                if (localParser == null) {
                    synchronized (DeviceProfile.class) {
                        localParser = DeviceProfile.parser;
                        if (localParser == null) {
                            localParser = new com.google.android.libraries.navigation.internal.agt.ap_2.a_2<>(DeviceProfile.defaultInstance);
                            DeviceProfile.parser = localParser;
                        }
                    }
                }
                return localParser;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    public enum ClientSideDeviceTier implements com.google.android.libraries.navigation.internal.agt.aw_2
    {
        UNKNOWN_CLIENT_SIDE_DEVICE_TIER(0), 
        CSDT_LOW(1), 
        CSDT_MID(2), 
        CSDT_HIGH(3);
        
        public final int number;
        
        private ClientSideDeviceTier(final int number) {
            this.number = number;
        }
        
        public static ClientSideDeviceTier forNumber(final int n) {
            // An if chain over 0 to 3; CSDT_HIGH is reached only after the n != 3 check fails, so
            // 2 gives CSDT_MID while 4 or -1 give null.
            if (n == 0) {
                return ClientSideDeviceTier.UNKNOWN_CLIENT_SIDE_DEVICE_TIER;
            }
            if (n == 1) {
                return ClientSideDeviceTier.CSDT_LOW;
            }
            if (n == 2) {
                return ClientSideDeviceTier.CSDT_MID;
            }
            if (n != 3) {
                return null;
            }
            return ClientSideDeviceTier.CSDT_HIGH;
        }
        
        /**
         * Every call hands back the one ClientSideDeviceTierVerifier instance.
         */
        public static com.google.android.libraries.navigation.internal.agt.ay_2 getVerifier() {
            return ClientSideDeviceTierVerifier.instance;
        }
        
        @Override
        public final int a() {
            // Returns the fixed number, e.g. 3 for CSDT_HIGH, which forNumber maps back to the
            // constant.
            return this.number;
        }
        
        @Override
        public final String toString() {
            final Class<ClientSideDeviceTier> clazz = ClientSideDeviceTier.class;
            final String name = clazz.getName();
            final int identityHashCode = System.identityHashCode(this);
            final int number = this.number;
            final String name2 = this.name();
            // Sized as both names plus 66 for the 17 literal characters, up to 8 hex digits and up
            // to 11 int digits; CSDT_LOW prints as <...DeviceProfile$ClientSideDeviceTier@hash
            // number=1 name=CSDT_LOW>.
            final StringBuilder sb = new StringBuilder(name.length() + 66 + name2.length());
            sb.append("<");
            sb.append(name);
            sb.append("@");
            sb.append(Integer.toHexString(identityHashCode));
            sb.append(" number=");
            sb.append(number);
            sb.append(" name=");
            sb.append(name2);
            sb.append(">");
            return sb.toString();
        }
    }
    
    public static final class Builder extends com.google.android.libraries.navigation.internal.agt.ap_2.b_2<DeviceProfile, Builder> implements cl_2
    {
        Builder() {
            // Starts from the shared default instance; the package-private constructor leaves case
            // 4 and package code as the ways to get one.
            super(DeviceProfile.defaultInstance);
        }
    }
}
