package com.adyen.threeds2.internal.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.adyen.threeds2.R;
import com.adyen.threeds2.internal.api.challenge.model.Challenge;
import com.adyen.threeds2.internal.ui.listener.ChallengeListener;
import com.adyen.threeds2.internal.ui.widget.ToolbarView;

/**
 * View responsible for handling a challenge.
 *
 * @param <C> Challenge to be displayed.
 * @param <L> Listener triggered on challenge events.
 */
public abstract class ChallengeView<C extends Challenge, L extends ChallengeListener> extends LinearLayout implements ToolbarView.ToolbarListener {

    private L listener;

    ChallengeView(final Context context, final AttributeSet attrs,
                  final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The shared frame must be inflated first, because the challenge container and toolbar
        // looked up below only exist once it is attached.
        inflate(context, R.layout.ads_challenge_fragment, this);
        // This runs inside the base constructor before subclass fields are set, so the returned
        // layout id must not depend on subclass instance state.
        inflate(context, getChallengeContainerLayoutId(),
                (ViewGroup) findViewById(R.id.challengeContainer));
        ((ToolbarView) findViewById(R.id.toolbar)).setToolbarListener(ChallengeView.this);
    }

    /**
     * Get resource for the container to apply specific layout of the challenge.
     *
     * @return the resource for the container of the challenge
     */
    protected abstract int getChallengeContainerLayoutId();

    /**
     * Bind a challenge to the ChallengeView.
     *
     * @param challenge the challenge to be set
     */
    public abstract void bindChallenge(final C challenge);

    /**
     * Get the event listener triggered when the challenge has events.
     *
     * @return the event listener
     */
    public L getChallengeListener() {
        return listener;
    }

    /**
     * Set the event listener triggered when the challenge has events.
     *
     * @param listener the event listener
     */
    public void setChallengeListener(final L listener) {
        this.listener = listener;
    }

    @Override
    public void onCancelPressed() {
        // Until a listener is set, pressing cancel does nothing.
        if (listener != null) {
            listener.cancelChallenge();
        }
    }
}
