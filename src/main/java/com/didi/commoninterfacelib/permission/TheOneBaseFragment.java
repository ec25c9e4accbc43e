package com.didi.commoninterfacelib.permission;

import androidx.fragment.app.Fragment;

/**
 * The base of the pages' fragments; it adds nothing to a fragment that its subclasses call.
 */
public class TheOneBaseFragment extends Fragment {
}
