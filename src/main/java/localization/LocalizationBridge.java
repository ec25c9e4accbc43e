package localization;

import com.didiglobal.driver.core.support.manager.LocalizationManager;

import localeapi.LocalizationApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts LocalizationApi to the shared LocalizationManager instance, so both parse and format
 * follow the same locale rules.
 */
public class LocalizationBridge implements LocalizationApi {

    @Override
    public double getNumber(@Nullable String number) {
        return LocalizationManager.Companion.getInstance().parseNumber(number);
    }

    @NotNull
    @Override
    public String formatNumber(double number) {
        return LocalizationManager.Companion.getInstance().formatNumber(number);
    }
}
