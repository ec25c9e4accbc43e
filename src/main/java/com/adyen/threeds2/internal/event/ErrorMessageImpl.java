/*
 * Holds the four fields of an error report (transaction ID, code, description and details) and
 * returns them through the ErrorMessage getters. toString interleaves four decoded labels with
 * those values. Each decodeString call gets a length and a byte shift built from platform calls
 * with fixed arguments. decodeString maps input chars two at a time through a grid: the unmasked
 * static table is read as rows whose width is the unmasked salt. Each pair is mapped by the row
 * and column positions recorded in a PairState. All counters are static, shared across instances
 * and updated without locking.
 */
package com.adyen.threeds2.internal.event;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import atd.cipher.KeyChars;
import atd.cipher.PairState;

import com.adyen.threeds2.ErrorMessage;
import com.adyen.threeds2.internal.deviceinfo.parameter.packagemanager.GetInstallerPackageName;
import com.adyen.threeds2.internal.deviceinfo.parameter.wifi.PasspointFqdn;

public final class ErrorMessageImpl implements ErrorMessage {
    /**
     * Updated only by the getters and toString, which keep seedCounter odd and versionCounter
     * even.
     */
    private static int seedCounter = 1;
    private static int stateIndex = 0;
    /**
     * Each update in decodeString adds an odd constant to the other counter, which keeps stateSeed
     * odd and stateIndex even. decodeString's branch choices follow from that.
     */
    private static int stateSeed = 1;
    private static int versionCounter;
    private static char salt = '\uda0f';
    private static char[] table = {};

    private final String errorCode;
    private final String errorDescription;
    private final String errorDetails;
    private final String transactionId;

    public ErrorMessageImpl(String transactionId, String errorCode, String errorDescription, String errorDetails) {
        this.transactionId = transactionId;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.errorDetails = errorDetails;
    }

