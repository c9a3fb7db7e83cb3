/*
 * Reports whether a service whose class name exactly matches the given string is among the
 * device's running services.
 */
package com.evvoto;

import android.app.ActivityManager;
import android.content.Context;

public class JavaUtil  {



  public static Boolean isServiceRunning (Context context, String serviceName) {
      // Empty or null names return false before any system query is made.
      if ("".equals(serviceName) ||serviceName==null )
          return false;
      for (ActivityManager.RunningServiceInfo info : context.getSystemService(ActivityManager.class).getRunningServices(Integer.MAX_VALUE))
          if (serviceName.equals(info.service.getClassName()))
              return true;
      return false;
  }

}
