/*
 * Shows a short status screen after a pass read. onCreate reads an event-type name from the
 * launching intent and picks a success or failure look. setState turns that look into an icon,
 * texts and colours and hands them to initStatus, which applies them to the views. On success the
 * phone also vibrates for one second. Once a state is shown, a background thread waits two seconds
 * and then finishes the activity. If the intent has no event-type extra, the layout stays as
 * inflated and nothing closes it automatically.
 */
package com.teltenia.mcs.presentation_layer.screen.pass.dialog

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.UserPassState

/**
 * окошко отображения успешности чтения Пропуска
 */
class PassDialogActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog_pass)
        // State setup and the timed close both run only when this extra is present.
        if (intent.hasExtra("extra_hce_event_type")) {
            // If the extra's value is null, the name of UNCHECKED is used instead, so the failure
            // look is shown.
            val eventType = intent?.getStringExtra("extra_hce_event_type") ?: UserPassState.UNCHECKED.name
            // Only CHECKED gets the success look and vibration; every other value, VERIFICATION
            // included, falls to the failure look.
            when (UserPassState.valueOf(eventType)) {
                UserPassState.CHECKED -> {
                    setState(UserPassState.CHECKED)
                    makeOnSuccessVibration()
                }
                else -> setState(UserPassState.UNCHECKED)
            }
            // The 2000 ms wait runs off the main thread, so the status stays on screen until
            // close() is called.
            Thread {
                Thread.sleep(2000)
                close()
            }.start()
        }
    }

    /**
     * Ends the activity; the delayed thread started in onCreate is its caller.
     */
    fun close() {
        super.finish()
    }

    /**
     * VERIFICATION is the only state that hides the icon and shows the progress bar; any other
     * enum value returns without touching the views.
     */
    private fun setState(state: UserPassState) {
        when (state) {
            UserPassState.CHECKED -> initStatus(
                true,
                R.drawable.check_circle_blue,
                R.string.success_header,
                R.color.separatorBlackColor,
                R.string.success_hint,
                R.color.bgButtonRequiredColor
            )
            UserPassState.VERIFICATION -> initStatus(
                false,
                R.drawable.wifi_blue,
                R.string.wait_header,
                R.color.bgButtonRequiredColor,
                R.string.pass_validate_hint,
                R.color.bgButtonRequiredColor
            )
            UserPassState.UNCHECKED -> initStatus(
                true,
                R.drawable.close_circle_red,
                R.string.not_valid_header,
                R.color.separatorBlackColor,
                R.string.not_valid_hint,
                R.color.bgButtonRequiredColor
            )
            else -> return
        }
    }

    /**
     * isImgVisible sets the icon and the progress bar in opposite ways: true shows the icon and
     * makes the bar GONE, false makes the icon INVISIBLE (it keeps its space) and shows the bar.
     * Colour arguments are resource ids, resolved through ContextCompat.
     */
    private fun initStatus(
        isImgVisible: Boolean,
        img: Int, headerText: Int, headerColor: Int, hintText: Int, hintColor: Int
    ) {


        findViewById<ImageView>(R.id.ivStatus).apply {
            setImageResource(img)
            visibility = if (isImgVisible) View.VISIBLE else View.INVISIBLE
        }
        findViewById<TextView>(R.id.tvStatusHeader).apply {
            setText(headerText)
            setTextColor(ContextCompat.getColor(this.context, headerColor))
        }
        findViewById<TextView>(R.id.tvStatusHint).apply {
            setText(hintText)
            setTextColor(ContextCompat.getColor(context, hintColor))
        }
        findViewById<ProgressBar>(R.id.pbStatus).visibility = if (isImgVisible) View.GONE else View.VISIBLE
    }

    /**
     * On Android 12 (API S) and newer the default vibrator comes from VibratorManager; older
     * versions use the deprecated VIBRATOR_SERVICE. Devices without a vibrator are skipped; others
     * get one 1000 ms pulse at default amplitude.
     */
    private fun makeOnSuccessVibration() {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            (getSystemService(VIBRATOR_SERVICE) as Vibrator)
        }
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(1000, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }
}
