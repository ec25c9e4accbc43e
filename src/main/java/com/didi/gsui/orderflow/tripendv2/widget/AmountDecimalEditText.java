/*
 * Amount input that uses the locale's decimal and grouping symbols, caps the fraction at
 * decimalDigits places and the text at 13 characters, and reformats on every change. Constructors
 * bind the host activity and call init, which stores the symbols and installs the key listener,
 * the input filter and AmountTextWatcher. The watcher normalizes leading zeros, regroups digits
 * through formatAmount, swaps the key listener so only one separator can be typed, and asks the
 * CashBackFragment to refresh its buttons.
 */
package com.didi.gsui.orderflow.tripendv2.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.didi.gsui.orderflow.tripendv2.cashback.CashBackFragment;
import com.didichuxing.driver.sdk.lang.LanguageManager;
import com.didiglobal.driver.core.app.base.RawActivity;
import com.didiglobal.ui.text.GlobalEditText;

import java.text.DecimalFormat;
import java.util.StringTokenizer;

import formatter.DistanceFormatter;

public class AmountDecimalEditText extends GlobalEditText {

    /**
     * Null when the context is not a RawActivity; in that case the watcher skips the button
     * refresh.
     */
    private RawActivity activity;
    private int decimalDigits = 2;

    /**
     * Static, so every instance shares them, and each init overwrites them with the current
     * formatter symbols.
     */
    private static String thousandsSeparator, decimalSeparator;

    private boolean allowZero = false;

