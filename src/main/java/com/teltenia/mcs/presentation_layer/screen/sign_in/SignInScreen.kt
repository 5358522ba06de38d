/*
 * Builds the Cicerone intent for SignInActivity and stores the sign-in address, null included,
 * under the extra key the activity reads.
 */
package com.teltenia.mcs.presentation_layer.screen.sign_in

import android.content.Context
import android.content.Intent

import com.github.terrakok.cicerone.androidx.ActivityScreen

class SignInScreen(private val authUrl: String?) : ActivityScreen {
    override fun createIntent(context: Context): Intent {
        return Intent(context, SignInActivity::class.java).apply {
            putExtra(SignInActivity.AUTH_URL, authUrl)
        }
    }
}
