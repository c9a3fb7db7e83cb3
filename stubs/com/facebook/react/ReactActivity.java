// Stand-in for React Native's ReactActivity.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

public abstract class ReactActivity extends Activity {
    public ReactApplicationContext reactContext;

    protected abstract String getMainComponentName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike React Native, which creates its context asynchronously, this stub builds the
        // context synchronously in onCreate.
        reactContext = new ReactApplicationContext();
        for (ReactPackage reactPackage : ((ReactApplication) getApplication()).getReactNativeHost().getPackages()) {
            reactContext.modules.addAll(reactPackage.createNativeModules(reactContext));
        }
        System.out.println("JS component " + getMainComponentName() + ", native modules " + reactContext.modules.stream().map(NativeModule::getName).toList());
    }
}
