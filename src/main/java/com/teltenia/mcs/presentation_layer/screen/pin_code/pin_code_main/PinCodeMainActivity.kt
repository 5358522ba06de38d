/*
 * Hosts the PIN code flow as an activity: getScreen packs the mode and optional push data into the
 * launch intent, and providePresenter reads them back to build the presenter, which then fills the
 * fragment container with the right screen. When the presenter reports a created or entered PIN,
 * the activity returns RESULT_OK to its caller and closes.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_main

import android.content.Intent
import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.web_sockets.PushMessageData
import com.teltenia.mcs.presentation_layer.base.BaseActivity
import com.teltenia.mcs.presentation_layer.screen.pin_code.PinCodeMode

class PinCodeMainActivity : BaseActivity(), PinCodeMainView {

    @InjectPresenter
    lateinit var presenter: PinCodeMainPresenter

    @ProvidePresenter
    fun providePresenter(): PinCodeMainPresenter {
        // getScreen always puts the mode extra, so this cast expects it to be there; the push data
        // may be null.
        val mode = intent?.getSerializableExtra(MODE) as PinCodeMode
        val pushMessageData = intent?.getParcelableExtra<PushMessageData>(PUSH_MESSAGE_DATA)

        return PinCodeMainPresenter(mode, pushMessageData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auth)
    }

    override fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    override fun getFragmentContainerId(): Int {
        return R.id.fragmentsContainer
    }

    companion object {
        private const val MODE = "mode"
        private const val PUSH_MESSAGE_DATA = "pushMessageData"

        fun getScreen(mode: PinCodeMode, pushMessageData: PushMessageData? = null): ActivityScreen =
            ActivityScreen {
                return@ActivityScreen Intent(it, PinCodeMainActivity::class.java).apply {
                    putExtra(MODE, mode)
                    putExtra(PUSH_MESSAGE_DATA, pushMessageData)
                }
            }
    }

}
