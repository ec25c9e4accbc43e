package com.didichuxing.driver.sdk.lang;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Storage and application of the app language used by LanguageManager.
 */
public interface LanguageDataSource {

    /**
     * 获取已保存的语言
     *
     * @return 语言代码，未保存时返回空字符串
     */
    @NotNull
    String getSavedLanguage();

    /**
     * 保存语言设置
     *
     * @param language 语言代码
     */
    void saveLanguage(@Nullable String language);

    /**
     * 获取支持的语言列表
     *
     * @return 语言代码列表
     */
    @NonNull
    @NotNull
    ArrayList<String> getSupportedLanguages();

    /**
     * 获取当前语言设置，如果未保存则返回可用语言
     *
     * @return 语言代码（字符串），不会为空
     */
    @NotNull
    String getLanguage();

    /**
     * 应用语言设置
     *
     * @param language 语言代码，为null或空时返回空字符串
     * @param saveToStorage 是否应保存语言设置
     * @return 应用的语言代码，永不为null
     */
    @NotNull
    String applyLanguage(@Nullable String language, boolean saveToStorage);
    /**
     * 是否首次启动
     *
     * @return 是否首次启动
     */
    boolean isFirstTime();
}
