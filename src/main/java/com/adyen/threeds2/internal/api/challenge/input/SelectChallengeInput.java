package com.adyen.threeds2.internal.api.challenge.input;

import android.text.TextUtils;
import android.util.TypedValue;

import decoding.support.GridCursor;
import decoding.support.KeyCharMapper;

import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.PasspointFqdn;

import java.util.List;

public class SelectChallengeInput extends DataChallengeInput {
    private static int stateNext;
    private static int stateIndex = 1;
    private static int counterA;
    private static int counterB = 1;
    private static char keyA;
    private static char[] keyB;
    static {
        initKeys();
        TypedValue.complexToFloat(0);
        TypedValue.complexToFraction(0, 0.0f, 0.0f);
        int f = stateIndex + 83;
        stateNext = f % 128;
        if (f % 2 != 0) {
            throw null;
        }
    }

    private static void decodeString(byte shift, String text, int length, Object[] out) {
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        GridCursor cursor = new GridCursor();
        char[] table = keyB;
        char[] grid;
        if (table != null) {
            int size = table.length;
            grid = new char[size];
            int idx = 0;

            while (idx < size) {
                int f = counterB + 73;
                counterA = f % 128;
                int f2 = f % 2;
                grid[idx] = KeyCharMapper.mapChar(table[idx]);
                ++idx;
            }
        } else {
            grid = table;
        }

        char width = KeyCharMapper.mapChar(keyA);
        char[] result = new char[length];
        int pairsEnd;
        if (length % 2 != 0) {
            int f = counterB + 123;
            counterA = f % 128;
            int f2 = f % 2;
            pairsEnd = length - 1;
            result[pairsEnd] = (char) (chars[pairsEnd] - shift);
        } else {
            pairsEnd = length;
        }

        if (pairsEnd > 1) {
            int f = counterB + 45;
            counterA = f % 128;
            int f2 = f % 2;
            cursor.index = 0;

            while (true) {
                int index = cursor.index;
                if (index >= pairsEnd) {
                    break;
                }
                char first = chars[index];
                cursor.first = first;
                char second = chars[index + 1];
                cursor.second = second;
                if (first == second) {
                    result[index] = (char) (first - shift);
                    index++;
                    result[index] = (char) (second - shift);
                } else {
                    int column = GetInstallerPackageName.Companion.resolvePositions(cursor, cursor, width, cursor, cursor, width, cursor, cursor, width, cursor, cursor, width, cursor);
                    int secondColumn = cursor.secondColumn;
                    if (column == secondColumn) {
                        int columnIndex = PasspointFqdn.Companion.resolveColumnIndex(cursor, cursor, width, width, cursor, cursor, width, width, cursor, width, cursor);
                        int secondIndex = cursor.secondRow * width + cursor.secondColumn;
                        int position = cursor.index;
                        result[position] = grid[columnIndex];
                        result[position + 1] = grid[secondIndex];
                    } else {
                        int firstRow = cursor.firstRow;
                        int secondRow = cursor.secondRow;
                        if (firstRow == secondRow) {
                            int firstColumn = cursor.firstColumn = (cursor.firstColumn + width - 1) % width;
                            int shiftedSecond = cursor.secondColumn = (secondColumn + width - 1) % width;
                            int position = cursor.index;
                            result[position] = grid[firstRow * width + firstColumn];
                            result[position + 1] = grid[secondRow * width + shiftedSecond];
                        } else {
                            int swapped = secondRow * width + cursor.firstColumn;
                            int position = cursor.index;
                            result[position] = grid[firstRow * width + secondColumn];
                            result[position + 1] = grid[swapped];
                        }
                    }
                }

                cursor.index += 2;
            }
        }

        for (int i = 0; i < length; ++i) {
            result[i] = (char) (result[i] ^ 13722);
        }

        out[0] = new String(result);
    }

    public SelectChallengeInput(List<String> list) {
        super(TextUtils.join(decodeSeparator(), list));
    }

    private static String decodeSeparator() {
        byte shift = (byte) (66 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        int length = -android.os.Process.getGidForName("");
        Object[] out = new Object[1];
        decodeString(shift, "", length, out);
        return ((String) out[0]).intern();
    }

    static void initKeys() {
        keyA = 55819;
        keyB = new char[]{'\u0000'};
    }
}
