/*
 * An edit text for money amounts that uses the pt-BR grouping and decimal separators. An input
 * filter limits how many decimals may be typed and adds a leading zero, and a length filter caps
 * the text. After each change, a text watcher regroups the integer digits, puts the cursor at the
 * end and swaps the key listener so that only one decimal separator can be entered. It then tells
 * the hosting WalletBoletoCashinActivity, if there is one, to refresh. The separators are static
 * and set while an instance is built, and the static trim method relies on them.
 */
package com.didi.payment.wallet.global.useraccount.topup.boleto.regular.view.widget;

import com.didi.payment.wallet.R;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.didi.payment.wallet.global.useraccount.topup.boleto.regular.view.activities.WalletBoletoCashinActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.StringTokenizer;

public class BrazilDecimalEditText extends androidx.appcompat.widget.AppCompatEditText {

    /**
     * Counts every character, separators included: "1.234.567,89" uses 12 of the 13.
     */
    private static final int MAX_LENGTH = 13;
    private static final int DEFAULT_DECIMAL_NUMBER = 2;

    private int mDecimalNumber = DEFAULT_DECIMAL_NUMBER;

    /**
     * Static, so every instance and the static trim method share the values written by the most
     * recent init; nothing sets them before an instance is built.
     */
    private static String groupSeperator;
    private static String decimalSeperator;

    public BrazilDecimalEditText(Context context) {
        this(context, null);
    }

    public BrazilDecimalEditText(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public BrazilDecimalEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(new Locale("pt", "BR"));
        DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
        groupSeperator = Character.toString(decimalFormatSymbols.getGroupingSeparator());
        decimalSeperator = Character.toString(decimalFormatSymbols.getDecimalSeparator());
        InputFilter[] fArray = new InputFilter[2];
        fArray[0] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                String oldString = dest.toString();

                // No decimal point allowed when no decimals are wanted
                if (mDecimalNumber == 0 && source.equals(decimalSeperator)) {
                    return "";
                }

                // Add 0 in front if start with decimal point
                if (source.equals(decimalSeperator) && oldString.length() == 0) {
                    // Typing the separator into an empty field yields "0," rather than a bare ",".
                    return "0" + decimalSeperator;
                }

                if (oldString.contains(decimalSeperator)) { // There is decimal point
                    int index = oldString.indexOf(decimalSeperator);
                    // Counts the characters between the separator and the edit point. For "12,34"
                    // with the cursor at the end, 5 - 2 = 3, which reaches 2 + 1 and is rejected.
                    // For "12,3" the count is 2, which is accepted. Edits before the separator
                    // give a negative count and are always allowed.
                    int decimalLength = dend - index;
                    if (decimalLength >= mDecimalNumber + 1) {
                        // can't input anymore ,it already max
                        return "";
                    }
                } // It is integer input not decimal

                // Null tells the framework to accept the typed text unchanged.
                return null;

            }
        };
        fArray[1] = new InputFilter.LengthFilter(MAX_LENGTH);
        setFilters(fArray);
        this.addTextChangedListener(new NumberTextWatcherForThousand(this));
    }

    // this method can used outside to turn string to real format
    // put "." to point real decimalseperator
    public static String trimStringToNormalDecimalFormat(String string) {

        // Strips grouping separators and turns the decimal separator into ".", so "1.234,56"
        // becomes "1234.56". Each separator is escaped because "." is a regex metacharacter.
        return string.replaceAll("\\" + groupSeperator, "").replaceAll("\\" + decimalSeperator, "\\" + ".");

    }

    class NumberTextWatcherForThousand implements TextWatcher {
        EditText editText;


        public NumberTextWatcherForThousand(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start,
                                  int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            try {
                // Detached while the text is rewritten, so the setText calls below don't run this
                // method again. Both the normal path and the catch path reattach it.
                editText.removeTextChangedListener(this);
                String value = editText.getText().toString();
                if (!value.equals("")) {
                    if (value.startsWith(decimalSeperator)) {
                        editText.setText("0" + decimalSeperator);
                    }
                    // A leading zero not followed by the separator clears the field, so "05"
                    // becomes "".
                    if (value.startsWith("0")) {
                        if (!value.startsWith("0" + decimalSeperator)) {
                            editText.setText("");
                        }
                    }
                    // Old grouping is removed before regrouping, so "1.2345" is rebuilt from
                    // "12345" as "12.345".
                    String str = editText.getText().toString().replaceAll("\\" + groupSeperator, "");
                    editText.setText(getDecimalFormat(str));
                    // setText resets the cursor, so it is moved back to the end.
                    editText.setSelection(editText.getText().toString().length());
                }
                editText.addTextChangedListener(this);
            } catch (Exception ex) {
                ex.printStackTrace();
                editText.addTextChangedListener(this);
            }

            // Only one decimal point allowed
            if (s.toString().contains(decimalSeperator)) { // There is decimal point
                // Once a separator is present, only digits are accepted, which blocks a second
                // separator.
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            } else { // it is integer
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789" + decimalSeperator));
            }
            // Runs on every change, including edits that only reformat the text.
            if (getContext() instanceof WalletBoletoCashinActivity) {
                ((WalletBoletoCashinActivity) getContext()).updateUIAfterEditTextChanged();
            }
        }

        public String getDecimalFormat(String string) {
            String beforeDecimal = string;
            String afterDecimal = "";
            // Only the first two tokens are used, and any text after a second separator is
            // dropped.
            StringTokenizer stringTokenizer = new StringTokenizer(string, decimalSeperator);
            if (stringTokenizer.countTokens() > 1) {
                beforeDecimal = stringTokenizer.nextToken();
                afterDecimal = stringTokenizer.nextToken();
            }
            StringBuilder integerBuilder = new StringBuilder();
            int integerCount = 0;
            int stringLength = beforeDecimal.length();
            // Keeps a separator that has just been typed. "1234," gives one token, so the builder
            // starts with "," and the loop formats only "1234", giving "1.234,".
            if (beforeDecimal.charAt(beforeDecimal.length() - 1) == decimalSeperator.charAt(0)) {
                stringLength--;
                integerBuilder = new StringBuilder(decimalSeperator);
            }
            // Walks from the rightmost digit and inserts a grouping separator before every fourth
            // digit. "1234567" becomes "1.234.567", and "1234567,8" becomes "1.234.567,8".
            for (int counter = stringLength - 1; counter >= 0; counter--) {
                if (integerCount == 3) {
                    integerBuilder.insert(0, groupSeperator);
                    integerCount = 0;
                }
                integerBuilder.insert(0, beforeDecimal.charAt(counter));
                integerCount++;
            }
            if (afterDecimal.length() > 0) {
                integerBuilder.append(decimalSeperator);
                integerBuilder.append(afterDecimal);
            }

            return integerBuilder.toString();
        }

    }

    public int getDecimalNumber() {
        return mDecimalNumber;
    }

    public void setDecimalNumber(int decimalNumber) {
        // A value of 0 makes the filter reject a typed decimal separator.
        mDecimalNumber = decimalNumber;
    }

}
