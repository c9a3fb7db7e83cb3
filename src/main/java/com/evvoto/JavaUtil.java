package com.evvoto;

import android.content.Context;

public class JavaUtil  {



  public static Boolean isServiceRunning (Context context, String ServiceName) {
      if ("".equals(ServiceName) ||ServiceName==null )
          return false;
      // Concatenation turns a null lookup result into the text "null" instead of throwing.
      String res = context.getSystemService(ServiceName) + "";
      if (res.isEmpty() || (!res.contains(ServiceName))) {
          return false;
      }
      return true;
  }

}
