/*
 * Shows the result of an appeal. launch passes a status and a description as intent extras,
 * readArguments loads them, and initView logs event 65 with the status and picks the icon, title
 * and buttons from the status. Status 3 gets two buttons; any other status gets one. The back key,
 * the title-bar back and the dismiss buttons all post ResultCode2 with the status and finish. A
 * NoopDelegate bus event finishes the screen without posting a result.
 */
package com.didichuxing.diface.appeal;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.Analytics;

import com.didichuxing.diface.act.DFBaseAct;
import com.squareup.otto.Subscribe;

import bus.BusProvider;

import java.util.HashMap;
import java.util.Map;

import app.appeal.events.ResultCode2;
import app.appeal.events.NoopDelegate;
import app.appeal.events.Marker;

public class AppealResultAct extends DFBaseAct {

    private ImageView statusIcon;
    private TextView titleView;
    private TextView descView;
    private Button primaryButton;
    private Button secondaryButton;

    private int status;
    private String description;


    public static void launch(Context context, int status, String description) {
        Intent intent = new Intent(context, AppealResultAct.class);
        intent.putExtra("status", status);
        intent.putExtra("desc", description);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleResId() {
        return 2131823265;
    }

    @Override
    protected int getLayoutResId() {
        return 2131492909;
    }

    @Override
    protected void readArguments(Intent arguments) {
        // A missing status extra defaults to 2, which takes the non-3 branch in initView,
        // getStatusIcon and getStatusText.
        status = arguments.getIntExtra("status", 2);
        description = arguments.getStringExtra("desc");
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onNavigateBack() {
        notifyResultAndFinish();
    }

    @Subscribe
    public void onAppealRequestSuccessEvent(NoopDelegate event) {
        finish();
    }

    @Override
    protected void initView() {
        Map<String, Object> bundle = new HashMap<>();
        bundle.put("status", status);
        Analytics.getInstance().trackEventWithParams("65", bundle);
        statusIcon = (ImageView) findViewById(2131301009);
        statusIcon.setImageResource(getStatusIcon());

        titleView = (TextView) findViewById(2131301010);
        titleView.setText(getStatusText());

        descView = (TextView) findViewById(2131301000);
        descView.setText(description);

        primaryButton = (Button) findViewById(2131299621);
        secondaryButton = (Button) findViewById(2131301282);
        // Only status 3 shows the secondary button. Its primary button logs event 67 and posts
        // Marker but leaves the screen open, while the secondary button reports the status and
        // closes.
        if (status == 3) {
            primaryButton.setText(2131823266);
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.getInstance().trackEvent("67");
                    BusProvider.post(new Marker());
                }
            });

            secondaryButton.setVisibility(View.VISIBLE);
            secondaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.getInstance().trackEvent("66");
                    notifyResultAndFinish();
                }
            });
        } else {
            // For every other status, the secondary button keeps whatever visibility the layout
            // gives it and gets no listener; the single primary button reports the status and
            // closes.
            primaryButton.setText(2131823313);
            primaryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Analytics.getInstance().trackEvent("66");
                    notifyResultAndFinish();
                }
            });
        }
    }

    private int getStatusIcon() {
        if (status == 3) {
            return 2131231713;
        } else {
            return 2131231717;
        }
    }

    private int getStatusText() {
        if (status == 3) {
            return 2131823267;
        } else {
            return 2131823268;
        }
    }

    /**
     * Shared by the back key, the title-bar back and the dismiss buttons, so each exit sends the
     * status through ResultCode2 once before finishing.
     */
    private void notifyResultAndFinish() {
        BusProvider.post(new ResultCode2(status));
        finish();
    }

    @Override
    public void onBackPressed() {
        notifyResultAndFinish();
    }
}
