/*
 * Shows the notification when triggered, ignoring the updated flag, and builds notifications by
 * calling the given builder's build().
 */
package com.norreno.localNotifications.notification;

public class TriggerReceiver extends AbstractTriggerReceiver {
    @Override
    public void onTrigger(Notification notification, boolean updated) {
        notification.show();
    }

    @Override
    public Notification buildNotification(Builder builder) {
        return builder.build();
    }
}
