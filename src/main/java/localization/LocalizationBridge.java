package localization;

import com.didiglobal.driver.core.support.manager.LocalizationManager;

import localization.flutter.NumberParser;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Adapts NumberParser to the shared LocalizationManager instance, so both parse and format
 * follow the same locale rules.
 */
public class LocalizationBridge implements NumberParser {

    @Override
    public double parse(@Nullable String number) {
        return LocalizationManager.Companion.getInstance().parseDouble(number);
    }

    @NotNull
    @Override
    public String format(double number) {
        return LocalizationManager.Companion.getInstance().formatWithDefaultPrecision(number);
    }
}
