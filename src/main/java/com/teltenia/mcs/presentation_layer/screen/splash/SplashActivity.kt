/*
 * Splash screen that decides from its launching intent how to start, then carries out the
 * presenter's requests for the authorization button, progress, messages and a release-notes
 * prompt. getScreen and getIntent store an optional authorization code and push data as extras.
 * providePresenter combines those extras with the intent's data URI to build SplashPresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.teltenia.mcs.BuildConfig
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ReleaseNotes
import com.teltenia.mcs.data_layer.model.web_sockets.PushMessageData
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseActivity
import com.teltenia.mcs.presentation_layer.dialog.SingleChoiceDialog
import com.teltenia.mcs.presentation_layer.routing.IntentScreen

import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : BaseActivity(), SplashView {

    companion object {
        private const val AUTH_CODE = "authCode"
        private const val PUSH_MESSAGE_DATA = "pushMessageData"

        /**
         * An intent built here has no data URI, so when both arguments are null the presenter
         * starts in Simple mode.
         */
        fun getScreen(authorizationCode: String? = null, pushMessageData: PushMessageData? = null) =
            ActivityScreen { context ->
                getIntent(context, authorizationCode, pushMessageData)
            }

        fun getIntent(context: Context, authorizationCode: String? = null, pushMessageData: PushMessageData? = null) =
                Intent(context, SplashActivity::class.java)
                    .putExtra(AUTH_CODE, authorizationCode)
                    .putExtra(PUSH_MESSAGE_DATA, pushMessageData)
    }

    @InjectPresenter
    lateinit var presenter: SplashPresenter

    // The binder calls this instead of a no-argument constructor. The start mode comes from the
    // data URI or the code extra, and the push data from its own extra. The last argument is
    // whether customTabsIntent can be resolved.
    @ProvidePresenter
    fun providePresenter(): SplashPresenter = SplashPresenter(
            getSplashStartModeFromUri(intent?.data, intent.getStringExtra(AUTH_CODE)),
            intent?.getParcelableExtra(PUSH_MESSAGE_DATA),
            isIntentCanBeResolved(customTabsIntent)
    )

    override fun getFragmentContainerId() = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        authorizationButton.setOnClickListener {
            presenter.onAuthorizationButtonClicked()
        }

        showBuildType()

        // This hands the presenter push data read through PushMessageData's helper. It runs each
        // time the activity is created, in addition to the extra already passed at construction.
        val pushMessageData = PushMessageData.getPushMessageDataFromIntent(intent)
        presenter.setPushMessageData(pushMessageData)
    }

    private fun showBuildType() {
        // The build type label is shown only when BuildConfig.IS_PRODUCTIVE is false.
        buildTypeTextView.visibility = if (!BuildConfig.IS_PRODUCTIVE) View.VISIBLE else View.GONE
    }

    override fun setAuthorizationButtonVisible(isVisible: Boolean) {
        authorizationButton.setVisibleOrGone(isVisible)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // While progress is shown the button stays disabled, so it cannot be clicked again. Hiding
        // progress enables it again and restores the authorization text.
        if (isVisible) {
            authorizationButton.isEnabled = false
            authorizationButton.showProgress {
                progressColorRes = R.color.colorPrimary
            }
        } else {
            authorizationButton.isEnabled = true
            authorizationButton.hideProgress(R.string.authorization)
        }
    }

    override fun showMessage(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showReleaseNotes(releaseNotes: ReleaseNotes) {
        packageManager.getPackageInfo(packageName, 0).also { packageInfo ->
            if (packageInfo.longVersionCode < (releaseNotes.buildNumber ?: 0))
                SingleChoiceDialog(
                    context = this,
                    titleRes = R.string.release_notes_description,
                    values = listOf(getString(R.string.release_notes_now), getString(R.string.release_notes_later)),
                    callback = { position ->
                        if (position == 0) {
                            IntentScreen.browserIntent(
                                    Uri.parse("https://app-downloads.example"),
                                    getString(R.string.download_new_version)
                            ).also { intent -> startActivity(intent) }
                        }
                    }
                ).show()
        }
    }

    // When a URI is present its code is used, otherwise the code passed in the extras
    private fun getSplashStartModeFromUri(uri: Uri?, codeFromBundle: String?): SplashStartMode {
        // For example, a URI with code=xyz gives LoginWithCode("xyz"), and a URI or extra without
        // a non-empty code gives Logout. When neither is present the result is Simple.
        if (uri == null && codeFromBundle == null)
            return SplashStartMode.Simple()
        val code = if (uri != null) uri.getQueryParameter("code") ?: "" else codeFromBundle ?: ""
        return if (code.isNotEmpty())
            SplashStartMode.LoginWithCode(code)
        else
            SplashStartMode.Logout()
    }
}
