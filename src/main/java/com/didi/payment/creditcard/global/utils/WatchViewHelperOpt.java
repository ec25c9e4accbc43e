/*
 * Connects the add-card form's card number, expiry, CVV and zip code fields and its card-type
 * selector to validation and view updates, with CheckViewHelperOpt doing the actual checks. Call
 * initView first to store the views and take the context from the card field. Then call
 * setOnCardBinVerifyListener, then watch(); the watchers call that listener directly. Each card
 * number change runs mCardBinCheckListener, which refreshes the error text, icon and CVV hint and,
 * once eight digits exist, asks the listener to verify the first eight. The host returns the
 * result through updateCardBinVerifyData, which updates the dependent views and rechecks the
 * number and commit button.
 */
package com.didi.payment.creditcard.global.utils;

import com.didi.payment.creditcard.R;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.payment.base.utils.GlideUtils;
import com.didi.payment.creditcard.base.binrule.ICardBinRule;
import com.didi.payment.creditcard.global.model.bean.CardBinVerify;
import com.didi.payment.creditcard.global.omega.GlobalOmegaUtils;
import com.didi.payment.creditcard.global.v2.DIDICardCallback;
import com.didi.payment.creditcard.global.v2.utils.BindCardApolloUtils;
import com.didi.payment.creditcard.global.v2.utils.CreditCardOmegaUtil;
import com.didi.payment.creditcard.global.widget.CardEditText;
import com.didi.payment.creditcard.global.widget.CardNoWatcher;
import com.didi.payment.creditcard.global.widget.CardTypeSelectOptView;
import com.didi.payment.wallet_ui.edit.WalletCardNoWatcher;

public class WatchViewHelperOpt {

    /**
     * Passed to the tracking calls made when the card, expiry, CVV or zip field gains focus.
     */
    private static final String VERSION = "2.0";

    /**
     * Maps a card number to an organization code and a card type: organization 13 triggers
     * requestInfo on blur, and type 1 shows the card-type selector.
     */
    private ICardBinRule mCardBinRule;
    private CheckViewHelperOpt mCheckViewHelper;

    private CardEditText etCard;
    private CardEditText etDate;
    private CardEditText etCvv;
    private CardEditText etZipCode;
    private TextView tvCardTitle;
    private TextView tvDateTitle;
    private TextView tvCvvTitle;
    private TextView tvZipCodeTitle;
    private TextView btnCommit;
    private ViewGroup zipCodeContainer;
    private ImageView ivCardIcon;

    /**
     * Reports a selected type of 0 or 1 to separate tracking calls, and its selection state is
     * part of the commit button check.
     */
    private CardTypeSelectOptView svCardTypeSelect;

    /**
     * Optional and null-checked before use; it only receives the full number on card-field blur.
     */
    private DIDICardCallback mDidiCardCallback;

    private OnCardBinVerifyListener mOnCardBinVerifyListener;
    /**
     * Taken from the card field in initView and used to load string resources, so it is null until
     * initView runs.
     */
    private Context mContext;
    /**
     * Optional; only notified when the expiry field gains focus.
     */
    private IOnEditFocusChangeListener mEditFocusChangeListener;

    private boolean mCardFocusChanged = false;
    /**
     * True only while the most recent focus event was the card field gaining focus, because a
     * focus event from any other field resets it to false; updateCardBinVerifyData uses it to pick
     * the lighter error-message refresh over the full number check.
     */
    private boolean mCardFocused = false;

    public WatchViewHelperOpt(ICardBinRule cardBinRule, CheckViewHelperOpt checkViewHelper) {
        mCardBinRule = cardBinRule;
        mCheckViewHelper = checkViewHelper;
    }

