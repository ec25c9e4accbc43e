/*
 * Looks up card numbers against BIN ranges parsed from the 'newBin' JSON parameter of the
 * experiment toggle named at construction. isValid, getCardOrg and getCardType each call
 * matchCardBin. That method first runs matchDidiCard, a direct prefix check, on any bin with org
 * 13 and returns that bin at once on a hit. Otherwise every range is compared after the bounds and
 * the card prefix are normalised to six digits, and a matching range replaces the current best
 * only when it lies within the best's bounds. Parse and lookup failures yield null, so the public
 * methods return false or 0.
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

public class MexicoCardBinRule implements ICardBinRule {
    /**
     * Null when bindb is empty, the toggle yields no JSON, or parsing fails.
     */
    private List<CardBin> cardBinList;

    public MexicoCardBinRule(Context context, String bindb) {
        init(bindb);
    }

    private void init(String bindb) {
        if (TextUtils.isEmpty(bindb)) {
            return;
        }
        cardBinList = parseRule(readApollo(bindb));
    }

    /**
     * Scales a value to six digits by appending zeros or by truncating, e.g. 4152 becomes 415200;
     * it is used for both range starts and the card prefix.
     */
    private int fillRangeLeft(int left) {
        int leftNumLen = getNumLength(left);
        if (leftNumLen < 6) {
            left = (int) (left * (Math.pow((double) 10, 6 - leftNumLen)));
        } else if (leftNumLen > 6) {
            left = (int) (left / (Math.pow((double) 10, leftNumLen - 6)));
        }
        return left;
    }

    /**
     * Scales a range end to six digits, padding with nines: 4152 becomes 4153 * 100 - 1 = 415299,
     * so every six-digit prefix beginning 4152 falls inside.
     */
    private int fillRangeRight(int right) {
        int rightNumLen = getNumLength(right);
        if (rightNumLen < 6) {
            right = right + 1;
            right = right * (int) Math.pow((double) 10, 6 - rightNumLen) - 1;
        } else if (rightNumLen > 6) {
            right = (int) (right / (Math.pow((double) 10, rightNumLen - 6)));
        }
        return right;
    }

    /**
     * Counts the decimal digits of the magnitude; 0 and 1 give 1.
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

    private CardBin matchCardBin(String cardNo) {
        if (TextUtils.isEmpty(cardNo)) {
            return null;
        }

        cardNo = cardNo.trim().replaceAll(" ","");
        if (cardBinList == null) {
            return null;
        }

        //最小符合范围的左边界 Left
        int maxLeftBounder = 0;
        //最小符合范围的右边界 Right
        int minRightBounder = 999999;
        //最接近的BIN 信息
        CardBin bestCardBin = null;
        // Any exception, such as parseInt on a non-digit prefix or a bin without a range list,
        // ends the whole search, and the best match found so far is returned.
        try {
            for (CardBin cardBin : cardBinList) {
                // A hit on an org 13 bin wins immediately, even over narrower ranges. On a miss,
                // that bin's ranges still take part in the general matching below.
                if (matchDidiCard(cardNo, cardBin)) {
                    return cardBin;
                }
                for (CardBin.Range range : cardBin.range) {
                    //统一化当前BIN 匹配长度
                    int cardNoLength = String.valueOf(range.start).length();
                    // A card shorter than the range start cannot be compared yet.
                    if (cardNo.length() < cardNoLength) {
                        continue;
                    }
                    //超过6位的BIN范围不参与匹配
                    if (cardNoLength > 6) {
                        continue;
                    }
                    //当前卡号的BIN数值
                    int matchLength = Math.min(cardNo.length(), Math.max(cardNoLength, Math.min(6, String.valueOf(range.end).length())));
                    int currentCardBinNumber = fillRangeLeft(Integer.parseInt(cardNo.substring(0, matchLength)));
                    //统一左右边界BIN长度为6位
                    int newRangeStart = fillRangeLeft(range.start);
                    int newRangeEnd = fillRangeRight(range.end);
                    if (currentCardBinNumber >= newRangeStart && currentCardBinNumber <= newRangeEnd) {
                        // Bounds start at 0-999999. With equal bounds, the later bin wins. A
                        // matching range that overlaps the best without nesting inside it is
                        // ignored.
                        if (newRangeStart >= maxLeftBounder && newRangeEnd <= minRightBounder) {
                            maxLeftBounder = newRangeStart;
                            minRightBounder = newRangeEnd;
                            bestCardBin = cardBin;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return bestCardBin;
    }

    /*
    * Checks the card number against the ranges of a BIN of org 13.
    * @param cardNo Card Number
    * @param cardBin CardBin object
    * @return match BIN or not
    */
    private boolean matchDidiCard(String cardNo, CardBin cardBin) {
        boolean isMatch = false;
        if (cardBin.org != 13) {
            return isMatch;
        }
        for (CardBin.Range range : cardBin.range) {
            // The prefix length is the start's digit count, and both bounds are used unscaled, so
            // start 5000 and end 5099 match a card beginning 5050. A non-digit prefix throws
            // NumberFormatException, which matchCardBin catches.
            int startLen = String.valueOf(range.start).length();
            if (cardNo.length() < startLen) {
                continue;
            }
            String firstSixNumStr = cardNo.substring(0, startLen);
            if (Integer.parseInt(firstSixNumStr) >= range.start && Integer.parseInt(firstSixNumStr) <= range.end) {
                isMatch = true;
                break;
            }
        }
        return isMatch;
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
     * Returns the 'newBin' string only when the toggle is hit and has params, otherwise null.
     */
    private String readApollo(String experiment) {
        ExperimentResult experimentResult = ExperimentManager.getToggle(experiment);
        if (experimentResult != null && experimentResult.isHit()) {
            ConfigParams params = experimentResult.getParams();
            if (params != null) {
                return params.getString("newBin", "");
            }
        }
        return null;
    }

    /**
     * Null, empty or malformed JSON all yield null instead of throwing, which leaves cardBinList
     * null.
     */
    private List<CardBin> parseRule(String json) {
        Type listType = new TypeToken<List<CardBin>>() {
        }.getType();
        Gson gson = new Gson();
        try {
            return gson.fromJson(json, listType);
        } catch (Exception e) {

        }
        return null;
    }

}
