// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout activity_sign_in (Activity form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.activity_sign_in

import android.app.Activity
import android.webkit.WebView
import com.teltenia.mcs.R

val Activity.webView: WebView
    get() = findViewById(R.id.webView)
