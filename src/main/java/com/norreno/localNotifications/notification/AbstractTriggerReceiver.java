/*
 * Turns a broadcast's extras into notification options, lets the subclass build the Notification
 * from a Builder, and then calls onTrigger.
 */
package com.norreno.localNotifications.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import java.util.Arrays;

public abstract class AbstractTriggerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Notification notification = buildNotification(new Builder(context, intent.getExtras()));
        // The check runs before onTrigger, so it sees the status bar as it was; for example,
        // triggering id 1 while id 1 is shown gives updated true.
        onTrigger(notification, Arrays.stream(context.getSystemService(NotificationManager.class).getActiveNotifications())
                .anyMatch(shown -> shown.getId() == notification.getId()));
    }

    public abstract void onTrigger(Notification notification, boolean updated);

    public abstract Notification buildNotification(Builder builder);
}