    public AmountDecimalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindActivity(context);
        init();
    }

    public AmountDecimalEditText(Context context) {
        super(context);
        bindActivity(context);
        init();
    }

    public AmountDecimalEditText(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
        bindActivity(context);
        init();
    }

    /**
     * A failed cast is swallowed and leaves activity unset.
     */
    private void bindActivity(Context context) {
        try {
            this.activity = (RawActivity) context;
        } catch (ClassCastException e) {
            // not raw activtiy, just pass
        }
    }

    private void init() {
        // get the symbol for the specify locale
        ((DecimalFormat) DecimalFormat
                .getInstance(LanguageManager.getInstance().getLocale())).getDecimalFormatSymbols();
        // These symbols come from DistanceFormatter and feed the hint, key listener, filter and
        // formatter alike.
        thousandsSeparator = DistanceFormatter.Companion.getInstance().getGroupSymbol();
        decimalSeparator = DistanceFormatter.Companion.getInstance().getDecimalSymbol();

        // Set hint for current locale
        setHint("0" + decimalSeparator + "00");

        // Set Digits key listener
        setKeyListener(DigitsKeyListener.getInstance("0123456789"
                + decimalSeparator));

        // filter type of number of decimal
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int orgStart,
                                       int orgEnd, Spanned target, int orgDstart, int orgDend) {

                String targetText = target.toString();

                // With zero decimal places the separator is rejected outright by returning an
                // empty replacement.
                if (decimalDigits == 0 && source.equals(decimalSeparator)) {
                    // set 0 decimal digits to 0, remove dot forever
                    return "";
                }

                // Typing the separator into an empty field inserts a leading 0 along with it.
                if (source.equals(decimalSeparator) && targetText.length() == 0) {
                    // press decimal near start input
                    return "0" + decimalSeparator;
                }

                // limits the decimal part
                if (targetText.contains(decimalSeparator)
                        && (orgDend - targetText.indexOf(decimalSeparator) >= decimalDigits + 1)) {
                    // Drops input whose edit end lies more than decimalDigits past the separator:
                    // with 12.34 and two digits, the separator sits at index 2 and an insert at 5
                    // gives 3, which reaches 3, so it is rejected. Edits before the separator give
                    // a negative distance and pass.
                    return "";
                }

                return null;
            }

        }, new InputFilter.LengthFilter(13)});

        addTextChangedListener(new AmountTextWatcher(this));

    }

    class AmountTextWatcher implements TextWatcher {
        EditText editText;

        public AmountTextWatcher(EditText editText) {
            this.editText = editText;
        }

        public String formatAmount(String textString) {
            String integerPart = "", decimalPart = "";

            // StringTokenizer drops delimiters and empty tokens, so 1234.5 splits into 1234 and 5,
            // while 1234. yields one token and takes the else branch with the separator still
            // attached.
            StringTokenizer tokenizer = new StringTokenizer(textString,
                    decimalSeparator);
            if (tokenizer.countTokens() > 1) {
                integerPart = tokenizer.nextToken();
                decimalPart = tokenizer.nextToken();
            } else {
                integerPart = textString;
            }

            StringBuilder builder = new StringBuilder();

            // this is the counter for digit's number
            // when it's 3, we add the thousands separator
            int rangeCounter = 0;
            int i = integerPart.length() - 1;

            int decimalCharAt = decimalSeparator.charAt(0);

            // when last character is the decimal separator
            // atach decimal separator to final string
            if (integerPart.charAt(integerPart.length() - 1) == decimalCharAt) {
                // Handles that trailing-separator case: for 1234. the index skips the separator,
                // and the builder starts with it, giving 1,234. with comma grouping.
                --i;
                builder = new StringBuilder(decimalSeparator);

            }

            for (; i >= 0; i--) {

                // Inserts a grouping symbol before every third digit counted from the right, so
                // 1234567 becomes 1,234,567.
                if (rangeCounter == 3) {
                    builder.insert(0, thousandsSeparator);
                    rangeCounter = 0;
                }

                builder.insert(0, integerPart.charAt(i));
                rangeCounter++;

            }

            // After all, add the fraction part
            if (decimalPart.length() > 0)
                builder.append(decimalSeparator).append(decimalPart);

            return builder.toString();

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {

            String cleanString;
            try {
                // Removed first because the setText calls below would otherwise re-enter
                // afterTextChanged.
                editText.removeTextChangedListener(this);
                cleanString = editText.getText().toString();
                if (cleanString != null && !cleanString.equals("")) {
                    if (cleanString.startsWith(decimalSeparator)) {
                        // force to set 0 before dot
                        editText.setText("0" + cleanString);
                    }

                    // Tests the text read before the leading-separator fix; an entry such as 05
                    // clears the field, or sets it to 0 when allowZero is true.
                    if (cleanString.startsWith("0") &&
                            !cleanString.startsWith("0" + decimalSeparator)) {
                        // first digit was 0, remove it
                        if (!allowZero) {
                            editText.setText("");
                        } else {
                            editText.setText("0");
                        }
                    }

                    // The backslash makes the grouping symbol literal in the regex, so a period is
                    // not read as a wildcard.
                    String replacedString = "\\" + thousandsSeparator;
                    cleanString = editText.getText().toString().replaceAll(replacedString, "");

                    String formatted = formatAmount(cleanString);

                    editText.setText(formatted);
                    // Puts the cursor at the end, because replacing the text moves it.
                    editText.setSelection(editText.getText().toString().length());
                }

                editText.addTextChangedListener(this);

            } catch (Exception e) {
                e.printStackTrace();
                // Re-attaching in the catch keeps the watcher active even when reformatting
                // throws.
                editText.addTextChangedListener(this);
            }
            // Once a separator is present, only digits are accepted, so a second separator cannot
            // be typed; deleting the separator restores that key.
            if (editable.toString().contains(decimalSeparator)) {
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            }
            else {
                editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"
                        + decimalSeparator));
            }

            if (activity != null) {
                RawActivity parentActivity = activity;
                // The refresh happens only when CashBackFragment was added under its simple class
                // name as tag.
                Fragment fragment = parentActivity.getSupportFragmentManager().findFragmentByTag(CashBackFragment.class.getSimpleName());
                if (fragment instanceof CashBackFragment) {
                    ((CashBackFragment) fragment).refreshButtons();
                }
            }
        }
    }

    public int getDecimalNumber() {
        return decimalDigits;
    }

    /**
     * 是否设置0.00
     */
    public void setAllowZero(boolean allowZero) {
        this.allowZero = allowZero;
    }

    /**
     * The filter reads decimalDigits on each call; existing text is not trimmed.
     */
    public void setDecimalNumber(int number) {
        decimalDigits = number;
    }
}
