/*
 * Static helpers that read package data and permissions for a Context. getAppVersion never throws,
 * and the permission checks choose the API by SDK level and return true only when the result is
 * PERMISSION_GRANTED.
 */
package io.bravovia.lib.state.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class ContextUtils {
  /**
   * Returns the app's version name, or an empty string if it cannot be read.
   */
  public static final String getAppVersion(Context context) {
    // Stays empty if the package manager, package info or version name is null, or if any
    // Exception, such as NameNotFoundException, is raised.
    String version = "";
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        if (packageInfo != null) {
          String versionName = packageInfo.versionName;
          if (versionName != null) {
            version = versionName;
          }
        }
      }
    } catch (Exception e) {
    }
    return version;
  }

  public static final boolean hasPermission(Context context, String permission) {
    // From API 23 the runtime check is used; earlier levels grant permissions at install, so the
    // package manager lookup suffices. 0 is PERMISSION_GRANTED, and a denial is -1.
    return (Build.VERSION.SDK_INT >= 23
                    ? context.checkSelfPermission(permission)
                    : context.getPackageManager().checkPermission(permission, context.getPackageName()))
            == 0;
  }

  public static final boolean hasLocationPermission(Context context) {
    // Either coarse or fine location is enough; fine is checked only when coarse is denied.
    return hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")
        || hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
  }
}
