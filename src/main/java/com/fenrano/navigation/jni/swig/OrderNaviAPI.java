/*
 * Wraps a native order navigation API created from user, order and navi option objects. It keeps
 * the derived pointer itself and gives BaseNaviAPI the pointer converted by
 * OrderNaviAPI_SWIGUpcast.
 */
package com.fenrano.navigation.jni.swig;

public class OrderNaviAPI extends BaseNaviAPI {
    private transient long swigCPtr;

    protected OrderNaviAPI(long cPtr, boolean cMemoryOwn) {
        super(NaviBusinessJNI.OrderNaviAPI_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    @Override
    public synchronized void delete() {
        // Frees through the derived pointer first and clears the inherited ownership flag. It then
        // calls super.delete() with that flag already false.
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NaviBusinessJNI.delete_OrderNaviAPI(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        super.delete();
    }

    public OrderNaviAPI(UserInfo _user_info, OrderInfo _order_info, NaviOption _navi_option) {
        this(NaviBusinessJNI.new_OrderNaviAPI(UserInfo.getCPtr(_user_info), _user_info, OrderInfo.getCPtr(_order_info), _order_info, NaviOption.getCPtr(_navi_option), _navi_option), true);
    }

    protected static long getCPtr(OrderNaviAPI obj) {
        if (obj ==
                null) {
            return 0;
        }
        return obj.swigCPtr;
    }

    @Override
    protected void finalize() {
        delete();
    }
}
