/*
 * Overrides onClear to run the base clearing behaviour first and then fire a "clear" event
 * carrying the notification.
 */
package com.norreno.localNotifications;

import com.norreno.localNotifications.notification.Notification;

public class ClearReceiver extends com.norreno.localNotifications.notification.ClearReceiver {
    @Override
    public void onClear(Notification notification) {
        super.onClear(notification);
        LocalNotification.fireEvent("clear", notification);
    }
}
