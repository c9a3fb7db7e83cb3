/*
 * Test helpers that drive the app the way a device would. launch resolves and starts the package's
 * launcher activity; idle runs queued main-looper work such as broadcasts; trigger sends
 * notification options to TriggerReceiver; statusBar returns and prints the active notifications.
 * launch must run first, because it sets the shared app field that the other helpers use.
 */
package com.evvoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import com.android.scanner.impl.ReaderManager;
import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.norreno.localNotifications.notification.TriggerReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The example run by the README. */
@RunWith(RobolectricTestRunner.class)
public class Start {
  /**
   * Static so that AppTest and these helpers share it; launch sets it again on every call.
   */
  static Application app;

  static ReactApplicationContext launch() throws Exception {
    app = RuntimeEnvironment.getApplication();
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The activity class comes from the package's launch intent, so the test starts whatever
    // launcher activity the app declares.
    Class<Activity> activity = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    // setup runs the activity through onCreate, where ReactActivity fills reactContext, so the
    // context is ready when setup returns.
    return ((ReactActivity) Robolectric.buildActivity(activity, intent).setup().get()).reactContext;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  static void trigger(String note) {
    // note has the form "id:title:text"; for example, "2:Other:More" gives id 2, title Other and
    // text More. With fewer than three parts this throws ArrayIndexOutOfBoundsException, and an id
    // that is not a number throws NumberFormatException.
    String[] options = note.split(":");
    app.sendBroadcast(new Intent(app, TriggerReceiver.class).putExtra("id", Integer.parseInt(options[0]))
        .putExtra("title", options[1]).putExtra("text", options[2]));
    // Idling delivers the broadcast, so the notification is posted before trigger returns.
    idle();
  }

  static StatusBarNotification[] statusBar() {
    StatusBarNotification[] shown = app.getSystemService(NotificationManager.class).getActiveNotifications();
    for (StatusBarNotification each : shown) {
      System.out.println("Status bar: " + each.getNotification().extras.get("android.title") + ": " + each.getNotification().extras.get("android.text"));
    }
    return shown;
  }

  @Test
  public void run() throws Exception {
    ReaderManagerApp scanner = (ReaderManagerApp) launch().modules.get(0);
    System.out.println("Main activity: " + MainActivity.getMainActivity());
    // The comma-separated system properties codes and notes replace the default lists.
    for (String code : System.getProperty("codes", "A1,B2").split(",")) {
      // Each code gets its own begin, since one begin yields at most one code.
      scanner.beginScanAndDeocde();
      ReaderManager.getInstance().pressScanKey(app, code);
      idle();
    }
    scanner.stopScanAndDecode();
    for (String note : System.getProperty("notes", "1:Title:Text,2:Other:More").split(",")) {
      trigger(note);
    }
    for (StatusBarNotification shown : statusBar()) {
      // Sends each delete intent; the idle call below delivers them before the final count is
      // printed.
      shown.getNotification().deleteIntent.send();
    }
    idle();
    System.out.println(statusBar().length + " left in the status bar");
  }
}
