/*
 * Checks whether a card number's first six characters appear in a blocklist taken from an
 * experiment toggle. The constructor reads the toggle only for a non-empty key, and only an
 * allowed toggle with params supplies its "bin" string. Gson parses that string as a JSON string
 * array. isBlackCard looks up the prefix and answers false whenever no list was loaded.
 */
package com.didi.payment.creditcard.base.binrule;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class BlackCardRule {

    private List<String> mBlackList;

    private static final String JSON_RULE = "["
            + "627780,"
            + "506722,"
            + "589916,"
            + "603689,"
            + "439267,"
            + "506776,"
            + "421870"
            + "]";

    public BlackCardRule(Context context, String apollo) {
        this.init(apollo);
    }

    private void init(String apolloKey) {
        // With an empty key mBlackList stays null, so every isBlackCard call returns false.
        if (TextUtils.isEmpty(apolloKey)) {
            return;
        }
        mBlackList = parseRule(readApollo(apolloKey));
    }

    private List<String> parseRule(String rule) {
        List<String> result = null;
        Type type = new TypeToken<List<String>>() {

        }.getType();
        Gson gson = new Gson();
        // Gson returns null for null or empty input, such as a disallowed toggle or a missing
        // "bin" param. Malformed JSON throws out of the constructor.
        result = gson.fromJson(rule, type);
        return result;
    }

    private String readApollo(String key) {
        String mJsonRule = null;
        ExperimentResult result = ExperimentManager.getToggle(key);
        if (result != null && result.isAllow()) {
            ConfigParams params = result.getParams();
            if (params != null) {
                mJsonRule = params.getString("bin", "");
            }

        }
        return mJsonRule;
    }

    public boolean isBlackCard(String bin) {
        // Inputs shorter than six characters never match. For "123456789", only "123456" is looked
        // up, by exact string equality.
        if (TextUtils.isEmpty(bin) || bin.length() < 6) {
            return false;
        }
        if (mBlackList != null) {
            return mBlackList.contains(bin.substring(0, 6));
        } else {
            return false;
        }
    }
}
