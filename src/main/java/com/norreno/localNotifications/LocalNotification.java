/*
 * Sends notification events from Android receivers to JavaScript. The constructor stores its React
 * context in a static field, and fireEvent emits the given event name with the notification's
 * option bundle as data. That field holds the context of the most recent module, so a module must
 * exist before any event fires.
 */
package com.norreno.localNotifications;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.norreno.localNotifications.notification.Notification;

public class LocalNotification extends ReactContextBaseJavaModule {

    private static ReactApplicationContext reactContext;

    public LocalNotification(ReactApplicationContext context) {
        super(context);
        reactContext = context;
    }

    public static void fireEvent(String event, Notification notification) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(event, notification.getOptions());
    }

    @Override
    public String getName() {
        return "LocalNotification";
    }
}
