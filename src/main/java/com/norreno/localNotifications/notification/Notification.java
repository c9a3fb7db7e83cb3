/*
 * Wraps an option bundle (id, title, text) and posts or cancels a status-bar notification from it.
 * The bundle's "id" serves as both the notification id and the delete intent's request code.
 */
package com.norreno.localNotifications.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Notification {
    private final Context context;
    private final Bundle options;

    Notification(Context context, Bundle options) {
        this.context = context;
        this.options = options;
    }

    public int getId() {
        // A bundle without "id" gives 0.
        return options.getInt("id");
    }

    public Bundle getOptions() {
        return options;
    }

    public void show() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Creating a channel that already exists changes nothing, and the builder below refers to
        // this channel by the id "local".
        manager.createNotificationChannel(new NotificationChannel("local", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        // The full options travel with the dismissal, so the clear event carries the same bundle
        // that was shown.
        Intent clear = new Intent(context, com.norreno.localNotifications.ClearReceiver.class).putExtras(options);
        manager.notify(getId(), new android.app.Notification.Builder(context, "local")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(options.getString("title"))
                .setContentText(options.getString("text"))
                .setDeleteIntent(PendingIntent.getBroadcast(context, getId(), clear, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build());
    }

    public void clear() {
        context.getSystemService(NotificationManager.class).cancel(getId());
    }
}
