/*
 * An abstract LinearLayout base for wallet sections, typed by the data type T it shows and the
 * listener type L it reports to. Every constructor stores the context and then calls the
 * subclass's init. Subclasses therefore build their content during construction, before their own
 * field initializers run. Callers then set a listener and push data through updateContent.
 */
package com.didi.payment.wallet.global.wallet.view.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * SectionView base class
 *
 */
public abstract class WalletAbsSectionView<T, L> extends LinearLayout {

    /**
     * Holds the same Context passed to super, so subclasses can use it inside init.
     */
    protected Context mContext;

    protected L mListener;

    public WalletAbsSectionView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public WalletAbsSectionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    public WalletAbsSectionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init(context);
    }

    /**
     * Page content render init
     */
    public abstract void init(Context context);

    /**
     * Add view level listener
     */
    public void setListener(L listener) {
        // Only stored here; subclasses decide when to invoke it.
        mListener = listener;
    }

    /**
     * Refresh the content of the corresponding view
     */
    public abstract void updateContent(T data);
}
