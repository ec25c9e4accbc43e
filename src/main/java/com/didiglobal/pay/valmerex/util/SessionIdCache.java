/*
 * Returns session ids set through the experiment wallet_ln_session_id_list. When the experiment is
 * allowed, its list parameter is parsed as JSON into ApiListModel and that model's list is
 * returned. Each call reads and parses again, and nothing is kept between calls.
 */
package com.didiglobal.pay.valmerex.util;

import com.google.gson.Gson;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import experiment.ExperimentManager;
import experiment.ExperimentResult;

import org.jetbrains.annotations.NotNull;

public final class SessionIdCache {
    @NotNull
    public static final SessionIdCache instance = new SessionIdCache();

    @NotNull
    public final List<String> getSessionIds() {
        List<String> list = null;

        ExperimentResult experimentResult = ExperimentManager.getExperiment("wallet_ln_session_id_list", false);
        if (experimentResult.isAllowed()) {
            String lists = experimentResult.getParams().getString("list", "");
            // A missing or blank parameter returns an empty list without calling Gson.
            if (lists == null || StringsKt.isBlank(lists)) {
                return CollectionsKt.emptyList();
            } else {
                try {
                    list = new Gson().fromJson(lists, ApiListModel.class).getLists();
                    // A JSON value without a list yields an empty list rather than null.
                    if (list == null) {
                        list = CollectionsKt.emptyList();
                    }
                } catch (Throwable thr) {
                    list = CollectionsKt.emptyList();
                }
            }
        } else {
            list = CollectionsKt.emptyList();
        }

        return list;
    }

    private SessionIdCache() {}
}
