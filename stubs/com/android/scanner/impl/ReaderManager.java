// Stand-in for the PDA's scanner (a device).
package com.android.scanner.impl;

import android.content.Context;
import android.content.Intent;
import com.evvoto.ScanReceiver;

public class ReaderManager {
    private static final ReaderManager instance = new ReaderManager();
    private boolean active, enableScankey, decoding;
    private int outPutMode, endCharMode;

    public static ReaderManager getInstance() { return instance; }
    public boolean GetActive() { return active; }
    public void SetActive(boolean active) { this.active = active; }
    public boolean isEnableScankey() { return enableScankey; }
    public void setEnableScankey(boolean enableScankey) { this.enableScankey = enableScankey; }
    public int getOutPutMode() { return outPutMode; }
    public void setOutPutMode(int outPutMode) { this.outPutMode = outPutMode; }
    public int getEndCharMode() { return endCharMode; }
    public void setEndCharMode(int endCharMode) { this.endCharMode = endCharMode; }
    public void beginScanAndDeocde() { decoding = true; }
    public void stopScanAndDecode() { decoding = false; }

    public void pressScanKey(Context context, String code) {
        if (active && enableScankey && decoding && outPutMode == 2) {
            context.sendBroadcast(new Intent(ScanReceiver.ACTION).putExtra(ScanReceiver.EXTRA_CODE, code));
        }
    }
}
