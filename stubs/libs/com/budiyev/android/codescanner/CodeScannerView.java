// Stand-in for the code-scanner library (com.budiyev.android.codescanner), written here: only the members the app calls.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The camera preview's place. The camera is a device, so the view is a plain FrameLayout and a
 * code is put in front of it through scan(text).
 */
public class CodeScannerView extends FrameLayout {

    private CodeScanner codeScanner;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    void setCodeScanner(CodeScanner scanner) {
        codeScanner = scanner;
    }

    /**
     * Shows the camera a code with this text. Returns whether the scanner decoded it: it does
     * while its preview runs.
     */
    public boolean scan(String text) {
        CodeScanner scanner = codeScanner;
        return scanner != null && scanner.onCodeRead(text);
    }
}
