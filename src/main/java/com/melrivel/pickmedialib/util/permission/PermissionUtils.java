/*
 * Runs a runtime permission request from any point in an activity's life: it checks every
 * permission, and if any is missing it registers a one-off launcher on the activity's result
 * registry under a unique key, launches the system request, and unregisters inside the callback.
 * The result maps to exactly one of the two callback methods.
 */
package com.melrivel.pickmedialib.util.permission;

import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class PermissionUtils {

   public interface PermissionCallback {
      void onDenied();

      void onGranted();
   }

   /**
    * Calls onGranted at once when every permission is held. Otherwise shows the reason, asks the
    * system, and answers from its result, which comes back through the activity's result registry,
    * so the activity need not override anything.
    */
   public static void requestPermissions(ComponentActivity activity, String reason, PermissionCallback callback, String... permissions) {
      // Starting at true means an empty permissions array counts as granted.
      boolean granted = true;
      for (String permission : permissions) {
         // &= keeps one missing permission from being overwritten by a later granted one.
         granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
      }
      if (granted) {
         callback.onGranted();
         return;
      }
      Toast.makeText(activity, reason, Toast.LENGTH_LONG).show();
      // The lambda must reach the launcher that register returns, but is created before that value
      // exists; the AtomicReference serves only as a mutable holder for it.
      AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
      // System.nanoTime gives each call its own key, so repeated requests do not collide in the
      // registry; this form of register is tied to no lifecycle, so the callback unregisters it by
      // hand.
      launcher.set(activity.getActivityResultRegistry().register("permissions" + System.nanoTime(),
            new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
               launcher.get().unregister();
               // An empty map, as when the request is dismissed, and any single false both count
               // as denial.
               if (!result.isEmpty() && !result.containsValue(false)) {
                  callback.onGranted();
               } else {
                  callback.onDenied();
               }
            }));
      launcher.get().launch(permissions);
   }
}
