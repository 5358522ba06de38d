// Stand-in for the code-scanner library (com.budiyev.android.codescanner), written here: only the members the app calls.
package com.budiyev.android.codescanner;

import com.google.zxing.Result;

/**
 * Receives each decoded code.
 */
public interface DecodeCallback {
    void onDecoded(Result result);
}
