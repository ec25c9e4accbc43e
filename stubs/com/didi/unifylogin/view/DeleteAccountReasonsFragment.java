// Stand-in for the sign-in SDK's (com.didi.unifylogin) reasons page of the account deletion, the
// screen of step STATE_DELETE_ACCOUNT_REASON: the title, description and reasons its presenter
// loads, a list to tick them in, a submit that hands them on and a close that ends the flow.
package com.didi.unifylogin.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.unifylogin.base.view.AbsLoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.view.adpter.DeleteAccountReasonsAdapter;

import java.util.List;

import app.login.contract.IDeleteAccountReasonsPresenter;
import app.login.presenter.DeleteAccountReasonsPresenter;
import app.login.view.IDeleteAccountReasonsView;

public class DeleteAccountReasonsFragment extends AbsLoginBaseFragment<IDeleteAccountReasonsPresenter>
        implements IDeleteAccountReasonsView {

    private final DeleteAccountReasonsAdapter adapter = new DeleteAccountReasonsAdapter();
    private TextView descriptionView;
    private View submitButton;
    private View closeButton;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.login_unify_fragment_delete_reasons, container, false);
        titleView = view.findViewById(R.id.login_delete_reasons_title);
        descriptionView = view.findViewById(R.id.login_delete_reasons_description);
        RecyclerView list = view.findViewById(R.id.login_delete_reasons_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        submitButton = view.findViewById(R.id.login_delete_reasons_submit);
        closeButton = view.findViewById(R.id.login_delete_reasons_close);
        return view;
    }

    @Override
    protected IDeleteAccountReasonsPresenter createPresenter() {
        return new DeleteAccountReasonsPresenter(this, context);
    }

    @Override
    public void initListener() {
        submitButton.setOnClickListener(v -> presenter.onSubmitReasons());
        closeButton.setOnClickListener(v -> presenter.onClose());
    }

    @Override
    public LoginState getLoginState() {
        return LoginState.STATE_DELETE_ACCOUNT_REASON;
    }

    @Override
    public void setReasonList(List<DeleteAccountReasonsAdapter.b_2> reasons) {
        adapter.setReasons(reasons);
    }

    @Override
    public void setReasonDescription(String description) {
        descriptionView.setText(description);
    }

    @Override
    public List<String> getSelectedReasons() {
        return adapter.getSelectedReasons();
    }
}
