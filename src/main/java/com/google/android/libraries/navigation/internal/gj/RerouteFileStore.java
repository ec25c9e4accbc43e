/*
 * Resolves the rerouting directory inside the app's private files directory. The fixed DISABLED
 * instance id has the label "disabled", so the path is <filesDir>/users/rerouting/disabled.
 */
package com.google.android.libraries.navigation.internal.gj;

import android.content.Context;

import com.google.android.libraries.navigation.internal.abn.Settings;
import com.google.android.libraries.navigation.internal.gk.OfflineInstanceId;
import com.google.android.libraries.navigation.internal.jm.ToastManager;

import java.io.File;

public class RerouteFileStore {
   private static final String USERS_PATH = "users" + File.separator;
   private final Context context;

   public RerouteFileStore(Context context, ToastManager toastManager, Settings settings){
      this.context = context;
   }

   public final File getReroutingDir(){
      return new File(new File(this.context.getFilesDir(), USERS_PATH + "rerouting"), OfflineInstanceId.DISABLED.toProto().label);
   }
}
