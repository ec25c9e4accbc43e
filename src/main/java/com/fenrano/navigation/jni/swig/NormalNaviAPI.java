/*
 * Wraps a native navigation API built from user info and navi options. It keeps its own pointer
 * while BaseNaviAPI holds the pointer converted by the upcast call.
 */
package com.fenrano.navigation.jni.swig;

public class NormalNaviAPI extends BaseNaviAPI {
    private transient long swigCPtr;

    protected NormalNaviAPI(long cPtr, boolean cMemoryOwn) {
        // The base class needs the pointer converted to its own type, which
        // NormalNaviAPI_SWIGUpcast supplies before this class stores the original.
        super(NaviBusinessJNI.NormalNaviAPI_SWIGUpcast(cPtr), cMemoryOwn);
        this.swigCPtr = cPtr;
    }

    @Override
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                NaviBusinessJNI.delete_NormalNaviAPI(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
        // After an owning delete the inherited flag is already false here, so it no longer marks
        // ownership when the base class runs.
        super.delete();
    }

    public NormalNaviAPI(UserInfo _user_info, NaviOption _navi_option) {
        this(NaviBusinessJNI.new_NormalNaviAPI(UserInfo.getCPtr(_user_info), _user_info, NaviOption.getCPtr(_navi_option), _navi_option), true);
    }

    protected static long getCPtr(NormalNaviAPI obj) {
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
