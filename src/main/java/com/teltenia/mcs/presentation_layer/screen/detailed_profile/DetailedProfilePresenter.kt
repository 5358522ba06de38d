/*
 * Drives an employee profile screen for the one employee passed to the constructor. On first
 * attach it shows the profile, then loads the department breadcrumb chain and the manager together
 * on the IO scheduler. It stores both in fields, which later clicks read. The other handlers copy
 * the email, start calls, open department or company structure, open profiles, toggle breadcrumb
 * visibility and build ContactsContract rows for saving the employee as a contact. Scroll and
 * breadcrumb flags mirror what the view shows, so the view is told only about changes.
 */
package com.teltenia.mcs.presentation_layer.screen.detailed_profile

import android.content.ContentValues
import android.provider.ContactsContract
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.PhoneType
import com.teltenia.mcs.data_layer.model.employees_search.DepartmentSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.employees_directory.EmployeesDirectoryFragment
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

@InjectViewState
class DetailedProfilePresenter(private val employee: EmployeeSearchModel) :
    BaseFragmentPresenter<DetailedProfileView>() {

    /**
     * Mirrors the toolbar title state so onScroll calls the view only when visibility actually
     * flips.
     */
    private var isTitleVisible = false

    /**
     * Starts hidden and flips on each department button click.
     */
    private var isBreadCrumbsVisible = false
    /**
     * Both fields stay null until the zipped load in onFirstViewAttach completes;
     * onDepartmentManagerClick depends on manager being set by then.
     */
    private var breadCrumbs: List<DepartmentSearchModel>? = null
    private var manager: EmployeeSearchModel? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitleVisibility(false, true)
        viewState.showProfileInfo(employee)
        // The department button is enabled only when both the id and the name are present.
        viewState.setShowDepartmentButtonEnabled(employee.departmentId != null && employee.departmentName != null)

        // Each source turns its own failure into a 500 ApiResponse, so a failed request does not
        // fail the zip; the fields simply take whatever value each response carries.
        val disposable = Completable.fromSingle(
            Single.zip(
                getBreadCrumbsSingle(),
                getManagerEmployeeSingle(),
                BiFunction<ApiResponse<List<DepartmentSearchModel>?>, ApiResponse<EmployeeSearchModel?>, Unit> { breadCrumbsResponse, managerResponse ->
                    breadCrumbs = breadCrumbsResponse.value
                    manager = managerResponse.value
                }
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.setProgressVisibility(true) }
            .doFinally { viewState.setProgressVisibility(false) }
            .subscribe({
                // Runs on the main thread after both loads finish; breadcrumbs without a name are
                // dropped from the displayed list.
                viewState.setDepartmentManager(manager)
                viewState.setBreadCrumbs(breadCrumbs?.mapNotNull { b -> b.name })
            }, { error ->
                viewState.showMessage(
                    error.localizedMessage ?: getString(R.string.err_unknown)
                )
            })
        addDisposable(disposable)
    }

    /**
     * Without a department id no request is made and a successful empty list is returned, so the
     * zip still gets a value.
     */
    private fun getBreadCrumbsSingle(): Single<ApiResponse<List<DepartmentSearchModel>?>> {
        return Single
            .fromCallable {
                val departmentId = employee.departmentId
                if (departmentId != null) {
                    employeeServiceManager.getBreadCrumbsOfDepartment(departmentId)
                } else {
                    ApiResponse(
                        Response.success(listOf<DepartmentSearchModel>())
                    )
                }
            }
            .onErrorReturn {
                // Wraps the exception message, or "Unknown error", as the body of a synthetic HTTP
                // 500 response.
                ApiResponse(
                    Response.error(
                        500, (it.message ?: "Unknown error").toResponseBody(
                            "application/json".toMediaTypeOrNull()
                        )
                    )
                )
            }
    }

    private fun getManagerEmployeeSingle(): Single<ApiResponse<EmployeeSearchModel?>> {
        return Single.fromCallable {
            // Without a chief id, no request is made and a null manager is returned
            // as success.
            val chiefidHuman = employee.chiefidHuman
            if (chiefidHuman != null) {
                employeeServiceManager.getEmployeeByHumanId(chiefidHuman)
            } else {
                ApiResponse(Response.success<EmployeeSearchModel?>(null))
            }
        }.onErrorReturn {
            // Same error-to-500 mapping as the breadcrumbs source, so a failed manager lookup
            // leaves the zip successful.
            ApiResponse(
                Response.error(
                    500,
                    (it.message ?: "Unknown error")
                        .toResponseBody("application/json".toMediaTypeOrNull())
                )
            )
        }
    }

    /**
     * Example: scrolling to position 5 with the title hidden shows it and sets the flag; further
     * non-zero positions make no call; returning to 0 hides it again.
     */
    fun onScroll(position: Int) {
        if (position == 0 && isTitleVisible) {
            viewState.setTitleVisibility(false)
            isTitleVisible = false
        } else if (position != 0 && !isTitleVisible) {
            viewState.setTitleVisibility(true)
            isTitleVisible = true
        }
    }

    fun onEmailButtonClick() {
        val email = employee.email
        // A blank email is treated the same as a missing one.
        if (!email.isNullOrBlank()) {
            viewState.clipText(email)
            viewState.showMessage(getString(R.string.email_copied))
        } else {
            viewState.showMessage(getString(R.string.email_copy_error))
        }
    }

    fun onPhoneButtonClick(phoneNumber: String) {
        viewState.makeCall(phoneNumber)
    }

    fun onShowDepartmentStructureButtonClick() {
        val departmentId = employee.departmentId
        if (departmentId == null) {
            viewState.showMessage(getString(R.string.err_unknown))
            return
        }

        // Opens the directory on the employee's own department.
        router.navigateTo(EmployeesDirectoryFragment.showDepartment(departmentId))
    }

    fun onDepartmentButtonClick() {
        isBreadCrumbsVisible = !isBreadCrumbsVisible
        viewState.setBreadCrumbsVisibility(isBreadCrumbsVisible)
    }

    fun onCompanyButtonClick() {
        val companyCode = employee.companyCode
        if (companyCode == null) {
            viewState.showMessage(getString(R.string.err_unknown))
            return
        }

        val disposable = threadWrapper {
            employeeServiceManager.getCompanyByCode(companyCode)
        }.subscribe(
            {
                val company = it.value
                // Navigation needs both a successful response and a non-null company; the company
                // id is converted to a string and opened as a department.
                if (it.isSuccessful && company != null) {
                    router.navigateTo(EmployeesDirectoryFragment.showDepartment(company.id.toString()))
                } else {
                    viewState.showMessage(it.error?.displayMessage ?: getString(R.string.err_unknown))
                }
                viewState.setProgressVisibility(false)
            },
            {
                viewState.setProgressVisibility(false)
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            }
        )
        addDisposable(disposable)
    }

    fun onDepartmentManagerClick() {
        // A local copy allows the smart cast; it is null while loading is unfinished or when the
        // employee has no chief id.
        val manager = manager
        if (manager == null) {
            viewState.showMessage(getString(R.string.err_unknown))
            return
        }

        router.navigateTo(DetailedProfileFragment.getScreen(manager))
    }

    /**
     * Missing parts become empty strings but keep their spaces, so last name "Ivanov", no first
     * name and middle name "Petrovich" give "Ivanov  Petrovich".
     */
    fun getFullName(employee: EmployeeSearchModel): String {
        return "${employee.lastName ?: ""} ${employee.firstName ?: ""} ${employee.middleName ?: ""}"
    }

    fun addProfileToContacts() {
        // Rows are added in a fixed order: name, organisation, one row per phone, then email; the
        // display name falls back to an empty string.
        val contentValues = arrayListOf<ContentValues>()
        addEmployeeName(contentValues)
        addOrganisationInfo(contentValues)
        addPhonesValues(contentValues)
        addEmailValue(contentValues)
        viewState.addToContacts(employee.fullName ?: "", contentValues)
    }

    private fun addEmployeeName(contentValues: ArrayList<ContentValues>) {
        val nameContentValues = ContentValues()
        with(nameContentValues) {
            put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
            // Uses the literal column key "display_name" alongside the structured name parts.
            put("display_name", employee.fullName)
            put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, employee.firstName)
            put(ContactsContract.CommonDataKinds.StructuredName.MIDDLE_NAME, employee.middleName)
            put(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME, employee.lastName)
        }
        contentValues.add(nameContentValues)
    }

    private fun addOrganisationInfo(contentValues: ArrayList<ContentValues>) {
        val organizationContentValues = ContentValues()
        with(organizationContentValues) {
            put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
            put(ContactsContract.CommonDataKinds.Organization.COMPANY, employee.companyName)
            put(ContactsContract.CommonDataKinds.Organization.DEPARTMENT, employee.departmentName)
            put(ContactsContract.CommonDataKinds.Organization.TITLE, employee.positionName)
        }
        contentValues.add(organizationContentValues)
    }

    private fun addPhonesValues(contentValues: ArrayList<ContentValues>) {
        // Only office and corporate phone types have explicit contact types; any other type falls
        // through to mobile in phoneTypeId.
        val phoneTypes = mapOf(
            PhoneType.OFFICE to ContactsContract.CommonDataKinds.Phone.TYPE_WORK,
            PhoneType.CORPORATE to ContactsContract.CommonDataKinds.Phone.TYPE_COMPANY_MAIN
        )
        employee.phones?.forEach {
            // A phone with no type id gets a null PhoneType and so is saved as mobile.
            val phoneType = it.phoneTypeId?.let { typeId -> PhoneType.getTypeById(typeId) }
            val phoneTypeId = phoneTypeId(phoneType, phoneTypes)

            val phonesContentValues = ContentValues()
            with(phonesContentValues) {
                put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                put(ContactsContract.CommonDataKinds.Phone.TYPE, phoneTypeId)
                put(ContactsContract.CommonDataKinds.Phone.NUMBER, it.phoneNumber)
            }
            contentValues.add(phonesContentValues)
        }
    }

    /**
     * Example: OFFICE gives TYPE_WORK, CORPORATE gives TYPE_COMPANY_MAIN, and null or any unmapped
     * type gives TYPE_MOBILE.
     */
    private fun phoneTypeId(
        phoneType: PhoneType?,
        phoneTypes: Map<PhoneType, Int>
    ): Int = when {
        phoneTypes.containsKey(phoneType) -> phoneTypes[phoneType] as Int
        else -> ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
    }

    private fun addEmailValue(contentValues: ArrayList<ContentValues>) {
        val emailContentValues = ContentValues()
        with(emailContentValues) {
            put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
            put(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK)
            // The email row is always added, with an empty address when the employee has no email.
            put(ContactsContract.CommonDataKinds.Email.ADDRESS, employee.email ?: "")
        }
        contentValues.add(emailContentValues)
    }

    /**
     * Loads the employee by human id and opens a new profile screen through App.router. The
     * progress indicator is shown before the request and hidden on both success and error.
     */
    fun navigateToUserProfile(id: Int) {
        viewState.setProgressVisibility(true)
        val disposable = threadWrapper {
            employeeServiceManager.getEmployeeByHumanId(id)
        }.subscribe(
            {
                val employee = it.value
                if (it.isSuccessful && employee != null) {
                    App.router.navigateTo(DetailedProfileFragment.getScreen(employee))
                } else {
                    viewState.showMessage(it.error?.displayMessage
                        ?: getString(R.string.err_unknown))
                }
                viewState.setProgressVisibility(false)
            },
            {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
                viewState.setProgressVisibility(false)
            }
        )
        addDisposable(disposable)
    }

}
