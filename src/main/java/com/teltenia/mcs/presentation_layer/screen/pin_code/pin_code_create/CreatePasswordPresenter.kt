/*
 * Runs two-step PIN creation: the user types a four-digit code, then types it again to confirm.
 * Each change updates the check boxes. Reaching four digits locks input, and after a short delay
 * the presenter either moves to the confirm step, saves the PIN and replaces the screen, or
 * restarts from the first step on a mismatch. isFirstCode picks which field stores the input, and
 * it is changed only through setFirstCode so the title and info text match the step.
 */
package com.teltenia.mcs.presentation_layer.screen.pin_code.pin_code_create

import android.os.Handler
import android.os.Looper
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.pin_code.PinCodeMode
import com.teltenia.mcs.presentation_layer.screen.pin_code.touch_id_create_info.TouchIdCreateInfoFragment

@InjectViewState
class CreatePasswordPresenter(
    private val mode: PinCodeMode,
    private val callback: (() -> Unit)?
) : BaseFragmentPresenter<CreatePasswordView>() {

    private var isFirstCode = false
    private var password = ""
    private var confirmedPassword = ""
    private val handler = Handler(Looper.getMainLooper())

    init {
        setFirstCode(true)
        viewState.showKeyboard()
    }

    private fun setFirstCode(isFirstCode: Boolean) {
        if (isFirstCode) {
            viewState.setTitleResource(R.string.create_password)
            viewState.setTextResource(R.string.create_password_info)
        } else {
            viewState.setTitleResource(R.string.confirm_password)
            viewState.setTextResource(R.string.confirm_password_info)
        }
        this.isFirstCode = isFirstCode
    }

    fun onPasswordChanged(password: String) {
        if(isFirstCode) this.password = password
        else this.confirmedPassword = password
        viewState.updatePasswordView(password)
        if(password.length == PASSWORD_LENGTH) checkPassword()
    }

    private fun checkPassword() {
        viewState.setInputEnabled(false)
        // The fourth filled box stays shown for 300 ms before the input is cleared or the screen
        // changes.
        handler.postDelayed({
            if(isFirstCode) {
                setFirstCode(false)
                viewState.clearInputText()
                viewState.setInputEnabled(true)
                viewState.showKeyboard()
            } else {
                // Example: 1234 then 1243 differ, so both stored codes are wiped and entry
                // restarts at the first step.
                if(password == confirmedPassword) savePinCode(password)
                else {
                    clear()
                    viewState.setInputEnabled(true)
                    viewState.clearInputText()
                    viewState.showKeyboard()
                }
            }
        }, HANDLER_DELAY)

    }

    private fun clear() {
        setFirstCode(true)
        password = ""
        confirmedPassword = ""
    }

    private fun savePinCode(pinCode: String) {
        userManager.setPinCode(pinCode)
        userManager.isPinCodeEnabled = true
        // Mode and callback are passed on to the next screen, which takes this one's place.
        router.replaceScreen(TouchIdCreateInfoFragment.getScreen(mode, callback))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending delayed check so it cannot run after the presenter is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        private const val HANDLER_DELAY = 300L
        private const val PASSWORD_LENGTH = 4
    }
}