    // Decodes an obfuscated string pair by pair and stores the result in out[0].
    private static void decodeString(int length, byte shift, String text, Object[] out) {
        int entry = stateSeed + 111;
        stateIndex = entry % 128;
        // stateSeed is odd, so entry is even and this main path is taken; from the initial
        // stateSeed of 1, entry is 112.
        if (entry % 2 == 0) {
            char[] original = (char[]) ((text != null ? 69 : 1) != 69 ? text : text.toCharArray());
            PairState pairState = new PairState();
            char[] mappingTable = table;
            char[] decrypted;
            if (mappingTable != null) {
                int tableStep = stateSeed + 57;
                stateIndex = tableStep % 128;
                int tableParity = tableStep % 2;
                int tableLength = mappingTable.length;
                decrypted = new char[tableLength];
                // The table is unmasked into a new array on every call, which leaves the static
                // copy masked.
                for (int index = 0; index < tableLength; index++) {
                    decrypted[index] = KeyChars.unmask(mappingTable[index]);
                }
            } else {
                decrypted = mappingTable;
            }
            // The unmasked salt is the grid width, so cell (row, column) sits at row * width +
            // column in the unmasked table.
            char width = KeyChars.unmask(salt);
            char[] decrypted2 = new char[length];
            int pairLength;
            // An odd length leaves one char without a partner. That last char is decoded by
            // subtracting shift, and only the even-length prefix goes through pairs. With length
            // 15, pairLength is 14 and char 14 is handled here.
            if (length % 2 == 0) {
                pairLength = length;
            } else {
                pairLength = length - 1;
                decrypted2[pairLength] = (char) (original[pairLength] - shift);
            }
            if (pairLength > 1) {
                int startStep = stateIndex + 3;
                stateSeed = startStep % 128;
                // stateIndex is even, so startStep is odd and pairing starts at index 0.
                if (startStep % 2 == 0) {
                    pairState.index = 1;
                } else {
                    pairState.index = 0;
                }
                while (true) {
                    int index = pairState.index;
                    if (index >= pairLength) {
                        break;
                    }
                    char first = original[index];
                    pairState.first = first;
                    char second = original[index + 1];
                    pairState.second = second;
                    // Only pairs of two different chars go through the grid; a pair of equal chars
                    // falls to the simple shift below.
                    if (first != second) {
                        // locatePair's result, together with the row and column fields of
                        // pairState read afterwards, decides which of three mappings applies.
                        int located = GetInstallerPackageName.Companion.locatePair(pairState, pairState, width, pairState,
                                pairState, width, pairState, pairState, width, pairState, pairState, width, pairState);
                        int secondColumn = pairState.secondColumn;
                        if (located == secondColumn) {
                            int columnStep = stateIndex + 33;
                            stateSeed = columnStep % 128;
                            int columnParity = columnStep % 2;
                            int row = PasspointFqdn.Companion.shiftedFirstIndex(pairState, pairState, width, width,
                                    pairState, pairState, width, width, pairState, width, pairState);
                            // The second char maps to the cell at its own recorded row and column.
                            int column = pairState.secondRow * width + pairState.secondColumn;
                            int target = pairState.index;
                            decrypted2[target] = decrypted[row];
                            decrypted2[target + 1] = decrypted[column];
                            int endStep = stateIndex + 33;
                            stateSeed = endStep % 128;
                            int endParity = endStep % 2;
                        } else {
                            int firstRow = pairState.firstRow;
                            int secondRow = pairState.secondRow;
                            // Same row: each column moves one place left with wraparound. Adding
                            // width first keeps the value non-negative, so with width 5, column 0
                            // becomes 4.
                            if (firstRow == secondRow) {
                                int firstColumn = pairState.firstColumn = (pairState.firstColumn + width - 1) % width;
                                int shiftedColumn = pairState.secondColumn = (secondColumn + width - 1) % width;
                                int target = pairState.index;
                                decrypted2[target] = decrypted[firstRow * width + firstColumn];
                                decrypted2[target + 1] = decrypted[secondRow * width + shiftedColumn];
                            } else {
                                // Rows differ: each char takes the other char's column while
                                // keeping its own row.
                                int cell = secondRow * width + pairState.firstColumn;
                                int target = pairState.index;
                                decrypted2[target] = decrypted[firstRow * width + secondColumn];
                                decrypted2[target + 1] = decrypted[cell];
                            }
                        }
                    } else {
                        int sameStep = stateSeed + 93;
                        stateIndex = sameStep % 128;
                        // stateSeed is odd, so sameStep is even and both chars have shift
                        // subtracted.
                        if (sameStep % 2 != 0) {
                            decrypted2[index] = (char) (first * shift);
                            index += 0;
                            decrypted2[index] = (char) (second + shift);
                        } else {
                            decrypted2[index] = (char) (first - shift);
                            index++;
                            decrypted2[index] = (char) (second - shift);
                        }
                    }
                    // Advances past the whole pair, whichever branch ran.
                    pairState.index += 2;
                }
            }
            int finalStep = stateIndex + 81;
            stateSeed = finalStep % 128;
            int finalParity = finalStep % 2;
            // As the last step, every decoded char, paired or not, is XORed with one fixed
            // constant.
            for (int index = 0; index < length; index++) {
                int xorStep = stateIndex + 109;
                stateSeed = xorStep % 128;
                int xorParity = xorStep % 2;
                decrypted2[index] = (char) (decrypted2[index] ^ 13722);
            }
            out[0] = new String(decrypted2);
            return;
        }
        throw null;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Color.argb(0, 0, 0, 0) is 0, so this first label has length 16.
        int length1 = 16 - Color.argb(0, 0, 0, 0);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        byte shift1 = (byte) (69 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
        Object[] decoded1 = new Object[1];
        decodeString(length1, shift1, "", decoded1);
        StringBuilder append1 = builder.append(((String) decoded1[0]).intern()).append(getTransactionID());
        int length2 = 12 - KeyEvent.getDeadChar(0, 0);
        byte shift2 = (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 125);
        Object[] decoded2 = new Object[1];
        decodeString(length2, shift2, "", decoded2);
        StringBuilder append2 = append1.append(((String) decoded2[0]).intern()).append(getErrorCode());
        int length3 = 19 - View.resolveSizeAndState(0, 0, 0);
        byte shift3 = (byte) (Color.argb(0, 0, 0, 0) + 13);
        Object[] decoded3 = new Object[1];
        decodeString(length3, shift3, "", decoded3);
        StringBuilder append3 = append2.append(((String) decoded3[0]).intern()).append(getErrorDescription());
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so this length is 15.
        int length4 = Color.rgb(0, 0, 0) + 16777231;
        byte shift4 = (byte) (114 - (android.os.Process.myTid() >> 22));
        Object[] decoded4 = new Object[1];
        decodeString(length4, shift4, "", decoded4);
        String result = append3.append(((String) decoded4[0]).intern()).append(getErrorDetails()).toString();
        int step = seedCounter + 73;
        versionCounter = step % 128;
        int parity = step % 2;
        return result;
    }

    @Override
    public final String getErrorCode() {
        // seedCounter is odd, so cursor is even and the plain branch returns the code.
        int cursor = seedCounter + 101;
        versionCounter = cursor % 128;
        String code;
        if ((cursor % 2 != 0 ? 42 : 19) != 19) {
            code = this.errorCode;
            int crash = 89 / 0;
        } else {
            code = this.errorCode;
        }
        return code;
    }

    @Override
    public final String getErrorDescription() {
        // Advances both counters by odd steps, which keeps seedCounter odd, then returns the
        // stored description.
        int step = seedCounter + 17;
        int next = versionCounter = step % 128;
        int parity = step % 2;
        String description = this.errorDescription;
        int secondStep = next + 85;
        seedCounter = secondStep % 128;
        int secondParity = secondStep % 2;
        return description;
    }

    @Override
    public final String getErrorDetails() {
        // seedCounter becomes versionCounter + 55 and versionCounter becomes that value plus 109,
        // both modulo 128, so both keep their parities.
        int step = versionCounter + 55;
        int next = seedCounter = step % 128;
        int parity = step % 2;
        String details = this.errorDetails;
        int secondStep = next + 109;
        versionCounter = secondStep % 128;
        int secondParity = secondStep % 2;
        return details;
    }

    @Override
    public final String getTransactionID() {
        int current = versionCounter;
        int step = current + 17;
        seedCounter = step % 128;
        // versionCounter is even, so step is odd and the ID is returned after the counter update.
        if ((step % 2 == 0 ? 1 : 0) == 0) {
            String id = this.transactionId;
            current += 41;
            seedCounter = current % 128;
            int parity = current % 2;
            return id;
        }
        throw null;
    }
}
