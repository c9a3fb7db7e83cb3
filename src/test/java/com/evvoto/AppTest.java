/*
 * Robolectric tests that launch the app through its launcher activity and record every event sent
 * to JavaScript as a "name data" string. They cover module wiring, the running-service lookup, one
 * scan session, and notification trigger and dismiss. Each test calls launch, which creates a new
 * activity and context and attaches the recording listener to it.
 */
package com.evvoto;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.content.ComponentName;
import com.android.scanner.impl.ReaderManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.norreno.localNotifications.LocalNotification;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * JUnit makes a new test instance per test, so this list starts empty each time.
   */
  private final List<String> events = new ArrayList<>();

  private ReactApplicationContext launch() throws Exception {
    ReactApplicationContext context = Start.launch();
    context.listeners.add((event, data) -> events.add(event + " " + data));
    return context;
  }

  @Test
  public void launcherStartsTheAppWithItsModules() throws Exception {
    ReactApplicationContext context = launch();
    assertSame(context, MainActivity.getMainActivity().reactContext);
    // The expected order follows MainPackage's list.
    assertEquals(List.of(ReaderManagerApp.class, LocalNotification.class), context.modules.stream().map(Object::getClass).toList());
  }

  @Test
  public void isServiceRunningFindsOnlyRunningServices() throws Exception {
    launch();
    ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
    running.service = new ComponentName(Start.app, "com.evvoto.Sync");
    shadowOf(Start.app.getSystemService(ActivityManager.class)).setServices(List.of(running));
    // Both a null name and a name that is not running give false; only the exact class name set on
    // the shadow ActivityManager matches.
    assertFalse(JavaUtil.isServiceRunning(Start.app, null));
    assertTrue(JavaUtil.isServiceRunning(Start.app, "com.evvoto.Sync"));
    assertFalse(JavaUtil.isServiceRunning(Start.app, "account"));
  }

  @Test
  public void oneBeginYieldsOneCodeAndStopNone() throws Exception {
    ReaderManagerApp scanner = (ReaderManagerApp) launch().modules.get(0);
    ReaderManager reader = ReaderManager.getInstance();
    scanner.beginScanAndDeocde();
    // After begin, the reader must be active with the scan key enabled, output mode 2 and end-char
    // mode 3.
    assertTrue(reader.GetActive() && reader.isEnableScankey() && reader.getOutPutMode() == 2 && reader.getEndCharMode() == 3);
    reader.pressScanKey(Start.app, "A1");
    Start.idle();
    reader.pressScanKey(Start.app, "B2");
    scanner.beginScanAndDeocde();
    scanner.stopScanAndDecode();
    reader.pressScanKey(Start.app, "C3");
    Start.idle();
    // Only A1 is emitted. B2 is pressed after this begin has already produced one code, and C3 is
    // pressed after stop.
    assertEquals(List.of("pdaScanResult A1"), events);
  }

  @Test
  public void triggerShowsAndDismissClearsOnlyThatOne() throws Exception {
    launch();
    // Posts notification 1 and reads its title and text back from the extras of the shown
    // notification.
    Start.trigger("1:Title:Text");
    Notification first = Start.statusBar()[0].getNotification();
    assertEquals("Title Text", first.extras.get("android.title") + " " + first.extras.get("android.text"));
    Start.trigger("2:Other:More");
    first.deleteIntent.send();
    Start.idle();
    // The single clear event carries notification 1's option bundle as its data, printed through
    // the bundle's toString.
    assertEquals(List.of("clear Bundle[{id=1, text=Text, title=Title}]"), events);
    assertEquals(2, Start.statusBar()[0].getId());
    // Notification 2 is still shown, so dismissing one notification leaves the others alone.
    assertEquals(1, Start.statusBar().length);
  }
}
