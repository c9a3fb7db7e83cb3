/*
 * Keeps a context and an option bundle until build wraps them in a Notification; receivers use it
 * to create notifications from broadcast extras.
 */
package com.norreno.localNotifications.notification;

import android.content.Context;
import android.os.Bundle;

public class Builder {
    private final Context context;
    private final Bundle options;

    public Builder(Context context, Bundle options) {
        this.context = context;
        this.options = options;
    }

    public Notification build() {
        return new Notification(context, options);
    }
}