    /**
     * 监听输入状态 控制确认按钮 是否可用
     * 包括 卡号，日期，验证码
     */
    private final TextWatcher mTextWatcher4CommitBtn = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            // Runs on every keystroke in all four fields and recomputes whether the commit button
            // is enabled from the current card number's verify data, which may be null before
            // verification.
            CardBinVerify.Data verifyData = getVerifyData();
            mCheckViewHelper.checkCommitButton(etCard, etDate, etCvv, etZipCode, svCardTypeSelect, btnCommit, verifyData);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * 输入框失去焦点 时判断错误
     */
    private final View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean gainFocus) {
            // One listener is shared by all four fields and dispatches on the view id, so each
            // branch below handles one field's gain or loss of focus.
            int id = view.getId();
            mCardFocusChanged = (id == R.id.etCard);
            mCardFocused = mCardFocusChanged && gainFocus;
            if (id == R.id.etCard) {
                if (!gainFocus) {
                    String cardNoWithoutSpace = etCard.getTextWithoutSpace();
                    boolean isInputedCardBin = etCard.getTextWithoutSpace().length() != 0;
                    if (isInputedCardBin) {
                        // The listener is called here without a null check, so it must be set
                        // before the card field can lose focus.
                        CardBinVerify.Data verifyData = mOnCardBinVerifyListener.getCardBinVerifyData(cardNoWithoutSpace);
                        boolean isValid = mCheckViewHelper.checkNumber(etCard, tvCardTitle, verifyData);
                        // Only a number that passes the check and maps to organization 13 is
                        // handed to the optional card callback.
                        if (isValid && mCardBinRule.getCardOrg(cardNoWithoutSpace) == 13) {
                            if (mDidiCardCallback != null) {
                                mDidiCardCallback.requestInfo(cardNoWithoutSpace);
                            }
                        }
                    }
                    // The first argument identifies the field (card, expiry, CVV and zip code as 1
                    // to 4), and the second tells whether it was left non-empty.
                    CreditCardOmegaUtil.Companion.bindCardInputTrace("1", isInputedCardBin);
                    mCardFocusChanged = false;
                    // substring(0, 8) needs at least eight characters, so this relies on
                    // isCardBindComplete returning true only for numbers that long. A complete bin
                    // is sent for verification again on blur, in addition to the request made
                    // while typing.
                    if (mOnCardBinVerifyListener != null && mCheckViewHelper.isCardBindComplete(cardNoWithoutSpace)) {
                        mOnCardBinVerifyListener.onCardBinVerifyInfoReq(cardNoWithoutSpace.substring(0, 8));
                    }
                } else {
                    GlobalOmegaUtils.trackAddCardPageCardNumberCK(view.getContext(), VERSION);
                }

            } else if (id == R.id.etDate) {
                if (!gainFocus) {
                    // The expiry is checked on blur only when something was typed, so leaving it
                    // empty shows no error and is only traced.
                    boolean isInputedCvv = etDate.getTextWithoutSpace().length() != 0;
                    if (isInputedCvv) {
                        mCheckViewHelper.checkDate(etDate, tvDateTitle);
                    }
                    CreditCardOmegaUtil.Companion.bindCardInputTrace("2", isInputedCvv);
                } else {
                    // On gaining focus the soft keyboard is hidden and the external listener, if
                    // any, is told about the focus.
                    InputTools.hideKeyboard(view);
                    if (mEditFocusChangeListener != null) {
                        mEditFocusChangeListener.onFocusChange(view, gainFocus);
                    }
                    GlobalOmegaUtils.trackAddCardPageExpirationCK(view.getContext(), VERSION);
                }
            } else if (id == R.id.etCvv) {

                if (!gainFocus) {
                    // On CVV blur the value is rechecked against the current card's verify data if
                    // it is non-empty. This covers three-digit codes, which the CVV watcher never
                    // checks while typing.
                    String cardNo = etCard.getTextWithoutSpace();
                    updateSafeCodeAreaView(cardNo);
                    boolean isInputedCvv = !etCvv.getTextWithoutSpace().isEmpty();
                    CreditCardOmegaUtil.Companion.bindCardInputTrace("3", isInputedCvv);
                } else {
                    GlobalOmegaUtils.trackAddCardPageCvvCK(view.getContext(), VERSION);
                }
                // Runs on both gain and loss: a focused CVV field shows a digit example such as
                // "123", and an unfocused one shows the CVV name or the back-of-card hint.
                updateEditSafeCodeHint(etCard.getTextWithoutSpace(), gainFocus);

            } else if (id == R.id.etZipCode) {
                if (!gainFocus) {
                    boolean isInputedZip = etZipCode.getTextWithoutSpace().length() != 0;
                    if (isInputedZip) {
                        mCheckViewHelper.checkZipCode(etCard, etZipCode, tvZipCodeTitle);
                    }
                    CreditCardOmegaUtil.Companion.bindCardInputTrace("4", isInputedZip);
                } else {
                    // The zip field is re-laid-out each time it gains focus, before the tracking
                    // call.
                    etZipCode.requestLayout();
                    GlobalOmegaUtils.trackAddCardPageZipCodeCK(view.getContext(), VERSION);
                }
            }
        }
    };
    /**
     * 切换储蓄卡和信用卡类型
     */
    private final CardTypeSelectOptView.OnCardTypeSelectChangeListener mCardTypeSelectChangeListener = new CardTypeSelectOptView.OnCardTypeSelectChangeListener() {


        @Override
        public void onCardTypeSelect(int type) {
            // Changing the card type changes what the commit check requires, so the button state
            // is recomputed and the card number error is cleared with a null message.
            CardBinVerify.Data verifyData = getVerifyData();
            mCheckViewHelper.checkCommitButton(etCard, etDate, etCvv, etZipCode, svCardTypeSelect, btnCommit, verifyData);
            if (type == 0) {
                GlobalOmegaUtils.trackAddCardPageCreditCK(etCard.getContext());
            } else if (type == 1) {
                GlobalOmegaUtils.trackAddCardPageDebitCK(etCard.getContext());
            }
            mCheckViewHelper.setCardNumErrorMsg(null, tvCardTitle);
        }
    };

    /**
     * Shows and hides the card-type selector. It is used for type-1 numbers, on reset and in
     * resetView.
     */
    private CardTypeViewAnimator mCardTypeViewAnimator = new CardTypeViewAnimator();

    /**
     * 监听卡号输入
     * 1.显示提示和卡图标
     * 2.更新验证码提示和检测
     * 3.控制邮编显示和隐藏
     */
    private final WalletCardNoWatcher.CardBinCheckListener mCardBinCheckListener = new WalletCardNoWatcher.CardBinCheckListener() {

        @Override
        public void check(String cardNo) {

            // While the bin is still incomplete the support state is reset to supported with an
            // empty description, so a stale "unsupported" result from an earlier bin does not stay
            // on the form.
            if (!mCheckViewHelper.isCardBindComplete(cardNo)) {
                mCheckViewHelper.setCardBinSupport(true, "");
            }

            updateCardNumErrorMsg(cardNo);

            updateCardNoIconView(cardNo);

            updateEditSafeCodeHint(cardNo, false);

            updateSafeCodeAreaView(cardNo);

            // With eight or more digits the first eight are sent for verification; for example
            // "4111111111" requests "41111111". With fewer digits the zip code area is
            // re-evaluated with null verify data.
            if (cardNo.length() >= 8) {
                if (mOnCardBinVerifyListener != null) {
                    mOnCardBinVerifyListener.onCardBinVerifyInfoReq(cardNo.substring(0, 8));
                }
            } else {
                updateZipCodeAreaView(null);
            }

        }

        @Override
        public void reset(String cardNo) {
            // A reset reruns the full check for the new number, then clears the selector's error
            // and hides it.
            check(cardNo);
            svCardTypeSelect.resetError();
            mCardTypeViewAnimator.hideCardTypeSelectView(svCardTypeSelect, null);
        }
    };

    private final TextWatcher mCardEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Returns without changes when no card field is stored.
            if (etCard == null) {
                return;
            }
            // Only the raw editable length is compared, including any separators it holds: more
            // than 18 characters shrinks the text to 16sp, and 18 or fewer uses 18sp.
            if (s != null && s.length() > 18) {
                etCard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else {
                etCard.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
        }
    };

    /**
     * 监听输入ExpDate
     * 1.输入满2个字符后自动插入"/"
     * 2.满5个字符时检测，通过后跳到Cvv输入
     */
    private final TextWatcher mDateEditTextWatcher = new TextWatcher() {
        // Snapshot taken before each change so afterTextChanged can tell typing, where the text
        // grows, from deleting.
        private String mPreContent = "";//前一次内容

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mPreContent = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A slash is inserted at index 2 only when the text grew, has at least two characters
            // and has no slash yet. Typing "12" becomes "12/". Deleting back from "12/" to "12"
            // shrinks the text, so no slash is added and the user can erase it.
            if (s.length() >= 2 && mPreContent.length() < s.length()) {
                String expDate = s.toString();
                if (!expDate.contains("/")) {
                    StringBuilder sb = new StringBuilder(expDate);
                    sb.insert(2, "/");
                    // setText fires this watcher again: beforeTextChanged records "12", and the
                    // new "12/" already contains a slash, so the insertion does not repeat.
                    etDate.setText(sb);
                    // Keeps the cursor at the end after the text is replaced.
                    etDate.setSelection(etDate.getText().length());
                }
            }

            mCheckViewHelper.resetDate(tvDateTitle);
            // Only a complete five-character value (two digits, slash, two digits) is checked
            // while typing. If it passes, focus moves to the CVV field.
            if (s.toString().trim().length() == 5) {
                if (mCheckViewHelper.checkDate(etDate, tvDateTitle)) {
                    etCvv.requestFocus();
                }
            }
        }
    };

    /**
     * 监听输入Cvv
     * 输入满4个字符才检测最新状态
     */
    private final TextWatcher mSafeCodeEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 隐藏错误信息
            mCheckViewHelper.resetSafeCode(tvCvvTitle);

            // 只有输入了4个字符，才开始检测
            if (s != null && s.toString().trim().length() == 4) {
                // A four-character code is checked at once; shorter codes wait for the blur check
                // in the focus listener.
                String cardNo = etCard.getTextWithoutSpace();
                CardBinVerify.Data verifyData = mOnCardBinVerifyListener.getCardBinVerifyData(cardNo);
                mCheckViewHelper.checkSafeCode(etCard, etCvv, tvCvvTitle, verifyData);
            }
        }
    };

    /**
     * 监听输入邮政编码
     * 输入满5个字符才检测最新状态
     */
    private final TextWatcher mZipCodeEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 隐藏错误信息
            mCheckViewHelper.resetZipCode(tvZipCodeTitle);

            // 只有输入了5个字符，才开始检测
            if (s != null && s.toString().trim().length() == 5) {
                // The zip code is checked against the card number only once exactly five trimmed
                // characters are present; the error is cleared on every change before that.
                mCheckViewHelper.checkZipCode(etCard, etZipCode, tvZipCodeTitle);
            }
        }
    };


    /**
     * Looks up verify data for the current digits through the listener, which must be set; the
     * result may be null when no data is stored for that number.
     */
    private CardBinVerify.Data getVerifyData() {
        String cardNoWithoutSpace = etCard.getTextWithoutSpace();
        return mOnCardBinVerifyListener.getCardBinVerifyData(cardNoWithoutSpace);
    }

    /**
     * 根据卡号更新卡组织图标
     */
    private void updateCardNoIconView(String cardNo) {
        // When the verify data uses the new algorithm and carries a non-empty organization logo,
        // the logo is loaded from it. Otherwise the icon is chosen locally from the number.
        CardBinVerify.Data verifyData = mOnCardBinVerifyListener.getCardBinVerifyData(cardNo);
        if (verifyData != null && verifyData.useNewVerifyAlg) {
            if (verifyData.cardBinModel != null && !TextUtils.isEmpty(verifyData.cardBinModel.cardOrgLogo)) {
                GlideUtils.with2load2into(ivCardIcon.getContext(), verifyData.cardBinModel.cardOrgLogo, ivCardIcon);
                return;
            }
        }
        mCheckViewHelper.updateNumberIcon(ivCardIcon, cardNo);
    }


    /**
     * 卡号 显示提示
     */
    private void updateCardNumErrorMsg(String cardNo) {
        // The old message is cleared first, so each call shows only the state of the current
        // number.
        mCheckViewHelper.resetNumber(tvCardTitle);

        int cardType = mCardBinRule.getCardType(cardNo);
        // Type-1 numbers clear the field error and reveal the type selector.
        if (cardType == 1) {
            etCard.resetError();
            mCardTypeViewAnimator.showCardTypeSelectView(svCardTypeSelect,null);
        }
        CardBinVerify.Data verifyData = mOnCardBinVerifyListener.getCardBinVerifyData(cardNo);
        String errorMessage = mCheckViewHelper.checkCardNumErrorMsg(cardNo, etDate, verifyData);
        //        最后处理银联卡的还没选择储蓄卡还是信用卡的错误提示是单独处理
        if (TextUtils.isEmpty(errorMessage)) {
            // This message is added only when no other error was found and a 19-digit type-1
            // number still has no type selected.
            if (cardNo != null &&
                    cardNo.length() == 19 &&
                    cardType == 1 &&
                    !svCardTypeSelect.isTypeSelected()) {
                errorMessage = mContext.getResources().getString(R.string.str_creditcard_global_verify_please_select_a_card_type);
            }
        }

        // Shows the resulting message under the card title; it may be empty.
        mCheckViewHelper.setCardNumErrorMsg(errorMessage, tvCardTitle);
    }

    private void updateEditSafeCodeHint(String cardNo, boolean isFocus) {
        CardBinVerify.Data verifyData = mOnCardBinVerifyListener.getCardBinVerifyData(cardNo);

        // When the new algorithm applies, the hint comes from the server's CVV length and CVV
        // name.
        if (CardUtils.hitCVVNameCheckNewAlg(verifyData)) {
            if (isFocus) { // 获取焦点显示位数示例
                etCvv.setHint(CardUtils.getCvvHit(verifyData.cardBinVerifyModel.cvvLength));
            } else { // 失去焦点显示Cvv名称
                etCvv.setHint(verifyData.cardBinVerifyModel.cvvName);
            }
        } else {
            String cvvHint = mContext.getResources().getString(R.string.wallet_creditcard_global_add_hint_card_back_and_3_digits);
            String amexCvvHint = mContext.getResources().getString(R.string.wallet_creditcard_global_add_hint_card_back_and_4_digits);
            // Otherwise the number is used. A number of at least six digits starting with 34 or
            // 37, for example "371234", gets a four-digit hint ("1234" when focused); anything
            // else, including shorter input, gets the three-digit hint.
            if (!TextUtils.isEmpty(cardNo) && cardNo.length() >= 6 &&
                    (cardNo.startsWith("34") || cardNo.startsWith("37"))) {
                if (isFocus) {
                    etCvv.setHint("1234");
                } else {
                    etCvv.setHint(amexCvvHint);
                }
            } else {
                if (isFocus) {
                    etCvv.setHint("123");
                } else {
                    etCvv.setHint(cvvHint);
                }
            }
        }
    }

    /**
     * 根据卡号修改 SafeCodeTitle 文字
     */
    private void updateEditSafeCodeTitle(String cardNo) {
        // Swaps the CVV title between the two strings, changing it only when it currently holds
        // the other one; a title with any other text is left as is.
        String amexTitle = mContext.getResources().getString(R.string.wallet_creditcard_global_add_hint_security_code_amex);
        String cardBackTitle = mContext.getResources().getString(R.string.wallet_creditcard_global_add_inputbox_card_back);
        String curTitleStr = tvCvvTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(cardNo) && cardNo.length() >= 6 &&
                (cardNo.startsWith("34") || cardNo.startsWith("37"))) {
            if (curTitleStr.equals(cardBackTitle)) {
                tvCvvTitle.setText(amexTitle);
            }
        } else {
            if (curTitleStr.equals(amexTitle)) {
                tvCvvTitle.setText(cardBackTitle);
            }
        }
    }

    /**
     * 根据卡号判断 SafeCodeAreaView 数据
     */
    private void updateSafeCodeAreaView(String cardNo) {
        // An empty CVV is not checked here, so an untouched field does not show an error.
        boolean isCvvInputEmpty = etCvv.getTextWithoutSpace().isEmpty();
        if (!isCvvInputEmpty) {
            CardBinVerify.Data verifyData = mOnCardBinVerifyListener.getCardBinVerifyData(cardNo);
            mCheckViewHelper.checkSafeCode(etCard, etCvv, tvCvvTitle, verifyData);
        }
    }

    /**
     * 根据卡号 判断 ZipCodeAreaView 数据处理
     */
    private void updateZipCodeAreaView(CardBinVerify.Data verifyData) {
        // Whether to show the zip field depends on the current number and the verify data, which
        // is null while fewer than eight digits are typed.
        String cardNo = etCard.getTextWithoutSpace();
        boolean isShow = CardUtils.showZipCode(cardNo, verifyData);
        if (isShow) {
            zipCodeContainer.setVisibility(View.VISIBLE);
        } else {
            // Hiding the field also clears it, so a zip code typed earlier does not remain in the
            // hidden field.
            etZipCode.setText("");
            zipCodeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * 监听卡号输入
     */
    private void watchEditCard() {
        // Watchers fire in the order they are added, so the card-number watcher handles each
        // change before the commit button is recomputed. The text-size watcher is added only when
        // the new version is enabled.
        WalletCardNoWatcher watcher = new CardNoWatcher(etCard);
        watcher.setCheckListener(mCardBinCheckListener);
        etCard.addTextChangedListener(watcher);
        etCard.addTextChangedListener(mTextWatcher4CommitBtn);
        if (BindCardApolloUtils.useNewVersion()) {
            etCard.addTextChangedListener(mCardEditTextWatcher);
        }
        etCard.setOnFocusChangeListener(mOnFocusChangeListener);
    }

    /**
     * 监听Cvv输入
     */
    private void watchEditCvv() {
        etCvv.addTextChangedListener(mTextWatcher4CommitBtn);
        etCvv.addTextChangedListener(mSafeCodeEditTextWatcher);
        etCvv.setOnFocusChangeListener(mOnFocusChangeListener);
    }

    /**
     * 监听日期输入
     */
    private void watchEditDate() {
        etDate.addTextChangedListener(mTextWatcher4CommitBtn);
        etDate.addTextChangedListener(mDateEditTextWatcher);
        etDate.setOnFocusChangeListener(mOnFocusChangeListener);
    }

    /**
     * 监听邮编输入
     */
    private void watchZipCode() {
        etZipCode.addTextChangedListener(mTextWatcher4CommitBtn);
        etZipCode.addTextChangedListener(mZipCodeEditTextWatcher);
        etZipCode.setOnFocusChangeListener(mOnFocusChangeListener);
    }

    /**
     * Must be called before watch() and before any other public method, since every handler reads
     * these fields and the context comes from etCard.
     */
    public void initView(CardEditText etCard,
                         CardEditText etDate,
                         CardEditText etCvv,
                         CardEditText etZipCode,
                         TextView tvCardTitle,
                         TextView tvDateTitle,
                         TextView tvCvvTitle,
                         TextView tvZipCodeTitle,
                         ViewGroup zipCodeContainer,
                         ImageView ivCardIcon,
                         CardTypeSelectOptView svCardTypeSelect,
                         TextView btnCommit) {
        this.etCard = etCard;
        this.etDate = etDate;
        this.etCvv = etCvv;
        this.etZipCode = etZipCode;
        this.tvCardTitle = tvCardTitle;
        this.tvDateTitle = tvDateTitle;
        this.tvCvvTitle = tvCvvTitle;
        this.tvZipCodeTitle = tvZipCodeTitle;
        this.zipCodeContainer = zipCodeContainer;
        this.ivCardIcon = ivCardIcon;
        this.svCardTypeSelect = svCardTypeSelect;
        this.btnCommit = btnCommit;
        this.mContext = etCard.getContext();
    }

    /**
     * Clearing the text fires the text watchers, which may recompute the commit button, so
     * disabling it last makes disabled the final state; the zip field is not cleared here.
     */
    public void resetView() {
        this.etCard.setText("");
        this.etCard.resetError();
        this.etDate.setText("");
        this.etDate.resetError();
        this.etCvv.setText("");
        this.etCvv.resetError();

        mCardTypeViewAnimator.hideCardTypeSelectView(svCardTypeSelect,null);

        this.btnCommit.setEnabled(false);
    }

    /**
     * Receives a verification result from the host. The dependent views are refreshed for any
     * number, but the checks below run only once the bin is complete.
     */
    public void updateCardBinVerifyData(CardBinVerify.Data verifyData) {
        String cardNo = etCard.getTextWithoutSpace();

//         更新页面
        updateCardNoIconView(cardNo);

        updateEditSafeCodeHint(cardNo, false);

        updateSafeCodeAreaView(cardNo);

        updateZipCodeAreaView(verifyData);

//        检测数据
        if (!mCheckViewHelper.isCardBindComplete(cardNo)) {
            return;
        }

        // A null result is treated as supported with an empty description.
        if (verifyData == null) {
            mCheckViewHelper.setCardBinSupport(true, "");
        } else {
            mCheckViewHelper.setCardBinSupport(verifyData.support(), verifyData.desc);
        }

        // While the card field is focused only the error message is refreshed; otherwise the full
        // number check runs with the new data.
        if (mCardFocused) {
            updateCardNumErrorMsg(cardNo);
        } else {
            mCheckViewHelper.checkNumber(etCard, tvCardTitle, verifyData);
        }

        // The commit check uses whatever the listener now returns for the number, not the
        // verifyData argument.
        CardBinVerify.Data storedVerifyData = getVerifyData();
        mCheckViewHelper.checkCommitButton(etCard, etDate, etCvv, etZipCode, svCardTypeSelect, btnCommit, storedVerifyData);
    }

    /**
     * Call after initView and after setting the bin-verify listener; each field and the selector
     * get their listeners here.
     */
    public void watch() {
        watchEditCard();
        watchEditDate();
        watchEditCvv();
        watchZipCode();
        watchCardTypeSelect();
    }

    private void watchCardTypeSelect() {
        svCardTypeSelect.setOnCardTypeSelectChangeListener(mCardTypeSelectChangeListener);
    }

    public void setDiDiCardCallback(DIDICardCallback didiCardCallback) {
        mDidiCardCallback = didiCardCallback;
    }

    public void setOnCardBinVerifyListener(OnCardBinVerifyListener listener) {
        mOnCardBinVerifyListener = listener;
    }

    public void setOnFocusChangeListener(IOnEditFocusChangeListener listener) {
        mEditFocusChangeListener = listener;
    }

    /**
     * The host implements this: onCardBinVerifyInfoReq starts verification for an eight-character
     * bin, and getCardBinVerifyData returns the data it holds for a number, which may be null.
     */
    public interface OnCardBinVerifyListener {
        void onCardBinVerifyInfoReq(String cardBin);

        CardBinVerify.Data getCardBinVerifyData(String cardNo);
    }

    /**
     * Notified only when the expiry field gains focus.
     */
    public interface IOnEditFocusChangeListener {
        void onFocusChange(View view, boolean gainFocus);
    }
}
