/*
 * Loads order details for navigation from an intent's "params_oid" extra, in two callback styles:
 * an OrderDetailCallback that gets the intent with a status and a code, and an ActionCallback
 * paired with OrderNavigator.onActivityResult. Most variants first save the id under
 * "app_order_info"/"order_id", which fetchStoredOrder reads back later. When the extras bundle
 * flags a new go-pick order that is already cached, they skip the network, answer from the cached
 * status and broadcast "action_order_grab_success". Otherwise OrderRepository fetches the detail;
 * a result counts only with errno 0 and a non-null mCurOrder.
 */
package app.orderflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.log.DriverLogger;
import app.driver.proxy.ActionCallback;
import app.order3.OrderCache;
import app.order3.OrderPersistence;
import app.order3.ServingOrderTracker;
import app.proxy.OrderNavigator;
import app.tracking2.SharedPrefs;
import com.didichuxing.driver.sdk.DriverApplication;
import com.didiglobal.driver.order.model.NOrderInfo;
import com.didiglobal.driver.order.model.OrderDetailResponse;
import com.didiglobal.driver.util.ViewTextUtils;
import com.garvidor.didi.tnet.NBaseResponse;
import driver.support.LoadingManager;
import order.serving2.OrderRepository;
import order.OrderDetailCallback;

/**
 * 订单详情网络拉取工具。
 * 支持 Intent + 回调模式（activity 导航）和 ActionCallback 模式（traceName 导航）。
 */
public final class OrderDetailFetcher {

    /**
     * Shared by every fetchStoredOrder call: true means the next failure may trigger one more
     * attempt. Each sequence leaves it back at true once it ends in success or in a reported
     * failure.
     */
    private static boolean retryEnabled = true;

    /**
     * 从 intent 提取订单 ID 并拉取详情，用于 activity 导航回调。
     */
    public static void fetchOrderFromIntent(final Intent intent, final orderdetail.OrderDetailCallback callback) {
        // A null intent or a blank id returns without calling the callback, so the caller gets no
        // result at all.
        final String orderId = intent == null ? null : intent.getStringExtra("params_oid");
        if (ViewTextUtils.isBlank(orderId)) {
            return;
        }
        // Stored before the request so that fetchStoredOrder can reload this order even if the
        // request fails.
        SharedPrefs.putString("app_order_info", "order_id", orderId);

        final Bundle bundle = intent.getBundleExtra("new_order_params_needed");
        // Only a bundle with params_gopick_new_order set enables the cache shortcut; with no
        // bundle or no flag the detail is always fetched.
        final boolean gopickNewOrder = bundle != null && bundle.getBoolean("params_gopick_new_order");
        NOrderInfo orderInfo = OrderCache.getInstance().getOrder(orderId);
        // Both parts are needed: a flagged order that is not yet cached is fetched, and its grab
        // broadcast is sent only after the fetch succeeds.
        if (gopickNewOrder && orderInfo != null) {
            sendOrderGrabBroadcast(orderId, bundle);
            if (callback != null) {
                // Code "200" marks success on both the cached and the fetched paths; failures
                // report status -1 and code "-1".
                callback.onResult(intent, orderInfo.mStatus, "200");
            }
        } else {
            OrderRepository.loadOrderDetail(orderId, new OrderDetailCallback<OrderDetailResponse>(orderId) {
                @Override
                public void onDetailReceived(OrderDetailResponse msg) {
                    if (msg != null && msg.getErrno() == 0 && msg.mCurOrder != null) {
                        if (gopickNewOrder) {
                            OrderDetailFetcher.notifyOrderGrabSuccess(msg.mCurOrder.mOrderId, bundle);
                        }
                        // The server's order id overwrites the requested one, so the callback and
                        // later readers of the intent see the order the server returned.
                        intent.putExtra("params_oid", msg.mCurOrder.mOrderId);
                        if (callback != null) {
                            callback.onResult(intent, msg.mCurOrder.mStatus, "200");
                        }
                        ServingOrderTracker.getInstance().logUpdateServingOrder(21, msg.mCurOrder);
                    } else if (callback != null) {
                        // A response with a non-zero errno or no current order is reported the
                        // same way as a network failure.
                        callback.onResult(intent, -1, "-1");
                    }
                }

                @Override
                public void onFailure(String errorMsg, NBaseResponse errObj) {
                    super.onFailure(errorMsg, errObj);
                    if (callback != null) {
                        callback.onResult(intent, -1, "-1");
                    }
                }
            });
        }
    }

