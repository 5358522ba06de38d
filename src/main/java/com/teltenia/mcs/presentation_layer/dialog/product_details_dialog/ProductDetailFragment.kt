/*
 * Shows a food product's details in a bottom sheet dialog and renders whatever the presenter
 * loads. getInstance packs the date, meal id, division id and product into one parcelable under
 * NAV_DATA, and providePresenter reads it back to build ProductDetailPresenter. onCreateDialog
 * builds the sheet, inflates the binding into it and routes the close button to the presenter. The
 * presenter then drives the view through onLoading, onLoaded and onError. setUiData spreads a
 * FoodItem over the name, image, weight, nutrition and description views, and each section hides
 * its own views when its value is missing.
 */
package com.teltenia.mcs.presentation_layer.dialog.product_details_dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.arellomobile.mvp.MvpAppCompatDialogFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodItem
import com.teltenia.mcs.data_layer.model.food.FoodItemPfc
import com.teltenia.mcs.databinding.ProductDetailsBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import kotlin.math.ceil

class ProductDetailFragment : MvpAppCompatDialogFragment(), ProductDetailView {

    /**
     * Assigned by the generated binder, which gets its instance from providePresenter, so it must
     * not be read before the framework binds it.
     */
    @InjectPresenter
    lateinit var presenter: ProductDetailPresenter

    /**
     * If the NAV_DATA argument is missing, the presenter gets null navigation data and starts no
     * request.
     */
    @ProvidePresenter
    fun providePresenter() = ProductDetailPresenter(arguments?.getParcelable(NAV_DATA))

    /**
     * Created in onCreateDialog and null until then, so every UI setter goes through binding? and
     * does nothing without it.
     */
    private var binding: ProductDetailsBinding? = null
    private var dialogView: View? = null

