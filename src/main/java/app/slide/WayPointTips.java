/*
 * Builds a dismissible tip inside a supplied RelativeLayout: a text label, and a close icon placed
 * at the label's end. Both are added once at construction. show makes the container visible unless
 * the close icon was tapped. Each dismissal also counts toward a tally stored in
 * ImConfigPreferences, together with the id of the last counted serving order. Consecutive
 * dismissals during the same order are counted once.
 */
package app.slide;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.didiglobal.driver.core.support.config.ImConfigPreferences;
import com.didiglobal.ui.text.GlobalTextView;

import app.ui.util.ScreenUtil;
import order.serving2.OrderRepository;

public class WayPointTips {
    private RelativeLayout container;
    private Context context;
    private boolean dismissed;

    /**
     * view is cast straight to RelativeLayout. A null view skips building the children, but
     * dismiss and show still need a non-null container.
     */
    public WayPointTips(Context context, View view) {
        this.context = context;
        this.container = (RelativeLayout) view;
        createViews();
    }

    private void createViews() {
        if (container == null) {
            return;
        }

        GlobalTextView tvTip = new GlobalTextView(context);
        tvTip.setId(R.id.tv_way_point_tip);
        tvTip.setTextColor(context.getResources().getColor(R.color.white));
        tvTip.setText(context.getResources().getString(R.string.way_point_tip));
        tvTip.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.size_30));
        tvTip.setIncludeFontPadding(false);
        // Caps the label at 160dp wide; the close icon sits after it rather than overlapping it.
        tvTip.setMaxWidth(ScreenUtil.dpToPx(160f));
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvParams.setMarginStart(ScreenUtil.dpToPx(20f));
        tvParams.bottomMargin = ScreenUtil.dpToPx(10f);
        tvTip.setLayoutParams(tvParams);
        container.addView(tvTip);

        ImageView ivClose = new ImageView(context);
        ivClose.setImageDrawable(context.getResources().getDrawable(R.drawable.bg_way_point_tip_close));
        ivClose.setPadding(ScreenUtil.dpToPx(16f), ScreenUtil.dpToPx(1.3f), ScreenUtil.dpToPx(10f), ScreenUtil.dpToPx(16f));
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Anchors the icon to the label by id, which is why the label is given
        // R.id.tv_way_point_tip before either view is added.
        closeParams.addRule(RelativeLayout.END_OF, R.id.tv_way_point_tip);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        ivClose.setLayoutParams(closeParams);
        container.addView(ivClose);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Only a tap on the close icon sets this flag. Calling dismiss directly hides the
                // tip without blocking a later show.
                dismissed = true;
            }
        });
    }

    /**
     * Increments the count and stores the current order id only when that id differs from the
     * stored one. For example, count 2 with last order A, dismissed during order B, becomes 3 with
     * last order B; a second dismissal during B leaves it at 3. Any exception is printed and
     * swallowed.
     */
    private void incrementTipCount() {
        int tipCount = ImConfigPreferences.getInstance().getInt("local_count_way_point_tips", 0);
        String lastOrderId = ImConfigPreferences.getInstance().getString("last_order_way_point_tips", "");
        try {
            if (!lastOrderId.equals(OrderRepository.getCurrentServingOrder().mOrderId)) {
                ImConfigPreferences.getInstance().putInt("local_count_way_point_tips", tipCount + 1);
                ImConfigPreferences.getInstance().putString("last_order_way_point_tips", OrderRepository.getCurrentServingOrder().mOrderId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call hides the container; the order check in incrementTipCount keeps repeated calls
     * within one order from raising the count.
     */
    public void dismiss() {
        container.setVisibility(View.GONE);
        incrementTipCount();
    }

    public void show() {
        if (!dismissed) {
            container.setVisibility(View.VISIBLE);
        }
    }
}
