/*
 * Converts GateKeeperResponse roles to RoleItems and shows them as a non-cancelable single-choice
 * popup with centered rows. The caller's item listener receives row clicks, and the left button
 * runs the caller's click listener before dismissing.
 */
package login.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.view.SingleChoicePopup;
import com.didi.unifylogin.base.net.pojo.response.GateKeeperResponse;

import java.util.ArrayList;
import java.util.List;

public class RolePicker {

    public static List<RoleItem> toItems(@NonNull List<GateKeeperResponse.Role> roles) {
        // An empty role list returns null, not an empty list.
        if (roles.size() < 1) {
            return null;
        }
        List<RoleItem> items = new ArrayList<>();
        for (GateKeeperResponse.Role role : roles) {
            items.add(new RoleItem(role.id,role.text));
        }
        return items;
    }

    public static void show(@NonNull final FragmentActivity activity,
                            @NonNull List<RoleItem> items,
                            @NonNull final AdapterView.OnItemClickListener listener,
                            final View.OnClickListener onClickListener) {
        // An empty list shows nothing, and neither listener is called.
        if(items.size() < 1) return;
        List<SingleChoicePopup.ChoiceItem> choiceItems = new ArrayList<>();
        for (RoleItem item : items) {
            SingleChoicePopup.ChoiceItem choiceItem = new SingleChoicePopup.ChoiceItem();
            // Only the text becomes a row title, in list order. The position passed to listener is
            // therefore an index into items, and the role id must be looked up there.
            choiceItem.title = item.text;
            choiceItems.add(choiceItem);
        }
        final SingleChoicePopup popup = new SingleChoicePopup();

        popup.setCancelable(false);
        popup.setAdapter2(new SingleChoicePopup.ChoiceAdapter(activity, choiceItems) {
            @Override
            protected int getGravity() {
                return Gravity.CENTER;
            }
        });

        popup.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                // Dismisses after the caller's handler, so that handler runs while the popup is
                // still showing.
                popup.dismiss();
            }
        });

        popup.setItemClickListener(listener);
        popup.show(activity.getSupportFragmentManager(), null);
    }

    /**
     * Holds the role id and label that toItems copies from a GateKeeperResponse.Role.
     */
    public static class RoleItem {
        public String text;
        public int id;
        public RoleItem(int id,String text) {
            this.id = id;
            this.text = text;
        }
    }
}
