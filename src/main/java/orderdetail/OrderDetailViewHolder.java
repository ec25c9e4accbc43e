/*
 * Fills the settlement page's departure-time row and its start and end address rows from an
 * OrderDetail. The constructor looks up the child views once. bind takes each address as the POI
 * name, or as the POI address when the name is empty. It hides the whole root when the time and
 * both addresses are empty. Otherwise it shows the root and shows or hides each address row on its
 * own.
 */
package orderdetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didichuxing.driver.orderflow.tripend.pojo.OrderDetail;

/**
 * 结算页出发时间，起点和终点的详情
 */
public class OrderDetailViewHolder {
    
    private View root;
    
    private TextView departTimeText;
    
    private View startLayout;
    private TextView startAddressText;
    private View endLayout;
    private TextView endAddressText;
    
    public OrderDetailViewHolder(@NonNull View root) {
        this.root = root;
        departTimeText = root.findViewById(R.id.firstline);
        startLayout = root.findViewById(R.id.start_layout);
        startAddressText = root.findViewById(R.id.startAddress);
        endLayout = root.findViewById(R.id.end_layout);
        endAddressText = root.findViewById(R.id.endAddress);
    }
    
    public void bind(OrderDetail orderDetail) {
        String discernStartAddressText = pickNonEmpty(orderDetail.startPOIName, orderDetail.startPOIAddress);
        String discernEndAddressText = pickNonEmpty(orderDetail.endPOIName, orderDetail.endPOIAddress);
        String startAddressText = discernStartAddressText;
        String endAddressText = discernEndAddressText;
        String departTimeText = orderDetail.departTimeFormat;
        // The root is hidden only when all three values are empty. A root hidden by an earlier
        // bind is made visible again below, so one holder can be bound again with new data.
        if (TextUtils.isEmpty(startAddressText) && TextUtils.isEmpty(endAddressText) && TextUtils.isEmpty(departTimeText)) {
            this.root.setVisibility(View.GONE);
            return;
        }
        this.root.setVisibility(View.VISIBLE);
        // The time is set even when it is empty, so this row may be blank while an address row
        // shows.
        this.departTimeText.setText(departTimeText);
        if (TextUtils.isEmpty(startAddressText)) {
            this.startLayout.setVisibility(View.GONE);
            this.startAddressText.setVisibility(View.GONE);
        } else {
            this.startLayout.setVisibility(View.VISIBLE);
            this.startAddressText.setVisibility(View.VISIBLE);
            this.startAddressText.setText(startAddressText);
        }
        if (TextUtils.isEmpty(endAddressText)) {
            this.endLayout.setVisibility(View.GONE);
            this.endAddressText.setVisibility(View.GONE);
        } else {
            this.endLayout.setVisibility(View.VISIBLE);
            this.endAddressText.setVisibility(View.VISIBLE);
            this.endAddressText.setText(endAddressText);
        }
    }
    
    /**
     * pickNonEmpty(null, "Gate 3") returns "Gate 3", and pickNonEmpty("Mall", "Gate 3") returns
     * "Mall". When both are empty, the empty secondary value is returned.
     */
    private String pickNonEmpty(String primary, String secondary) {
        return TextUtils.isEmpty(primary) ? secondary : primary;
    }
}
