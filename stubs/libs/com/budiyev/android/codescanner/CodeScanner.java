// Stand-in for the code-scanner library (com.budiyev.android.codescanner), written here: only the members the app calls.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

/**
 * Drives a CodeScannerView. There is no camera here: the text a scan would read is handed to the
 * view (CodeScannerView.scan) by whoever plays the camera, a test or the start. As the real
 * scanner does in its single-scan mode, a decode stops the preview, and startPreview() has to be
 * called again before the next code is taken.
 */
public class CodeScanner {

    private DecodeCallback decodeCallback;
    private boolean previewActive = false;

    public CodeScanner(Context context, CodeScannerView view) {
        view.setCodeScanner(this);
    }

    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewActive = true;
    }

    public void releaseResources() {
        previewActive = false;
    }

    /**
     * Takes the text of a code in front of the camera. It is decoded only while the preview runs;
     * returns whether it was.
     */
    boolean onCodeRead(String text) {
        if (!previewActive) return false;
        previewActive = false;
        DecodeCallback callback = decodeCallback;
        if (callback != null) {
            callback.onDecoded(new Result(text, text.getBytes(), null, BarcodeFormat.QR_CODE));
        }
        return true;
    }
}
