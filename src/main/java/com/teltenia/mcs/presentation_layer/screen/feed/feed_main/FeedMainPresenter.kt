/*
 * Moxy presenter for the main feed screen: it loads access settings once when the view first
 * attaches, and on request it checks for a holiday theme and loads the current user. It also
 * routes to the profile screen, or to the search screen with a type chosen from the tab title.
 * Each background call is wrapped in threadWrapper, and its subscription is handed to
 * addDisposable. Failures reach the view through showMessage, falling back to the generic
 * unknown-error string when no message exists.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_main

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FeedSearchScreenType
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search.FeedSearchConfig
import com.teltenia.mcs.presentation_layer.screen.feed.feed_search_redesing.RedesignFeedSearchFragment
import com.teltenia.mcs.presentation_layer.screen.profile.profile_main.ProfileMainFragment

@InjectViewState
class FeedMainPresenter : BaseFragmentPresenter<FeedMainView>() {
    var isByName = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls onFirstViewAttach only on the first attach, so re-attaching the view does not
        // reload settings.
        getAccessSettings()
    }

    fun openProfileScreen() {
        router.navigateTo(ProfileMainFragment.getScreen(false))
    }


    fun onSearchBtnClick(screenTitle: String) {

        // The title is compared with localized strings, so a title equal to the communities string
        // yields COMMUNITY, while any unmatched title, including an empty one, falls through to
        // ALL.
        val feedSearchConfig = when {
            screenTitle == getString(R.string.news) -> {
                FeedSearchConfig(FeedSearchScreenType.NEWS, null)
            }
            screenTitle == getString(R.string.communities) -> {
                FeedSearchConfig(FeedSearchScreenType.COMMUNITY, null)
            }
            screenTitle == getString(R.string.blog) -> {
                FeedSearchConfig(FeedSearchScreenType.BLOG, null)
            }
            else -> {
                FeedSearchConfig(FeedSearchScreenType.ALL, null)
            }
        }

        router.navigateToWithHide(RedesignFeedSearchFragment.getScreen(feedSearchConfig))
    }

    fun onFabClickButton() {
        viewState.openHotHazardButtonsDialog()
    }

    private fun getAccessSettings() {
        addDisposable(
            threadWrapper {
                userManager.accessSettings
            }.subscribe({
                viewState.initView(it)
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            })
        )
    }

    fun checkActualEvent() {

        // The drawable is chosen from the theme at call time, before the async holiday check
        // returns.
        val background = if (isDarkTheme()) {
            R.drawable.bg_feed_christmas_dark
        } else {
            R.drawable.bg_feed_christmas
        }

        addDisposable(
            threadWrapper {
                themeManager.isHolidayTheme()
            }.subscribe({
                // A false result leaves the current background untouched.
                if (it) {
                    viewState.setHolidayBackground(background)
                }
            }, {
                viewState.showMessage(it.localizedMessage ?: getString(R.string.err_unknown))
            })
        )
    }

    fun getUser() {
        addDisposable(
            threadWrapper {
                userManager.me
            }.subscribe({
                // The result carries either a value or an error; when the value is null, the
                // error's displayMessage is shown instead.
                if (it.value != null) {
                    viewState.initUser(it.value!!)
                } else {
                    viewState.showMessage(
                        it.error?.displayMessage ?: getString(R.string.err_unknown)
                    )
                }
            }, {
                viewState.showMessage(
                    it.localizedMessage ?: getString(R.string.err_unknown)
                )
            })

        )
    }
}
