/*
 * Shows a refreshable, paginated list of push notifications for one page type, as the view side of
 * a presenter. The page type is stored as an argument by getScreen, read back in providePresenter
 * and passed to the presenter's constructor. Pull-to-refresh calls loadFirstPage, reaching the end
 * of the list calls onScrolledToLastItem, and item events go through the presenter's listener. The
 * presenter sends results back through updateList and setIsRefreshing.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.list

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.notifications.NotificationPageType
import com.teltenia.mcs.data_layer.model.push.PushModel
import com.teltenia.mcs.databinding.FragmentNotificationListBinding
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.presentation_layer.adapter.push.main_list.PushAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.custom_view.VerticalStartMarginItemDecorator
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

/**
 * Список пушей.
 */
class NotificationListFragment : BaseVBFragment<FragmentNotificationListBinding>(), NotificationListView {

    @InjectPresenter
    lateinit var presenter: NotificationListPresenter

    /**
     * Адаптер списка уведомлений.
     */
    private val pushAdapter: PushAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access. The lateinit presenter must already be set by then, or reading
        // its listener throws.
        PushAdapter(presenter.listener)
    }

    @ProvidePresenter
    fun providePresenter() = NotificationListPresenter(
        arguments?.let {
            // Android 13 and later use the typed getParcelable overload. Older versions use the
            // untyped call with a safe cast, so a missing or mismatched value gives the presenter
            // null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(PAGE_TYPE, NotificationPageType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(PAGE_TYPE) as? NotificationPageType
            }
        }
    )

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationListBinding =
        FragmentNotificationListBinding::inflate

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(true)

        initRefreshLayout()
        initRecyclerView()
    }

    private fun initRefreshLayout() {
        contentBinding.swipeRefreshLayout.setColorSchemeResources(R.color.nlmk_blue_active)
        // A swipe always reloads from the first page. The spinner stays visible until the
        // presenter calls setIsRefreshing(false).
        contentBinding.swipeRefreshLayout.setOnRefreshListener { presenter.loadFirstPage() }
    }

    private fun initRecyclerView() {
        with(contentBinding.notificationRecyclerView) {
            adapter = pushAdapter

            layoutManager = SafeLinearLayoutManager(context)
            // Scrolling drives pagination: reaching the last item asks the presenter for more.
            setPaginationScrollListener { presenter.onScrolledToLastItem() }


            // Item spacing uses the paddingLG dimension converted to whole pixels.
            addItemDecoration(
                VerticalStartMarginItemDecorator(
                    context,
                    RecyclerView.VERTICAL,
                    resources.getDimensionPixelOffset(R.dimen.paddingLG)
                )
            )
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Every view inflated for this fragment takes the Theme_Nlmk theme, whatever theme the
        // host activity uses.
        val wrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(wrapper)
    }

    override fun updateList(list: List<PushModel>) {
        pushAdapter.submitList(list)
    }

    override fun setIsRefreshing(isRefreshing: Boolean) {
        contentBinding.swipeRefreshLayout.isRefreshing = isRefreshing
    }

    companion object {

        private const val PAGE_TYPE = "page_type"

        @JvmStatic
        fun getScreen(type: NotificationPageType): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return NotificationListFragment().apply {
                    // Fragment arguments survive recreation, so providePresenter can still read
                    // the page type afterwards.
                    arguments = bundleOf(PAGE_TYPE to type)
                }
            }
        }
    }
}
