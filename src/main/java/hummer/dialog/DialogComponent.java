/*
 * Connects script calls to a native Dialog. b creates one Dialog per script object, e maps a
 * method name and an untyped argument array onto that dialog, and getName returns "Dialog". Each
 * branch reads an argument only if the array is long enough and the element is non-null, otherwise
 * it uses 0, false or null. e returns null on every path, including unknown names, so no call
 * hands a value back.
 */
package hummer.dialog;

import com.didi.hummer.component.dialog.Dialog;
import com.didi.hummer.render.component.view.HMBase;
import com.didi.hummer.render.component.view.c_2;

import app.jsbridge.JsEngine;
import app.jsbridge.JsEngineHost;

public class DialogComponent extends c_2<Dialog> {
    @Override // com.didi.hummer.render.component.view.c_2
    protected Dialog b(JsEngine jsEngine, Object[] objArr) {
        return new Dialog(a.h());
    }

    @Override // com.didi.hummer.render.component.view.c_2
    protected Object e(Dialog dialog, String str, Object[] objArr) {
        boolean cancelable;
        boolean lowLayer = false;
        switch (str) {
            case "custom": {
                // Any Number is narrowed with longValue, so 7.9 becomes 7; the long goes to b.c
                // and its result is cast to HMBase.
                long longValue = objArr.length > 0 && objArr[0] != null ? ((Number) objArr[0]).longValue() : 0;
                dialog.custom((HMBase) b.c(longValue));
                break;
            }
            case "loading":
                dialog.loading(objArr.length > 0 && objArr[0] != null ? String.valueOf(objArr[0]) : null);
                break;
            case "setCancelable":
                if (objArr.length > 0 && objArr[0] != null) {
                    cancelable = ((Boolean) objArr[0]).booleanValue();
                } else {
                    cancelable = false;
                }
                // Both flags are written straight to public fields. A missing or null argument
                // sets false, and a non-Boolean one throws ClassCastException.
                dialog.cancelable = cancelable;
                break;
            case "setLowLayer":
                if (objArr.length > 0 && objArr[0] != null) {
                    lowLayer = ((Boolean) objArr[0]).booleanValue();
                }
                dialog.lowLayer = lowLayer;
                break;
            case "confirm":
                // Four strings then two callbacks are taken by position, so a call with two
                // arguments leaves the last four parameters null.
                dialog.confirm(objArr.length > 0 && objArr[0] != null ? String.valueOf(objArr[0]) : null, objArr.length > 1 && objArr[1] != null ? String.valueOf(objArr[1]) : null, objArr.length > 2 && objArr[2] != null ? String.valueOf(objArr[2]) : null, objArr.length > 3 && objArr[3] != null ? String.valueOf(objArr[3]) : null, objArr.length > 4 && objArr[4] != null ? (JsEngineHost) objArr[4] : null, objArr.length > 5 && objArr[5] != null ? (JsEngineHost) objArr[5] : null);
                break;
            case "alert":
                dialog.alert(objArr.length > 0 && objArr[0] != null ? String.valueOf(objArr[0]) : null, objArr.length > 1 && objArr[1] != null ? String.valueOf(objArr[1]) : null, objArr.length > 2 && objArr[2] != null ? (JsEngineHost) objArr[2] : null);
                break;
            case "dismiss":
                dialog.dismiss();
                break;
            default:
                break;
        }
        return null;
    }

    @Override // com.didi.hummer.render.component.view.c_2
    public String getName() {
        return "Dialog";
    }
}
