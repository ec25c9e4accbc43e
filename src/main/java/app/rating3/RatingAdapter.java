/*
 * Backs a list of orders to rate, one row per OrderInfo. getView() reuses rows through a
 * ViewHolder stored as the row's tag. bindView() first resets the visibility of reused views and
 * then fills in the row. It shows a star rating for commented orders and a status label otherwise.
 * It shows a passenger-block control when the order is commented or blockable, and addresses for
 * order types 1 and 2. Tapping a row reports its position to the RatingCallback.
 */
package app.rating3;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.didi.gsui.orderflow.rating.Entrance.entity.OrderInfo;
import com.didi.gsui.orderflow.rating.RatingData;
import com.didi.gsui.orderflow.rating.view.BlackPassengerView;
import com.didi.gsui.orderflow.rating.widget.TouchStarView;
import com.didi.ui.DidiTextView;

import java.util.List;

import blacklist.OrderUtil;
import app.rating2.RatingCallback;

public class RatingAdapter extends BaseAdapter {
    LayoutInflater inflater;
    Context context;
    /**
     * May be null, in which case getCount() reports zero rows and getItem() returns null.
     */
    List<OrderInfo> orders;

    private RatingCallback listener;

    public RatingAdapter(List<OrderInfo> orders, Context context, RatingCallback listener) {
        this.orders = orders;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    class ViewHolder {
        public View root;
        public ImageView avatar;//乘客头像
        public TextView statusView; // 立即评／已评
        public TextView phone; //乘客手机号
        public TouchStarView ratingBar;
        public View addressContainer;
        public DidiTextView startAddress; //起点
        public DidiTextView endAddress; //终点
        View blackContainer;
        BlackPassengerView blackPassengerView;
    }

    @Override
    public int getCount() {
        if (orders == null) return 0;
        return orders.size();
    }

    @Override
    public Object getItem(int arg0) {
        if (orders == null) return null;
        return orders.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        // Uses the position as the id, so ids do not follow an order when the list changes.
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflated with a null parent, so the XML root's layout params are not applied; reused
            // rows take their holder from the tag instead.
            convertView = inflater.inflate(R.layout.didi_rate_by_taxi_item, null);
            holder = new ViewHolder();
            holder.root = convertView.findViewById(R.id.root_view);
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar_image);
            holder.phone = (TextView) convertView.findViewById(R.id.phone_number);
            holder.statusView = (TextView) convertView.findViewById(R.id.status_view);
            holder.ratingBar = (TouchStarView) convertView.findViewById(R.id.rating_bar);
            holder.addressContainer = convertView.findViewById(R.id.address_container);
            holder.startAddress = (DidiTextView) convertView.findViewById(R.id.start_address);
            holder.endAddress = (DidiTextView) convertView.findViewById(R.id.end_address);
            holder.blackContainer = convertView.findViewById(R.id.black_container);
            holder.blackPassengerView = convertView.findViewById(R.id.black_passenger_view);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindView(holder, position);
        return convertView;
    }

    private void bindView(ViewHolder holder, final int position) {
        // A null entry returns early, so a reused row keeps showing the previous order's data.
        final OrderInfo order = orders.get(position);
        if (order == null) return;
        // Both views are hidden first because rows are reused; exactly one is shown again below,
        // depending on isCommented.
        holder.ratingBar.setVisibility(View.GONE);
        holder.statusView.setVisibility(View.GONE);
        // The avatar load is skipped for a destroyed Activity, and load errors are swallowed, so a
        // reused row can keep its old avatar in those cases.
        boolean destroyed = context instanceof Activity && ((Activity) context).isDestroyed();
        if (!destroyed) {
            try {
                Glide.with(context).load(order.heardUrl).placeholder(R.drawable.oc_orderdetail_img_head_default).dontAnimate().into(holder.avatar); //设置头像
            } catch (Exception ignore) {
            }
        }
        holder.phone.setText(order.phone);
        if (order.isCommented) {
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating(order.score);
        } else {
            holder.statusView.setVisibility(View.VISIBLE);
        }
        // For example, an uncommented order that OrderUtil.canBlockPassenger approves still shows
        // the block view, refreshed with a RatingData that carries only the order id.
        if (order.isCommented || OrderUtil.canBlockPassenger(order.orderId)) {
            RatingData data = new RatingData();
            data.orderId = order.orderId;
            holder.blackPassengerView.refresh(false, data, false);
            holder.blackPassengerView.setVisibility(View.VISIBLE);
            holder.blackContainer.setVisibility(View.VISIBLE);
        } else {
            holder.blackContainer.setVisibility(View.GONE);
            holder.blackPassengerView.setVisibility(View.GONE);
        }
        // Only order types 1 and 2 show the start and end addresses; any other value hides the
        // address container.
        if (order.orderType == 1 || order.orderType == 2) {
            holder.startAddress.setText(order.mAddressStart);
            holder.endAddress.setText(order.mAddressEnd);
            holder.addressContainer.setVisibility(View.VISIBLE);
        } else {
            holder.addressContainer.setVisibility(View.GONE);
        }
        // A new listener is attached on every bind, and it captures the position this row was
        // bound for.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onRatingCancel(position);
            }
        });
    }

    /**
     * Replaces the list without notifying observers, so the list view updates only after
     * notifyDataSetChanged() is called.
     */
    public void setOrders(List<OrderInfo> orders) {
        this.orders = orders;
    }
}
