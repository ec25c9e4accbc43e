package visibility;

/**
 * A presenter told when the fragment that hosts it is hidden or shown again; the pick-up page's
 * presenter passes the change on to those of its children that implement this.
 */
public interface OnHiddenChangedListener {

    void onHiddenChanged(boolean hidden);
}
