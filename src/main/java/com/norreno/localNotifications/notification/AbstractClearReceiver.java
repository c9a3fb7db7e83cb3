/*
 * Rebuilds a Notification from a dismissal broadcast's extras, which Notification.show sets to the
 * original options, and passes it to the subclass's onClear.
 */
package com.norreno.localNotifications.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class AbstractClearReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        onClear(new Builder(context, intent.getExtras()).build());
    }

    public abstract void onClear(Notification notification);
}