    /**
     * 从 intent 提取订单 ID 并拉取详情，带额外参数，用于 activity 导航回调。
     */
    public static void fetchOrderFromIntentWithStats(final Intent intent, final boolean isFromH5TripList, final int intentdId, final orderdetail.OrderDetailCallback callback) {
        final String orderId = intent == null ? null : intent.getStringExtra("params_oid");
        if (ViewTextUtils.isBlank(orderId)) {
            return;
        }
        SharedPrefs.putString("app_order_info", "order_id", orderId);

        final Bundle bundle = intent.getBundleExtra("new_order_params_needed");
        final boolean gopickNewOrder = bundle != null && bundle.getBoolean("params_gopick_new_order");
        NOrderInfo orderInfo = OrderCache.getInstance().getOrder(orderId);
        if (gopickNewOrder && orderInfo != null) {
            // Unlike fetchOrderFromIntent, each branch reports a diagnostic line, and the request
            // callback also receives isFromH5TripList and intentdId.
            DriverLogger.getInstance().reportDiagnose("Order information exists in cache");
            sendOrderGrabBroadcast(orderId, bundle);
            if (callback != null) {
                callback.onResult(intent, orderInfo.mStatus, "200");
            }
        } else {
            DriverLogger.getInstance().reportDiagnose("Interface dOrderDetailV2 initiated request");
            OrderRepository.loadOrderDetail(orderId, new OrderDetailCallback<OrderDetailResponse>(orderId, isFromH5TripList, intentdId) {
                @Override
                public void onDetailReceived(OrderDetailResponse msg) {
                    if (msg != null && msg.getErrno() == 0 && msg.mCurOrder != null) {
                        if (gopickNewOrder) {
                            OrderDetailFetcher.notifyOrderGrabSuccess(msg.mCurOrder.mOrderId, bundle);
                        }
                        intent.putExtra("params_oid", msg.mCurOrder.mOrderId);
                        if (callback != null) {
                            callback.onResult(intent, msg.mCurOrder.mStatus, "200");
                        }
                        ServingOrderTracker.getInstance().logUpdateServingOrder(13, msg.mCurOrder);
                    } else if (callback != null) {
                        callback.onResult(intent, -1, "-1");
                    }
                }

                @Override
                public void onFailure(String errorMsg, NBaseResponse errObj) {
                    super.onFailure(errorMsg, errObj);
                    if (callback != null) {
                        callback.onResult(intent, -1, "-1");
                    }
                }
            });
        }
    }

