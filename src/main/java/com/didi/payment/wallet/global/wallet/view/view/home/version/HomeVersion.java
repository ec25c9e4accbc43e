package com.didi.payment.wallet.global.wallet.view.view.home.version;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** A wallet home version whose page is the activity named pageClass. */
abstract class HomeVersion implements IVersion {

    private final String pageClass;

    HomeVersion(String pageClass) {
        this.pageClass = pageClass;
    }

    @Override
    public void call(Context context, int requestCode, String ext, String source) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, pageClass);
        intent.putExtra("ext", ext);
        intent.putExtra("pub_source", source);
        if (context instanceof Activity && requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
