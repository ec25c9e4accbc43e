/*
 * Identity-check page asking for a name, a card number and an identity number. Tapping next sends
 * a click event and calls presenter.verify, and the getters return the trimmed fields and the
 * current country's id. updateView sets an optional tip and, when the current country's id is 156,
 * hides the card number field. NextButtonWatcher enables next only when each visible field has
 * text.
 */
package com.didi.unifylogin.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;
import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.country.CountryManager;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.customview.LoginNextButton;

import app.login.presenter.ForgetPwdIdCheckPresenter;
import presenters.VerifyIdentityPresenter;

import ipresenter.CertificationPresenter;

import iview.CertificationView;

import text.watch.SimpleTextWatcher;

import login.ui.EventTracker2;

public class CertificationFragment extends AbsLoginBaseFragment<CertificationPresenter> implements CertificationView {

    EditText nameInput;
    EditText cardNumberInput;
    EditText idNumberInput;
    LoginNextButton nextButton;
    TextView tipView;
    TextView labelRight;

    TextView secondLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(2131493921, container, false);

        pageTitleView = (TextView) view.findViewById(R.id.login_ui_title);
        nameInput = (EditText) view.findViewById(R.id.et_certification_name);
        cardNumberInput = (EditText) view.findViewById(R.id.et_certification_cardNumber);
        idNumberInput = (EditText) view.findViewById(R.id.et_certification_id_number);
        nextButton = (LoginNextButton) view.findViewById(R.id.btn_next);
        secondLabel = (TextView) view.findViewById(R.id.second_label);
        labelRight = (TextView) view.findViewById(R.id.label_right);
        tipView = (TextView) view.findViewById(R.id.tip);
        return view;
    }

    @Override
    public String getIdNumber() {
        // Each text getter returns null before the view exists, otherwise the trimmed text.
        String idNumber = null;
        if (idNumberInput != null) {
            idNumber = idNumberInput.getText().toString().trim();
        }
        return idNumber;
    }

    @Override
    public String getName() {
        String name = null;
        if (nameInput != null) {
            name = nameInput.getText().toString().trim();
        }
        return name;
    }

    /** The country whose identity number the page asks for: its fields follow the current country. */
    @Override
    public int getIdType() {
        CountryListResponse.CountryRule country = CountryManager.getInstance().getCurrentCountry();
        // Returns 0 when CountryManager has no current country.
        return country != null ? country.country_id : 0;
    }

    @Override
    public void initListener() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EventTracker2("tone_p_x_login_confm_ck").send();
                presenter.verify();
            }
        });

        // There are three watcher instances, but each rechecks all three fields, so typing in any
        // one of them updates the button.
        cardNumberInput.addTextChangedListener(new NextButtonWatcher());
        nameInput.addTextChangedListener(new NextButtonWatcher());
        idNumberInput.addTextChangedListener(new NextButtonWatcher());
    }

    @Override
    protected CertificationPresenter createPresenter() {
        // Only SCENE_FORGETPWD picks ForgetPwdIdCheckPresenter; any other scene gets
        // VerifyIdentityPresenter.
        switch (messageBean.getScene()) {
            case SCENE_FORGETPWD:
                return new ForgetPwdIdCheckPresenter(this, context);
            default:
                return new VerifyIdentityPresenter(this, context);
        }
    }

    @Override
    public String getCardNumber() {
        String cardNumber = null;
        if (cardNumberInput != null) {
            cardNumber = cardNumberInput.getText().toString().trim();
        }
        return cardNumber;
    }

    @Override
    protected void updateView() {
        super.updateView();
        // An empty tip leaves the layout's tip text as it is.
        if (!TextUtils.isEmpty(messageBean.getTip())) {
            tipView.setText(messageBean.getTip());
        }
        // Hiding the card field here also drops it from the next-button check, which skips fields
        // that are not visible; the right label switches to another string.
        if (CountryManager.getInstance().getCurrentCountry() != null && CountryManager.getInstance().getCurrentCountry().country_id == 156) {
            cardNumberInput.setVisibility(View.GONE);
            secondLabel.setVisibility(View.GONE);
            labelRight.setText(getText(2131824124));
        }
    }

    @Override
    protected void adjustScroll(ScrollView scrollView) {

    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_CERTIFICATION;
    }

    class NextButtonWatcher extends SimpleTextWatcher {

        @Override
        public void afterTextChanged(Editable s) {

            // A field counts as filled when it is hidden or its text is non-empty, and next is
            // enabled only when all three count: with the card field hidden, a filled name and
            // identity number enable it. The check does not trim, so a field holding only spaces
            // counts as filled even though its getter returns an empty string.
            boolean isDataValid = nameInput.getVisibility() != View.VISIBLE
                    || !TextUtils.isEmpty(nameInput.getText());

            isDataValid = (cardNumberInput.getVisibility() != View.VISIBLE
                    || !TextUtils.isEmpty(cardNumberInput.getText())) && isDataValid;

            isDataValid = (idNumberInput.getVisibility() != View.VISIBLE
                    || !TextUtils.isEmpty(idNumberInput.getText())) && isDataValid;

            nextButton.setEnabled(isDataValid);
        }
    }

}
