// Stand-in for React Native's ReactApplicationContext.
package com.facebook.react.bridge;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class ReactApplicationContext {
    public final List<NativeModule> modules = new ArrayList<>();
    public final List<BiConsumer<String, Object>> listeners = new ArrayList<>();

    /**
     * Returns a local emitter for any class; React Native proxies these calls into JavaScript.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast((RCTDeviceEventEmitter) (eventName, data) -> {
            System.out.println("JS event " + eventName + ": " + data);
            listeners.forEach(listener -> listener.accept(eventName, data));
        });
    }
}
