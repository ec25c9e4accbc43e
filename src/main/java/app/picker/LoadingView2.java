/*
 * View contract for showing a list of PickItem entries and dismissing a loading dialog.
 */
package app.picker;

import android.content.Context;

import java.util.List;

import app.pickmodel.PickItem;

public interface LoadingView2 {

    Context getContext();

    void showItems(List<PickItem> items);

    void dismissLoadingDialog();
}
