/*
 * Looks up card numbers against a list of BIN ranges, which is parsed from JSON held in the 'bin'
 * parameter of the experiment toggle named at construction. The constructor loads the list once
 * into mCardBinList. isValid, getCardOrg and getCardType each call matchCardBin and read the
 * matched CardBin, and they return false or 0 when nothing matches or no list was loaded. Matching
 * compares the number's first six digits, or fewer if fewer were given, with each range after
 * scaling the range bounds to that same digit count.
 */
package com.didi.payment.creditcard.base.binrule;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.List;

import experiment.ConfigParams;
import experiment.ExperimentManager;
import experiment.ExperimentResult;

public class ChinaCardBinRule  implements ICardBinRule {
    /**
     * Null when bindb is empty or the toggle supplies no JSON; every lookup then returns null, so
     * the public methods return false or 0.
     */
    private List<CardBin> mCardBinList;

    public ChinaCardBinRule(Context context, String bindb) {
        init(bindb);
    }

    private void init(String bindb) {
        if(TextUtils.isEmpty(bindb)) {
            return;
        }

        mCardBinList = parseRule(readApollo(bindb));
    }

    /**
     * Scales a range start to cardNumLen digits by appending zeros or by truncating, e.g. 62 with
     * length 6 becomes 620000 and 62212345 becomes 622123.
     */
    private int formatRangeLeft(int left, int cardNumLen) {
        int leftLen = getNumLength(left);
        if (leftLen < cardNumLen) {
            left = (int) (left * (Math.pow((double) 10, cardNumLen - leftLen)));
        } else if (leftLen > cardNumLen) {
            left = (int) (left / (Math.pow((double) 10, leftLen - cardNumLen)));
        }
        return left;
    }

    /**
     * Scales a range end to cardNumLen digits, padding with nines so every prefix under that end
     * is covered: 62 with length 6 becomes (62 + 1) * 10000 - 1 = 629999. Longer ends are
     * truncated the same way as starts.
     */
    private int formatRangeRight(int right, int cardNumLen) {
        int rightLen = getNumLength(right);
        if (rightLen < cardNumLen) {
            right = right + 1;
            right = right * (int) Math.pow((double) 10, cardNumLen - rightLen) - 1;
        } else if (rightLen > cardNumLen) {
            right = (int) (right / (Math.pow((double) 10, rightLen - cardNumLen)));
        }
        return right;
    }

    /**
     * Returns the bin whose range holds the number's leading digits, preferring the range whose
     * start has the most digits; null when nothing matches or a short number matches ambiguously.
     */
    private CardBin matchCardBin(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return null;
        }

        // Removing spaces lets formatted input such as '6222 0212' parse as digits. A number made
        // only of blanks becomes empty here and then fails to parse below.
        cardNo = cardNo.trim().replaceAll(" ","");
        if (mCardBinList == null) {
            return null;
        }

        String pureCode = cardNo;
        // With fewer than six digits typed, comparison happens at the typed length, so the range
        // bounds are rescaled on every call.
        int cardNumLen = Math.min(pureCode.length(), 6);
        String headDigits = pureCode.substring(0, cardNumLen);
        int headNum = 0;
        try {
            // Fails when the card number holds non-digit characters.
            headNum = Integer.parseInt(headDigits);
        } catch (Exception e) {
            return null;
        }

        int matchCount = 0;
        CardBin matchCardBin = null;
        int bestLen = 0;
        for (CardBin candidate : mCardBinList) {
            List<CardBin.Range> ranges = candidate.range;

            if (ranges == null) {
                continue;
            }

            for (CardBin.Range range : ranges) {
                int left = formatRangeLeft(range.start, cardNumLen);
                int right = formatRangeRight(range.end, cardNumLen);
                if(headNum >= left && headNum <= right) {
                    // Strictly greater keeps the first candidate among ranges whose starts are
                    // equally long; a longer start marks a more specific bin.
                    if (getNumLength(range.start) > bestLen) {
                        bestLen = getNumLength(range.start);
                        matchCardBin = candidate;
                    }
                    // Counts every matching range, not only the winning one, for the ambiguity
                    // check below.
                    matchCount++;
                }
            }
        }

        // headDigits: May miss matching when the previous part of '123456' already satisfy certain bin number A,
        // but the whole part can match another longer bin number B.
        if (matchCount == 1 || cardNumLen >= 6) {
            return matchCardBin;
        }
        return null;
    }

    @Override
    public boolean isValid(String cardNo) {
        return matchCardBin(cardNo) != null;
    }

    @Override
    public int getCardOrg(String cardNo) {
        CardBin cardBin = matchCardBin(cardNo);
        return cardBin == null ? 0 : cardBin.org;
    }

    @Override
    public int getCardType(String cardNo) {
        CardBin cardBin = matchCardBin(cardNo);
        return cardBin == null ? 0 : cardBin.type;
    }

    @Deprecated
    private String readAsset(Context context, String bindb) {
        if (bindb == null || bindb.isEmpty())
            return "";

        StringBuilder json = new StringBuilder();

        BufferedReader br = null;
        try {
            InputStream inStream = context.getAssets().open(bindb);
            br = new BufferedReader(new InputStreamReader(inStream));
            String line = null;
            while ((line = br.readLine()) != null) {
                json.append(line);
            }
            return json.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * Returns the 'bin' string of the named toggle only when it is hit and has params, otherwise
     * null; Gson turns a null string into a null list.
     */
    private String readApollo(String experiment) {
        ExperimentResult experimentResult = ExperimentManager.getToggle(experiment);
        if (experimentResult != null && experimentResult.isHit()) {
            ConfigParams params = experimentResult.getParams();
            if (params != null) {
                return params.getString("bin", "");
            }
        }
        return null;
    }

    private List<CardBin> parseRule(String json) {
        Type listType = new TypeToken<List<CardBin>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(json, listType);
    }

    /**
     * Counts the decimal digits of the magnitude, e.g. 622 gives 3, and 0 and 1 give 1.
     */
    private static int getNumLength(long num) {
        if (num == 0 || num == 1) {
            return 1;
        }

        if (num < 0) {
            num = -num;
        }

        return String.valueOf(num).length();
    }
}
