/*
 * Loads the certificate groups once, when the first view attaches, and loads a group's types when
 * a CategoryViewField asks for them. Both requests go through threadWrapper and addDisposable.
 * Group errors fill the error layout, while type errors open a failure dialog. The fragment writes
 * the user's choice into selectedCategory and selectedType, and the setter of selectedType drives
 * the select button.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.select_type

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateGroupModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateKindModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiError
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog
import com.teltenia.mcs.presentation_layer.events.EventsHub
import com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.select_type.view_fields.CategoryViewField

@InjectViewState
class CertificateSelectTypePresenter : BasePresenter<CertificateSelectTypeView>() {

    var selectedCategory: CertificateGroupModel? = null
    var selectedType: CertificateKindModel? = null
        set(value) {
            field = value
            // A non-null type enables the select button and null disables it, so the button can be
            // used only while a type is chosen.
            viewState.setSelectTypeButtonEnabled(value != null)
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        loadCategories()
    }

    fun onSelectTypeButtonClick() {
        // The forward event is published first, then the chosen type as a separate event.
        EventsHub.publish("onForwardToCreateScreen")
        EventsHub.publish("onTypeSelect", selectedType)
    }

    fun loadTypesToCategory(viewField: CategoryViewField, categoryCode: String) {
        this@CertificateSelectTypePresenter.addDisposable(
            this@CertificateSelectTypePresenter.threadWrapper { this@CertificateSelectTypePresenter.certificatesManager.getTypesByGroupCode(categoryCode) }
                .subscribe({
                    if (it.isSuccessful && !it.value.isNullOrEmpty()) viewField.types = it.value as MutableList<CertificateKindModel>
                    else {
                        // Prefers the extended error's description, then the error's
                        // displayMessage, then the fallback text; a successful but empty list that
                        // carries no error therefore shows the fallback.
                        val errorMessage = (if (it.error is ApiError.AppExtendedError) (it.error as ApiError.AppExtendedError).description else it.error?.displayMessage)
                            ?: getString(R.string.certificates_types_list_is_empty_error)

                        viewState.showInfoDialog(InfoDialog.Status.FAILED, message = errorMessage)
                    }
                }, {
                    viewState.showInfoDialog(InfoDialog.Status.FAILED, message = it.localizedMessage ?: getString(R.string.certificates_types_list_is_empty_error))

                })
        )


    }

    private fun loadCategories() {
        addDisposable(
            threadWrapper { certificatesManager.getGroups() }
                .doOnSubscribe {
                    // Hides any earlier error and shows progress before the request starts;
                    // doAfterTerminate hides progress after either outcome.
                    with(viewState) {
                        setErrorVisibility(false)
                        setProgressVisibility(true)
                    }
                }.doAfterTerminate { viewState.setProgressVisibility(false) }
                .subscribe({ response ->
                    if (response.isSuccessful && response.value != null) viewState.showCategories(response.value!!)
                    else {
                        (if (response.error is ApiError.AppExtendedError) (response.error as ApiError.AppExtendedError).description else response.error?.displayMessage)
                            .let { if (it.isNullOrEmpty() || it == "null") getString(R.string.certificates_groups_load_error) else it }
                            .also { viewState.showError(it) }

                        // The message above falls back to the groups load error when it is null,
                        // empty or the literal text "null"; in every case the error layout is then
                        // shown.
                        viewState.setErrorVisibility(true)
                    }
                }, {
                    viewState.showError(it.localizedMessage ?: getString(R.string.certificates_groups_load_error))
                    viewState.setErrorVisibility(true)
                }))
    }

}
