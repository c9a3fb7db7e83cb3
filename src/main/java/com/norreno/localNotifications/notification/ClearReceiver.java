/*
 * Handles a cleared notification by calling its clear() method.
 */
package com.norreno.localNotifications.notification;

public class ClearReceiver extends AbstractClearReceiver {
    @Override
    public void onClear(Notification notification) {
        notification.clear();
    }
}
