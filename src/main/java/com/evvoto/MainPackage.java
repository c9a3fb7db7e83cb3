/*
 * Creates the native modules for a React context in a fixed order, ReaderManagerApp then
 * LocalNotification; the tests fetch ReaderManagerApp by index 0, so this order matters.
 */
package com.evvoto;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.norreno.localNotifications.LocalNotification;
import java.util.List;

public class MainPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return List.of(new ReaderManagerApp(reactContext), new LocalNotification(reactContext));
  }
}