    /**
     * 从 intent 提取订单 ID 并拉取详情，用于 ActionCallback 回调模式。
     */
    public static void fetchOrderForListener(final Intent intent, final ActionCallback listener) {
        final String orderId = intent == null ? null : intent.getStringExtra("params_oid");
        if (ViewTextUtils.isBlank(orderId)) {
            return;
        }
        SharedPrefs.putString("app_order_info", "order_id", orderId);

        final Bundle bundle = intent.getBundleExtra("new_order_params_needed");
        final boolean gopickNewOrder = bundle != null && bundle.getBoolean("params_gopick_new_order");
        NOrderInfo orderInfo = OrderCache.getInstance().getOrder(orderId);
        if (gopickNewOrder && orderInfo != null) {
            // The listener hears success before the broadcast and the navigation, so its work runs
            // ahead of OrderNavigator.
            if (listener != null) {
                listener.onSuccess();
            }
            sendOrderGrabBroadcast(orderId, bundle);
            OrderNavigator.getInstance().onActivityResult(orderInfo.mStatus, intent);
        } else {
            // The trace name is optional; with no bundle or no entry, null is passed to
            // loadOrderDetailWithId.
            String traceName = bundle != null ? bundle.getString("params_lambo_info_trace_name", null) : null;
            OrderRepository.loadOrderDetailWithId(orderId, traceName, new OrderDetailCallback<OrderDetailResponse>(orderId) {
                @Override
                public void onFailure(String errorMsg, NBaseResponse errObj) {
                    super.onFailure(errorMsg, errObj);
                    if (listener != null) {
                        listener.onFailure();
                    }
                }

                @Override
                public void onDetailReceived(OrderDetailResponse msg) {
                    if (msg != null && msg.getErrno() == 0 && msg.mCurOrder != null) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        if (gopickNewOrder) {
                            OrderDetailFetcher.notifyOrderGrabSuccess(msg.mCurOrder.mOrderId, bundle);
                        }
                        intent.putExtra("params_oid", msg.mCurOrder.mOrderId);
                        // Navigation uses the fetched status, and the intent already carries the
                        // server's order id.
                        OrderNavigator.getInstance().onActivityResult(msg.mCurOrder.mStatus, intent);
                        ServingOrderTracker.getInstance().logUpdateServingOrder(21, msg.mCurOrder);
                    } else if (listener != null) {
                        listener.onFailure();
                    }
                }
            });
        }
    }

    /**
     * 从 intent 提取订单 ID 并拉取详情，带 traceName 和 intentdId，用于 ActionCallback 回调模式。
     */
    public static void fetchOrderWithTraceName(final Intent intent, final boolean isFromH5TripList, final int intentdId, final ActionCallback listener) {
        final String orderId = intent == null ? null : intent.getStringExtra("params_oid");
        if (ViewTextUtils.isBlank(orderId)) {
            return;
        }
        SharedPrefs.putString("app_order_info", "order_id", orderId);

        final Bundle bundle = intent.getBundleExtra("new_order_params_needed");
        final boolean gopickNewOrder = bundle != null && bundle.getBoolean("params_gopick_new_order");
        final NOrderInfo orderInfo = OrderCache.getInstance().getOrder(orderId);
        if (gopickNewOrder && orderInfo != null) {
            DriverLogger.getInstance().reportDiagnose("Order information exists in cache");
            if (listener != null) {
                listener.onSuccess();
            }
            sendOrderGrabBroadcast(orderId, bundle);
            OrderNavigator.getInstance().onActivityResult(orderInfo.mStatus, intent);
        } else {
            // This variant logs its request with infoDefault, and it hands traceName to the detail
            // callback as well as to the request.
            DriverLogger.getInstance().infoDefault("Interface dOrderDetailV2 initiated request");
            String traceName = bundle != null ? bundle.getString("params_lambo_info_trace_name", null) : null;
            OrderRepository.loadOrderDetailWithId(orderId, traceName, new OrderDetailCallback<OrderDetailResponse>(orderId, isFromH5TripList, intentdId, traceName) {
                @Override
                public void onFailure(String errorMsg, NBaseResponse errObj) {
                    super.onFailure(errorMsg, errObj);
                    if (listener != null) {
                        listener.onFailure();
                    }
                }

                @Override
                public void onDetailReceived(OrderDetailResponse msg) {
                    if (msg != null && msg.getErrno() == 0 && msg.mCurOrder != null) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        if (gopickNewOrder) {
                            OrderDetailFetcher.notifyOrderGrabSuccess(msg.mCurOrder.mOrderId, bundle);
                        }
                        intent.putExtra("params_oid", msg.mCurOrder.mOrderId);
                        OrderNavigator.getInstance().onActivityResult(msg.mCurOrder.mStatus, intent);
                        ServingOrderTracker.getInstance().logUpdateServingOrder(13, msg.mCurOrder);
                    } else if (listener != null) {
                        listener.onFailure();
                    }
                }
            });
        }
    }

    /**
     * 从 intent 提取订单 ID 并拉取详情，H5 行程列表专用回调。
     */
    public static void fetchOrderForH5TripList(final Intent intent, final boolean isFromH5TripList, final ActionCallback listener) {
        // No id is saved to preferences here and there is no cache shortcut, so every call goes to
        // the network.
        final String orderId = intent == null ? null : intent.getStringExtra("params_oid");
        if (ViewTextUtils.isBlank(orderId)) {
            return;
        }
        final String finalOrderId = orderId;

        OrderRepository.loadOrderDetail(orderId, new OrderDetailCallback<OrderDetailResponse>(orderId, isFromH5TripList) {
            @Override
            public void onDetailReceived(OrderDetailResponse msg) {
                if (msg != null && msg.getErrno() == 0 && msg.mCurOrder != null) {
                    // The extras bundle is read only after a successful response, and the grab
                    // broadcast uses the requested id rather than the server's.
                    Bundle bundle = intent.getBundleExtra("new_order_params_needed");
                    boolean gopickNewOrder = bundle != null && bundle.getBoolean("params_gopick_new_order");
                    intent.putExtra("isFromH5TripList", isFromH5TripList);
                    if (gopickNewOrder) {
                        OrderDetailFetcher.notifyOrderGrabSuccess(finalOrderId, bundle);
                    }
                    // Here navigation happens before listener.onSuccess, and the intent gains an
                    // isFromH5TripList extra first.
                    OrderNavigator.getInstance().onActivityResult(msg.mCurOrder.mStatus, intent);
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    ServingOrderTracker.getInstance().logUpdateServingOrder(22, msg.mCurOrder);
                } else if (listener != null) {
                    listener.onFailure();
                }
            }

            @Override
            public void onFailure(String errorMsg, NBaseResponse errObj) {
                // The listener hears of the failure before the base handling runs, the reverse of
                // the order in the other variants.
                if (listener != null) {
                    listener.onFailure();
                }
                super.onFailure(errorMsg, errObj);
            }
        });
    }

    /**
     * 用本地保存的订单 ID 重新拉取订单详情，失败时重试一次。
     */
    public static void fetchStoredOrder(final Context context, final ActionCallback listener) {
        // Reads the id saved by the intent-based fetchers; with nothing saved, the method returns
        // without loading or calling the listener.
        final String orderId = SharedPrefs.getString("app_order_info", "order_id", "");
        if (ViewTextUtils.isBlank(orderId)) {
            return;
        }
        // The loading indicator is requested again on each attempt, including the retry.
        LoadingManager.getInstance().showForResource(context, false, 0);
        OrderRepository.loadOrderDetail(orderId, new OrderDetailCallback<OrderDetailResponse>(orderId) {
            @Override
            public void onDetailReceived(OrderDetailResponse msg) {
                if (msg == null || msg.getErrno() != 0 || msg.mCurOrder == null) {
                    // At most two attempts per sequence. Trace: a first bad response with
                    // retryEnabled true sets it false and calls fetchStoredOrder again; a second
                    // bad response sees false, resets it to true and reports onFailure.
                    if (OrderDetailFetcher.isRetryEnabled()) {
                        OrderDetailFetcher.retryEnabled = false;
                        OrderDetailFetcher.fetchStoredOrder(context, listener);
                    } else {
                        OrderDetailFetcher.retryEnabled = true;
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                } else {
                    // Only a valid response updates the current order and its cache entry.
                    OrderPersistence.getInstance().updateCurrentOrderAndCache(msg.mCurOrder);
                    ServingOrderTracker.getInstance().logUpdateServingOrder(20, msg.mCurOrder);
                    OrderDetailFetcher.retryEnabled = true;
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg, NBaseResponse errObj) {
                super.onFailure(errorMsg, errObj);
                // Network failures share the same single retry as bad responses, so one failure of
                // each kind also ends the sequence.
                if (OrderDetailFetcher.isRetryEnabled()) {
                    OrderDetailFetcher.retryEnabled = false;
                    OrderDetailFetcher.fetchStoredOrder(context, listener);
                } else {
                    OrderDetailFetcher.retryEnabled = true;
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            }
        });
    }

    /**
     * Sent asynchronously, unlike the status error broadcast; the extras bundle is forwarded so
     * receivers see the same new-order parameters.
     */
    private static void sendOrderGrabBroadcast(String orderId, Bundle bundle) {
        Intent intent = new Intent("action_order_grab_success");
        intent.putExtra("params_oid", orderId);
        intent.putExtra("new_order_params_needed", bundle);
        LocalBroadcastManager.getInstance(DriverApplication.getInstance().getApplication()).sendBroadcast(intent);
    }

    /**
     * Package-private entry point used from the anonymous callbacks; it only forwards to
     * sendOrderGrabBroadcast.
     */
    static void notifyOrderGrabSuccess(String orderId, Bundle bundle) {
        sendOrderGrabBroadcast(orderId, bundle);
    }

    static boolean isRetryEnabled() {
        return retryEnabled;
    }
}
