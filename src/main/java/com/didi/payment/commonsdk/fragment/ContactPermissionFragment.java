/*
 * A full-screen dialog that explains contact access. It shows an HTML-formatted text, a back icon
 * that closes the dialog, and one button whose label and click handler come from Builder. Builder
 * writes buttonText and listener into the fragment before it is shown. The lifecycle then runs in
 * order: onCreate sets the style, onCreateView inflates and wires the views, onViewCreated logs a
 * tracking event, and onStart sizes the window.
 */
package com.didi.payment.commonsdk.fragment;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.didi.payment.base.tracker.FinOmegaSDK;
import com.didi.payment.commonsdk.R;
import com.didi.sdk.util.ResourceUtils;
import com.didi.sdk.view.BaseDialogFragment;
import com.didi.sdk.view.titlebar.CommonTitleBar;

public class ContactPermissionFragment extends BaseDialogFragment {

    /**
     * Read only once, in initView, so it must be set before the view is created; null or empty
     * keeps the layout's own text.
     */
    private String buttonText;
    /**
     * Read at tap time; when null, taps on the button do nothing and the dialog stays open.
     */
    private OnClickListener listener;
    private View mRootView;
    private CommonTitleBar titleBar;
    private TextView btn;
    private TextView descTV;

    /**
     * Depends on mRootView already being inflated, and requireContext() needs the fragment
     * attached, so it is called only from onCreateView.
     */
    private void initView() {

        titleBar = mRootView.findViewById(R.id.pix_common_title);
        btn = mRootView.findViewById(R.id.tv_ok);
        descTV = mRootView.findViewById(R.id.list_tip);
        // Html.fromHtml turns the markup in the string resource into styled text.
        descTV.setText( Html.fromHtml(ResourceUtils.getString(requireContext(), R.string.wallet_pix_home_permission_contact_txt)));

        titleBar.setLeftImage(R.drawable.one_pix_ic_back_red, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        if (!TextUtils.isEmpty(buttonText)) {
            btn.setText(buttonText);

        }
        btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(listener != null){
                    // Passes the fragment itself so the caller can dismiss it after handling the
                    // tap.
                    listener.onClick(ContactPermissionFragment.this);

                }
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mRootView = inflater.inflate(R.layout.fragment_contact_permission, container, true);
        initView();
        return mRootView;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.DialogRightFragmentStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is configured in onStart, once the dialog window exists; a ColorDrawable of 0
        // is a fully transparent background.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Gravity.END anchors the dialog to the end edge, and MATCH_PARENT in both dimensions
        // makes it fill the screen.
        layoutParams.gravity = Gravity.END;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FinOmegaSDK.trackEvent("ibt_didipay_pix_transfer_contact_access_sw");
    }

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    /**
     * Each Builder holds exactly one fragment, and setClickListener writes straight into it.
     * Calling create twice returns the same instance.
     */
    public static class Builder {
        ContactPermissionFragment fragment;
        public Builder() {
            fragment = new ContactPermissionFragment();
        }

        public Builder setClickListener(String buttonText, OnClickListener listener){
            fragment.buttonText = buttonText;
            fragment.listener = listener;
            return this;
        }

        public ContactPermissionFragment create(){
           return  fragment;
        }

    }

    public  interface OnClickListener {
        public void onClick(ContactPermissionFragment fragment);
    }
}
