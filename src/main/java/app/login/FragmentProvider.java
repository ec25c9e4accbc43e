/*
 * Creates a Fragment from an int argument.
 */
package app.login;

import androidx.fragment.app.Fragment;

public interface FragmentProvider {
    Fragment createFragment(int i);
}
