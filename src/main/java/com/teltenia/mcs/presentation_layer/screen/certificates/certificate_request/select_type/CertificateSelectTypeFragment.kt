/*
 * Shows the certificate categories that the presenter loads, with one CategoryViewField per
 * category, and keeps a single type selected across all of them. The fragment passes user actions
 * to the presenter: the select button, a field asking for its types, and each type choice. The
 * presenter answers through the view interface by enabling the button, opening dialogs or filling
 * the error text.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.select_type

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateGroupModel
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.select_type.view_fields.CategoryViewField

class CertificateSelectTypeFragment : BaseFragment(), CertificateSelectTypeView {

    @InjectPresenter
    lateinit var presenter: CertificateSelectTypePresenter

    /**
     * Holds every field that showCategories creates, so that picking a type in one category can
     * clear the selection in all the others.
     */
    private val categoriesViewFields: MutableList<CategoryViewField> = mutableListOf()

    override fun getLayoutId(): Int? = R.layout.inc_certificates_select_type
    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView.findViewById<Button>(R.id.btn_select)
            .setOnClickListener { presenter.onSelectTypeButtonClick() }
    }

    override fun setSelectTypeButtonEnabled(isEnabled: Boolean) {
        rootView.findViewById<Button>(R.id.btn_select).isEnabled = isEnabled
    }

    override fun showCategories(categories: List<CertificateGroupModel>) {
        categories.forEach {
            // A field with no types yet asks the presenter to load them, but only when its
            // category has a code.
            CategoryViewField(requireContext(), rootView.findViewById<LinearLayout>(R.id.buttonsLayout), it)
                .also { viewField -> viewField.emptyTypesListCallback = { it.code?.let { code -> presenter.loadTypesToCategory(viewField, code) } } }
                .also { viewField ->
                    viewField.onTypeSelectCallback = { type ->
                        if (type != null || it == presenter.selectedCategory) {
                            // Runs only when a type was picked, or when the null comes from the
                            // selected category; a null from any other category is ignored.
                            // Example: picking T in A sets selectedType to T, enables the button
                            // and clears B and C; a later null from A disables it again.
                            presenter.selectedType = type
                            presenter.selectedCategory = it

                            categoriesViewFields.forEach { otherFields ->
                                if (otherFields != viewField) otherFields.clearSelected()
                            }
                        }
                    }
                }
                .also { viewField -> categoriesViewFields.add(viewField) }
        }
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(requireContext(), status, title, message).show()
    }

    override fun showError(message: String) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = message
    }

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    companion object {
        /**
         * Each access builds a new FragmentScreen whose factory creates a fresh fragment.
         */
        val screen: FragmentScreen
            get() = FragmentScreen { CertificateSelectTypeFragment() }
    }
}
