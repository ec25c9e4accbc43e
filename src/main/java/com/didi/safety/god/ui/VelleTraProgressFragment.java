package com.didi.safety.god.ui;

import com.didi.sdk.view.dialog.ProgressDialogFragment;

/**
 * Progress dialog that uses its own loading drawable.
 */
public class VelleTraProgressFragment extends ProgressDialogFragment {

    public VelleTraProgressFragment() {
        super();
        setIndeterminateDrawable(R.drawable.sg_loading_view);
    }
}
