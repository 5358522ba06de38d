/*
 * Shows the hardware malfunction screen. Once the view exists, it sets up the toolbar with a black
 * back icon, wires the scan button to the presenter and draws a QR code bitmap into the preview
 * image. Moxy builds the presenter through providePresenter and injects it into the presenter
 * field before the click listener can use it. getScreen wraps the fragment so Cicerone can
 * navigate to it.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.hardware

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.button.MaterialButton
import com.google.zxing.EncodeHintType
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import net.glxn.qrgen.android.QRCode

class HardwareMalfunctionFragment : BaseFragment(), HardwareMalfunctionView {

    @InjectPresenter
    lateinit var presenter: HardwareMalfunctionPresenter

    override fun getLayoutId(): Int?  = R.layout.fragment_hardware_malfunction

    @ProvidePresenter
    fun providePresenter(): HardwareMalfunctionPresenter = HardwareMalfunctionPresenter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)

        rootView.findViewById<MaterialButton>(R.id.scan_button).setOnClickListener {
            presenter.openScanQrcodeScreen()
        }
        initQRCode("QrCode preview")
    }

    private fun initQRCode(text: String) {
        // Renders the text into a 400×400 pixel bitmap with a quiet zone one module wide, in black
        // modules on a transparent background so the layout shows through.
        val bitmap = QRCode.from(text)
                .withSize(400, 400)
                .withHint(EncodeHintType.MARGIN, 1)
                .withColor(Color.BLACK, Color.TRANSPARENT).bitmap()
        rootView.findViewById<ImageView>(R.id.qrcode_preview).setImageBitmap(bitmap)
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    companion object {
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                /**
                 * The factory argument is ignored, so each call builds a new fragment with no
                 * arguments.
                 */
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return HardwareMalfunctionFragment()
                }
            }
        }
    }
}
