/*
 * Fixed ordering of known startup job names; a job's position here is its default run order within
 * an InitTime.
 */
package app.startup3;

import java.util.Arrays;
import java.util.List;

public class InitJobRegistry {
    /**
     * Order matters: InitJobItem.getIndex uses the position, so moving a name changes when that
     * job runs relative to the others, and a job whose name is absent gets -1 and runs before all
     * listed ones unless config sets an index. Names must match InitJob.getName exactly, case
     * included.
     */
    public static final String[] JOB_NAMES = new String[]{
            "Common",
            "MMKV",
            "FusionBase",
            "SoLoader",
            "CrashHandler",
            "SystemUtil",
            "Login",
            "MasMultiProcess",
            "OmegaMultiProcess",
            "Network",
            "Glide",
            "Omega",
            "Mas",
            "Security",
            "TTS",
            "HarmfulApp",
            "MemCollector",
            "PasswordSdk",
            "Lambo",
            "Face",
            "DecoratorInject",
            "IM",
            "Hummer",
            "DynamicString",
            "DriverEnvironment",
            "MapTTS",
            "FloatView",
            "TrackLocation",
            "DomainService",
            "VelleTra",
            "NightMode",
            "Lifecycle",
            "VMSizeTrim",
            "Language",
            "ApolloConfig",
            "Apm",
            "SafeMode",
            "Wallet",
            "AppsFlyer",
            "DAdjust",
            "CommonStyle",
            "Elvish",
            "EventBus",
            "DomainMonitor",
            "PrivacyDisclosure",
            "PermissionDescription",
            "LocaleManager",
            "PushRegister",
            "FCM",
            "Location",
            "Landscape",
            "Meter",
            "ComponentLoader",
            "BatteryMonitor",
            "HotPatch",
            "SwarmLauncher",
            "SharedPreferencesHook",
            "SolteTix",
            "Fusion",
            "DvmBridge",
            "Bomber",
            "Flutter",
            "MapView",
    };
    /**
     * A fixed-size list view backed by JOB_NAMES, so indexOf sees the array's current contents.
     */
    private static final List<String> JOB_NAME_LIST = Arrays.asList(JOB_NAMES);

    /**
     * Returns the first matching position, or -1 when the name is not listed.
     */
    public static int indexOfName(String name) {
        return JOB_NAME_LIST.indexOf(name);
    }
}
