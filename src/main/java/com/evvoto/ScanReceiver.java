/*
 * Passes the scanned code from a broadcast's "code" extra to ReaderManagerApp.sendMsg; if the
 * broadcast has no such extra, the value passed is null.
 */
package com.evvoto;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScanReceiver extends BroadcastReceiver {
  public static final String ACTION = "com.evvoto.SCAN_RESULT";
  public static final String EXTRA_CODE = "code";

  @Override
  public void onReceive(Context context, Intent intent) {
    ReaderManagerApp.sendMsg(intent.getStringExtra(EXTRA_CODE));
  }
}
