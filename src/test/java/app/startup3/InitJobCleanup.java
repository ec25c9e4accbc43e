package app.startup3;

import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.dynamicstring.JalneVel;
import com.didiglobal.dynamicstring.database.StringDatabase;
import com.didiglobal.privacy.disclosure.PrivacyDisclosureRegistrar;
import com.zaldanix.safemodesdk.SafeModeManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import app.driver.proxy.LocationFacade;
import com.didi.mait.sdk.Mait;
import app.init2.DynamicStringInitializer;
import app.locale.DefaultLocaleProvider;
import app.safemode.SafeModeInitializer;
import compass.AppHolder;
import hummer.core.AppInfo2;
import jalnevel.DefaultStringsLoader;
import okhttp3.OkHttpClient;
import registry.HummerRegistry;
import safemode.strategy.SafeModeController;

/**
 * Undoes what a test that turns the init jobs on leaves in the process: the manager's cached
 * toggle and jobs, the dynamic strings' state, string request and database, the listeners
 * that the DynamicString and DomainService jobs add, safe mode's crash handler (SafeMode), the
 * disclosure style (PrivacyDisclosure) and the Hummer job's set-up.
 */
public final class InitJobCleanup {

    private InitJobCleanup() {
    }

    private static Field field(Class<?> holder, String name) throws Exception {
        Field field = holder.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    public static void undo() throws Exception {
        InitJobManager manager = InitJobManager.getInstance();
        field(InitJobManager.class, "enabled").set(manager, null);
        field(InitJobManager.class, "config").set(manager, null);
        field(InitJobManager.class, "jobs").set(manager, new ArrayList<>());
        // The jobs run in another process give web views that process's folder.
        field(Class.forName("android.webkit.WebViewFactory"), "sDataDirectorySuffix").set(null, null);

        OkHttpClient client = (OkHttpClient) field(DefaultStringsLoader.class, "client").get(null);
        client.dispatcher().cancelAll();
        for (int i = 0; i < 100 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        for (String name : new String[]{"isInitialized", "isRemoteEnabled", "translator", "loader", "cachedResources", "appContext"}) {
            Field f = field(JalneVel.class, name);
            f.set(null, f.getType() == boolean.class ? Boolean.FALSE : null);
        }
        field(JalneVel.class, "localeProvider").set(null, DefaultLocaleProvider.INSTANCE);
        Field db = field(StringDatabase.class, "instance");
        if (db.get(null) != null) {
            ((StringDatabase) db.get(null)).close();
            db.set(null, null);
        }

        LanguageManager languages = (LanguageManager) field(LanguageManager.class, "instance").get(null);
        if (languages != null) {
            ((Collection<?>) field(LanguageManager.class, "listeners").get(languages)).removeIf(
                    listener -> listener.getClass().getName().startsWith(DynamicStringInitializer.class.getName()));
        }
        Object location = field(LocationFacade.class, "delegate").get(LocationFacade.getInstance());
        if (location != null) {
            ((Collection<?>) field(location.getClass(), "listeners").get(location)).removeIf(
                    listener -> listener.getClass().getName().equals("app.init2.LocationReportListener"));
        }
        AppHolder.getInstance().setApplication(null);
        resetSafeMode();
        PrivacyDisclosureRegistrar.register(null);
        if (AppInfo2.config != null) {
            ((Map<?, ?>) field(Mait.class, "APPS").get(null)).remove(AppInfo2.getAppId());
            ((Map<?, ?>) field(HummerRegistry.class, "CONFIGS").get(null)).remove(AppInfo2.getNameSpace());
            AppInfo2.config = null;
            field(AppInfo2.class, "context").set(null, null);
        }
    }

    /**
     * Puts back the crash handler that safe mode's start replaced and forgets that safe mode
     * started. A handler left installed is handed on to by the next start's, while every handler
     * reports through the one controller: the crash then goes round between them until the stack
     * overflows, and the handler keeps its test's application.
     */
    public static void resetSafeMode() throws Exception {
        if (Thread.getDefaultUncaughtExceptionHandler() instanceof SafeModeInitializer) {
            Thread.setDefaultUncaughtExceptionHandler(SafeModeInitializer.defaultHandler);
        }
        field(SafeModeInitializer.class, "instance").set(null, null);
        SafeModeInitializer.defaultHandler = null;
        field(SafeModeController.class, "instance").set(null, null);
        field(SafeModeController.class, "appContext").set(null, null);
        SafeModeController.launching = false;
        SafeModeManager.instance.setState(null);
    }
}
