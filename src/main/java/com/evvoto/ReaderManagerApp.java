/*
 * Exposes a barcode reader to React Native JavaScript as the module "ReaderManagerApp". The
 * constructor stores the React context and reader in static fields, so the static sendMsg works
 * only after a module instance has been constructed. Starting a scan first puts the reader into a
 * fixed configuration. Each result passed to sendMsg is emitted as a "pdaScanResult" event, and
 * then scanning is stopped.
 */
package com.evvoto;

import com.android.scanner.impl.ReaderManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class ReaderManagerApp extends ReactContextBaseJavaModule  {

    private static ReactApplicationContext reactContext;
    public static ReaderManager mReaderManager;

    public ReaderManagerApp(ReactApplicationContext context) {
        super(context);
        reactContext = context;
        mReaderManager=ReaderManager.getInstance();
    }

    /**
     * Changes a setting only when it differs from the required value: active, scan key enabled,
     * output mode 2 and end-char mode 3.
     */
    private void initScanner()
    {
        if(!mReaderManager.GetActive())
        {
            mReaderManager.SetActive(true);
        }
        if(!mReaderManager.isEnableScankey())
        {
            mReaderManager.setEnableScankey(true);
        }

        if(mReaderManager.getOutPutMode()!=2)
        {
            mReaderManager.setOutPutMode(2);
        }

        if(mReaderManager.getEndCharMode()!=3)
        {
            mReaderManager.setEndCharMode(3);
        }
    }
    public static void sendMsg(String msg) {
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("pdaScanResult", msg);
        mReaderManager.stopScanAndDecode();
    }

    @ReactMethod
    public void beginScanAndDeocde()
    {
        initScanner();
        mReaderManager.beginScanAndDeocde();
    }
    @ReactMethod
    public void stopScanAndDecode(){
        mReaderManager.stopScanAndDecode();
    }


    @Override
    public String getName() {
        return "ReaderManagerApp";
    }
}
