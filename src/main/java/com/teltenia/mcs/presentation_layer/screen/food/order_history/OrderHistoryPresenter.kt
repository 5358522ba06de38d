/*
 * Loads one division's order history through foodManager in pages of LIMIT_SIZE and shows the
 * growing list in OrderHistoryView, with optional date and status filters. Every handler shares
 * the same state: currentPage, items, loading, isLastPage and loadDisposable. Each filter change
 * or refresh calls clearPagination before loadData, so results restart from page 0 with an empty
 * list. The loading flag lets only one request run at a time, and each successful response appends
 * its items and advances currentPage. Other handlers navigate to the profile and order details
 * screens.
 */
package com.teltenia.mcs.presentation_layer.screen.food.order_history

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.food.FoodOrderHistoryItemModel
import com.teltenia.mcs.extension.length
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.food.order_details.OrderDetailsFragment
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragment
import com.teltenia.mcs.presentation_layer.screen.food.profile.ProfileFragmentNavData
import com.teltenia.mcs.presentation_layer.utils.LoadingMode
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Calendar
import okhttp3.internal.toImmutableList

@InjectViewState
class OrderHistoryPresenter(
    private val navigationData: OrderHistoryNavigationData?
):BaseFragmentPresenter<OrderHistoryView>() {

    companion object {
        /**
         * Parcelled by ordinal, and the status list shown to the user follows declaration order,
         * so reordering constants changes both. The constant's name is sent as the status filter,
         * so renaming one changes the request.
         */
        enum class OrderStatus(
            val textRes: Int,
            val colorRes: Int,
            val iconRes: Int
        ) : Parcelable {
            ORDER(
                R.string.order, R.color.violetTextColor,
                R.drawable.bell
            ),
            SENT(
                R.string.order_status_sent, R.color.yellowSecondary,
                R.drawable.send
            ),
            IN_PROCESSING(
                R.string.ppe_request_state_processing, R.color.yellowSecondary,
                R.drawable.repeat
            ),
            IN_PRODUCTION(
                R.string.in_production, R.color.yellowSecondary,
                R.drawable.clock
            ),
            COMPLETED(
                R.string.order_status_completed, R.color.greenDoneTextColor,
                R.drawable.check
            ),
            CANCELED_BY_CLIENT(
                R.string.canceled_by_client, R.color.redTextColor,
                R.drawable.cross
            ),
            CANCELED_BY_OPERATOR(
                R.string.canceled_by_operator, R.color.redTextColor,
                R.drawable.cross
            );

            companion object CREATOR : Parcelable.Creator<OrderStatus> {
                override fun createFromParcel(parcel: Parcel): OrderStatus {
                    return values()[parcel.readInt()]
                }

                override fun newArray(size: Int): Array<OrderStatus?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(ordinal)
            }
        }

        /**
         * value is sent as the sort argument of the history request; ORDER_DATE sorts by order
         * date descending.
         */
        enum class OrderSort(
            val value: String
        ) : Parcelable {
            STATUS("status"),
            ORDER_DATE("orderDate DESC"),
            AMOUNT("amount");

            companion object CREATOR : Parcelable.Creator<OrderSort> {
                override fun createFromParcel(parcel: Parcel): OrderSort {
                    return values()[parcel.readInt()]
                }

                override fun newArray(size: Int): Array<OrderSort?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(ordinal)
            }
        }

        /**
         * Page size sent as the limit of each request.
         */
        private const val LIMIT_SIZE = 10
    }
    private var currentSort = OrderSort.ORDER_DATE

    /**
     * Zero-based page index for the next request; it rises by one per successful load.
     */
    private var currentPage = 0
    /**
     * Filter date as year, month and day digits with no separators; null means no date filter is
     * sent.
     */
    private var date: String? = null
    private var currentStatus: OrderStatus? = null
    /**
     * Set while a request is in flight so scroll, refresh and filter triggers cannot start a
     * second one.
     */
    private var loading = false
    private var loadDisposable: Disposable? = null
    private var isLastPage = false
    /**
     * Every page loaded since the last clearPagination; new pages are appended, not replaced.
     */
    private val items = mutableListOf<FoodOrderHistoryItemModel>()

    fun onUserButtonClicked(){
        router.navigateTo(ProfileFragment.getScreen(ProfileFragmentNavData()))
    }

    fun onItemClick(item: FoodOrderHistoryItemModel){
        // A missing item id or division id is passed as an empty string.
        router.navigateTo(OrderDetailsFragment.getScreen(item.id ?: "", navigationData?.divisionId ?: ""))
    }

    fun onCalendarBtnClicked() {
        viewState.showCalendar {
            val year = it.get(Calendar.YEAR)
            // month and day are zero-padded to two digits
            val month = with(it.get(Calendar.MONTH) + 1) {
                if (this.length().equals(1)) "0$this" else this
            }
            val day = with(it.get(Calendar.DAY_OF_MONTH)) {
                if (this.length().equals(1)) "0$this" else this
            }
            // Day 5 of month index 2 gives a request date ending "0305" and a display text
            // starting "05.03.".
            date = "$year$month$day"
            date?.let {
                // The list is cleared before loading so the filtered first page is not appended to
                // old results.
                clearPagination()
                viewState.setDate("$day.$month.$year")
                loadData(LoadingMode.GENERAL)
            }
        }
    }

    fun onCalendarClearClicked() {
        clearPagination()
        viewState.setDate("")
        date = null
        loadData(LoadingMode.GENERAL)
    }

    fun onStatusBtnClicked() {
        // Labels are built in enum order, so the position picked in onStatusSelected maps back to
        // the same constant.
        viewState.showStatusList(OrderStatus.values().map { getString(it.textRes) })
    }

    fun onStatusSelected(text: String, position: Int) {
        // A position outside the enum range throws here, before any state is changed.
        val status = OrderStatus.values()[position]
        viewState.setStatus(text)
        clearPagination()
        currentStatus = status
        loadData(LoadingMode.GENERAL)
    }

    fun onStatusClearClicked() {
        clearPagination()
        viewState.setStatus("")
        currentStatus = null
        loadData(LoadingMode.GENERAL)
    }

    fun onScrolledToBottom() {
        // Paging stops once the server reported the last page or while a request is still running.
        if (isLastPage || loading) return
        loadData(LoadingMode.GENERAL)
    }

    fun clearPagination() {
        // Disposing the pending request keeps a stale response from appending to the cleared list.
        // Resetting loading lets the next loadData start. isLastPage is kept until the next
        // successful response overwrites it.
        loadDisposable?.dispose()
        loading = false
        currentPage = 0
        items.clear()
    }

    fun onSwipeRefresh() {
        if (loading) return
        clearPagination()
        loadData(LoadingMode.REFRESH)
    }

    /**
     * The request is built from currentPage, LIMIT_SIZE, currentSort, date and currentStatus, so
     * those must be set before the call.
     */
    fun loadData(mode: LoadingMode) {
        if (loading) return
        loading = true
        val disposable = singleWrapper {
            foodManager.getOrdersHistory(
                navigationData?.divisionId ?:"",
                currentPage,
                LIMIT_SIZE,
                currentSort.value,
                date,
                currentStatus?.name,
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // GENERAL shows the progress indicator, REFRESH the swipe indicator, and other
                // modes show neither.
                when (mode) {
                    LoadingMode.GENERAL -> viewState.setProgressVisibility(true)
                    LoadingMode.REFRESH -> viewState.setIsRefreshing(true)
                    else -> {}
                }
            }
            .doFinally {
                // Hides the indicator that doOnSubscribe showed, whether the request succeeds,
                // fails or is disposed.
                when (mode) {
                    LoadingMode.GENERAL -> viewState.setProgressVisibility(false)
                    LoadingMode.REFRESH -> viewState.setIsRefreshing(false)
                    else -> {}
                }
            }
            .subscribe(
                { response ->
                    loading = false
                    // On a failed or empty response, currentPage is not advanced, so the next
                    // scroll retries the same page.
                    if (response.isSuccessful && response.value != null) {
                        val value = response.value
                        // A null items list still counts as a page: the list is shown again and
                        // currentPage still advances.
                        value.items?.let { items.addAll(it) }
                        // The view gets a read-only copy, so later appends to items do not change
                        // a list it already holds.
                        viewState.showList(items.toImmutableList())
                        isLastPage = value.isLastPage
                        currentPage++
                    } else {
                        viewState.showMessage(getHandledMessage(response.error))
                    }
                },
                { e ->
                    loading = false
                    Log.e("loadData", "Error loading order history: ${e.localizedMessage}")
                    // Falls back to the default error text when the exception has no message.
                    viewState.showMessage(e.localizedMessage ?: getString(R.string.default_error_message))
                }
            )
        // Stored so clearPagination can cancel this request, and also passed to addDisposable.
        loadDisposable = disposable
        addDisposable(disposable)
    }
}