    companion object {
        /**
         * Fragment tag used by show(fm).
         */
        val TAG: String = ProductDetailFragment::class.java.name
        /**
         * Fraction of screen height used for the sheet; on a 2000-pixel-tall screen both max and
         * peek height become 1700 pixels.
         */
        private const val DIALOG_HEIGHT_IN_PERCENTS = 0.85
        private const val NAV_DATA = "NAV_DATA"

        fun getInstance(
            product: FoodItem,
            divisionId: String,
            date: String,
            mealId: String
        ) =
            ProductDetailFragment().apply {
                val args = Bundle()
                // Constructor order is date, mealId, divisionId, product, which differs from
                // getInstance's parameter order, so keep the positions matched when editing either
                // one.
                val navData = ProductDetailsNavigationData(
                    date,
                    mealId,
                    divisionId,
                    product
                )
                args.putParcelable(NAV_DATA, navData)
                this.arguments = args
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogRounded)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme passed here is read through the getTheme override below, which returns
        // R.style.BottomSheetDialog.
        return BottomSheetDialog(requireContext(), theme)
            .apply {
                // Expand the sheet to a fixed share of the screen height
                setOnShowListener { dialog ->
                    val bottomSheetDialog = dialog as BottomSheetDialog
                    // The Material sheet container is forced to MATCH_PARENT so it can grow up to
                    // maxHeight; the cast throws if the container is absent.
                    val layout: FrameLayout =
                        (bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout)
                            .also {
                                it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                    // Equal peek and max heights together with STATE_EXPANDED make the sheet open
                    // straight to the fixed height.
                    val behavior = BottomSheetBehavior.from(layout)
                    behavior.let {
                        it.state = BottomSheetBehavior.STATE_EXPANDED
                        it.maxHeight =
                            (Resources.getSystem().displayMetrics.heightPixels * DIALOG_HEIGHT_IN_PERCENTS).toInt()
                        it.peekHeight =
                            (Resources.getSystem().displayMetrics.heightPixels * DIALOG_HEIGHT_IN_PERCENTS).toInt()
                    }
                    // Asks for a new layout pass so the changed sheet parameters take effect once
                    // the dialog is shown.
                    view?.requestLayout()
                }
                // The content is set directly on the dialog, so the binding is inflated here
                // instead of in onCreateView.
                binding = ProductDetailsBinding.inflate(LayoutInflater.from(requireContext()))
                setContentView(binding!!.root)
                // Throws if the layout has no iBtnClose. Closing goes through the presenter, which
                // calls hide and that dismisses the dialog.
                findViewById<ImageButton>(R.id.iBtnClose)!!.let {
                    it.setOnClickListener { presenter.closeBtnPressed() }
                }
            }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // product is only set after a successful load, so this re-renders when the presenter
        // already holds a result, for example for a recreated view.
        presenter.product?.let {
            setUiData(it)
        }
    }

    private fun setUiData(product: FoodItem) {
        binding?.apply {
            textViewProductName.text = product.name
            App.photoManager.loadImage(
                config = LoadPhotoConfig(
                    url = product.image,
                    placeholder = R.drawable.product_detail_placeholder
                ),
                imageView = imgViewProductDetail
            )
            setWeight(product.weight)
            setCharacteristics(product.pfc)
            setDescription(product.description)
        }
    }

    private fun setWeight(weight: String?) {
        binding?.apply {
            // An empty weight still takes the text branch below but stays hidden, because
            // visibility checks for both null and empty.
            textViewProductGrams?.setVisibleOrGone(!weight.isNullOrEmpty())
            weight?.let {
                textViewProductGrams.text = getString(R.string.dish_weight_x, it)
            }
        }
    }

    private fun setCharacteristics(pfc: FoodItemPfc?) {
        // Uses plain let, not ?.let, so a null pfc also runs the block and sets all nine views to
        // INVISIBLE, keeping their layout space.
        pfc.let {
            val isEnabled: Boolean = it != null
            binding?.apply {
                textViewHundredGrams.setVisibleOrInvisible(isEnabled)
                textViewCalories.setVisibleOrInvisible(isEnabled)
                textViewCalLabel.setVisibleOrInvisible(isEnabled)
                textViewProteins.setVisibleOrInvisible(isEnabled)
                textViewProteinsLabel.setVisibleOrInvisible(isEnabled)
                textViewFat.setVisibleOrInvisible(isEnabled)
                textViewFatsLabel.setVisibleOrInvisible(isEnabled)
                textViewCarbohydrates.setVisibleOrInvisible(isEnabled)
                textViewCarbohydratesLabel.setVisibleOrInvisible(isEnabled)
                if (it != null) {
                    // Each value is rounded up, and a missing value shows as 0; for example, kkal
                    // 52.1 shows as 53.
                    textViewCalories.text =
                        ceil(it.kkal ?: 0.0).toInt().toString()
                    textViewProteins.text =
                        ceil(it.proteins ?: 0.0).toInt().toString()
                    textViewFat.text =
                        ceil(it.fats ?: 0.0).toInt().toString()
                    textViewCarbohydrates.text =
                        ceil(it.carbohydrate ?: 0.0).toInt().toString()
                }
            }
        }
    }

    private fun setDescription(description: String?) {
        // Unlike the nutrition views, the composition views use GONE, so a missing description
        // takes no space.
        val isEnabled = description.isNullOrEmpty().not()
        binding?.apply {
            textViewCompositionLabel.setVisibleOrGone(isEnabled)
            textViewProductDescription.setVisibleOrGone(isEnabled)
            description?.let {
                textViewProductDescription.text = it
            }
        }
    }

    fun show(fm: FragmentManager) {
        show(fm, TAG)
    }

    override fun showInfoDialog(
        status: InfoDialog.Status,
        title: String?,
        description: String?
    ) {
        InfoDialog(requireContext(), status, title, description).show()
    }

    override fun onLoading() {
        // The spinner is toggled between visible and INVISIBLE, so the layout does not shift while
        // loading.
        binding?.progressBar?.setVisibleOrInvisible(true)
    }

    override fun onLoaded(item: FoodItem) {
        binding?.progressBar?.setVisibleOrInvisible(false)
        setUiData(item)
    }

    override fun onError(err: ApiError?) {
        binding?.progressBar?.setVisibleOrInvisible(false)
        // An error without a display message only hides the spinner and shows nothing to the user.
        err?.displayMessage?.let {
            showInfoDialog(InfoDialog.Status.FAILED, it)
        }
    }

    override fun showMessage(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun hide() {
        dismiss()
    }

    override fun getTheme(): Int = R.style.BottomSheetDialog

    /**
     * These view callbacks are empty, so calls to them from the presenter have no effect in this
     * dialog.
     */
    override fun hideKeyboard() {}

    override fun openCustomTabsView(url: String) {}

    override fun openSignInScreen(url: String) {}

    override fun showKeyboard(viewId: Int) {}

}
