/*
 * Returns the locale LanguageManager reports at the moment of each call, so no value is cached
 * here.
 */
package app.init2

import com.didichuxing.driver.sdk.lang.LanguageManager
import java.util.Locale
import app.locale.LocaleProvider

/**
 * 语言环境提供者实现
 *
 * 从语言管理器获取当前应用的语言设置
 */
internal class AppLocaleProvider : LocaleProvider {
    override fun getLocale(): Locale = LanguageManager.getInstance().currentLocale
}
