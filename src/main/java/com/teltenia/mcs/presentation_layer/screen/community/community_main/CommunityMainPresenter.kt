/*
 * Drives the community screen: opening it clears the feed, loads the community detail through
 * threadWrapper, pushes header state to the view and then pages posts by creation date. The
 * inherited list holds posts plus an empty-state separator. isLoading keeps page loads from
 * overlapping. mFromDate is the cursor for the next page, and it becomes null after an empty page,
 * which ends scroll paging. Membership toggling, the documents count and navigation all act on the
 * cached community, and every subscription is registered with addDisposable.
 */
package com.teltenia.mcs.presentation_layer.screen.community.community_main

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.entity.User
import com.teltenia.mcs.data_layer.model.feed.CommunityDetail
import com.teltenia.mcs.data_layer.model.feed.FeedErrorSeparator
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.data_layer.request_body.CommunityChangeMemberRequest
import com.teltenia.mcs.data_layer.request_body.CreatePostRequest
import com.teltenia.mcs.data_layer.request_body.InfoCommunityPostsRequest
import com.teltenia.mcs.presentation_layer.screen.community.community_about.CommunityAboutFragment
import com.teltenia.mcs.presentation_layer.screen.community.community_documents.CommunityDocumentsMainFragment
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.screen.new_post.NewPostFragment

@InjectViewState
class CommunityMainPresenter(
    private val mCommunityId: String
) : FeedListPresenter<CommunityMainView>(){

    companion object{
        private const val POSTS_PER_PAGE = 10
    }

    /**
     * One request object is reused for every page, and only fromDate is rewritten before each
     * call.
     */
    private val request = InfoCommunityPostsRequest().apply {
        communityId = mCommunityId
    }

    private var isLoading = false
    private var community: CommunityDetail? = null
    private var me: User? = null
    /**
     * The cursor is sent as fromDate. After each page it is set to the oldest loaded post's
     * dateCreated, and an empty page sets it to null.
     */
    private var mFromDate: Long? = System.currentTimeMillis()

    fun onScreenOpened(){
        // Clearing the list and resetting the cursor makes a reopened screen reload from the
        // current time instead of appending to the old pages.
        list.clear()
        mFromDate = System.currentTimeMillis()

        loadCommunityData()
    }

    private fun loadCommunityData(){
        isLoading = true
        viewState.setProgressVisibility(true)

        val d = threadWrapper{
            // me is read on the worker so that onCommunityLoaded can compare it with the community
            // author.
            me = userManager.me.value
            val result =
                feedManager.loadCommunityDetail(mCommunityId)

            // The cache takes result.value before success is checked.
            community = result.value

            result
        }.subscribe({ result ->
            if (result.isSuccessful && result.value != null) {
                onCommunityLoaded(result.value!!)
                // Posts are requested only after the detail succeeds, so a failed detail leaves
                // the feed with just the error state.
                loadPostsData()
            }
            else viewState.render(FeedListViewState.NewsErrorState(
                result.error?.displayMessage?:getString(R.string.err_unknown)))

            isLoading = false
        }, {
            isLoading = false
            viewState.render(FeedListViewState.NewsErrorState(
                it.localizedMessage?:getString(R.string.err_unknown)
            ))
        })

        addDisposable(d)
    }

    private fun loadPostsData(){
        isLoading = true
        (list.lastOrNull() as? PostPreview)?.apply { isProgress = true }

        val d = threadWrapper {
            feedManager.loadCommunityPostPreviews(request.apply {
                fromDate = mFromDate
            })
        }.subscribe({ result ->
            viewState.setProgressVisibility(false)
            (list.lastOrNull() as? PostPreview)?.apply { isProgress = false }
            if (result.isSuccessful && result.value != null) {
                // Sorting newest first makes the last item the oldest. For example, dates 300,
                // 100, 200 become 300, 200, 100, and the cursor becomes 100.
                val posts = result.value!!
                    .sortedByDescending { it.dateCreated }

                mFromDate = posts.lastOrNull()?.dateCreated
                list.addAll(posts)
            }else{
                viewState.showMessage(result.error?.displayMessage?:getString(R.string.err_unknown))
            }

            // When the feed is empty, a separator is added so the view still has an item to
            // render.
            if(list.isEmpty()){
                list.add(FeedErrorSeparator(R.string.err_empty_posts))
            }
            viewState.render(FeedListViewState.NewsLoadedState(list))
            isLoading = false
        }, {
            viewState.setProgressVisibility(false)
            (list.lastOrNull() as? PostPreview)?.apply { isProgress = false }
            viewState.showMessage(it.localizedMessage?:getString(R.string.err_unknown))
            // On error the list is re-rendered only when the separator was just added, so existing
            // posts stay as they are.
            if(list.isEmpty()){
                list.add(FeedErrorSeparator(R.string.err_empty_posts))
                viewState.render(FeedListViewState.NewsLoadedState(list))
            }
            isLoading = false
        })

        addDisposable(d)
    }

    private fun onCommunityLoaded(community: CommunityDetail){
        viewState.updateCommunityView(community)
        viewState.displayMembersCount(community.countMembers?: 0, community.userIsMember == true)
        viewState.updateCommunityControls(me?.bitrixUserId == community.author?.bitrixUserId, community)
        viewState.displayIsFavorites(community.isFavorite())
        viewState.setNewMessageButtonVisible(community.isAvailableToCreatePost == true)
        viewState.displayIsMembership(community.userIsMember == true, community.countMembers ?: 0)
        viewState.displayIsOpened(community.opened == true && community.userIsMember != true)
        loadDocumentsCount(community)
    }

    override fun onErrorButtonInListClicked() {
        super.onErrorButtonInListClicked()
        // A retry is ignored while a load is in flight, which avoids requesting the same page
        // twice.
        if(isLoading) return

        loadPostsData()
    }

    override fun onScrolledToLastItem() {
        super.onScrolledToLastItem()

        // A null cursor means the last page came back empty, so further scrolling requests
        // nothing.
        if(!isLoading && mFromDate != null){
            loadPostsData()
        }
    }

    override fun onPostPreviewChanged(preview: PostPreview) {
        super.onPostPreviewChanged(preview)
        // Previews already in the list are skipped, so repeated change events do not duplicate a
        // post.
        if(list.any { it.getId() == preview.getId() }) return

        // Only non-draft community posts of this community are prepended. The empty-state
        // separator is dropped if one is present.
        if(preview.getPostType().isCommunityPost() && preview.isDraft == false && preview.communityId == mCommunityId){
            list.add(0, preview)
            list.remove(list.firstOrNull { it is FeedErrorSeparator })
            viewState.render(FeedListViewState.NewsLoadedState(list))
        }
    }

    fun onNewMessageButtonCLicked(){
        router.navigateTo(
            NewPostFragment.getScreen(
                CreatePostRequest.createForCommunityPost(mCommunityId)))
    }

    fun onAboutCommunityButtonClicked(){
        (community ?: return)
        router.navigateToWithHide(CommunityAboutFragment.getScreen(community!!))
    }

    fun onDocumentsButtonClicked(){
        if(community?.userIsMember == true){
            community?.communityId?.let {
                router.navigateTo(CommunityDocumentsMainFragment.getScreen(it))
            }
        }else{
            viewState.showMessage(getString(R.string.err_cannot_view_documents))
        }
    }

    fun onMembershipButtonClicked(){
        // The author is blocked from toggling membership of their own community.
        if(me?.bitrixUserId == community?.author?.bitrixUserId){
            viewState.showMessage(getString(R.string.err_cannot_leave_own_community))
            return
        }

        if(community?.userIsMember == true){
            viewState.showExitDialog()
        }else{
            changeCommunityIsMember()
        }
    }

    /**
     * Runs after the exit dialog is confirmed and performs the same toggle as joining.
     */
    fun onLeaveCommunitySubmit(){
        changeCommunityIsMember()
    }

    /**
     * Any failure shows a count of zero, and only a thrown error also shows a message.
     */
    private fun loadDocumentsCount(community: CommunityDetail){
        val d = threadWrapper {
            feedManager.getCommunityDocumentsCount(community.communityId)
        }
            .subscribe({ result ->
                if(result.isSuccessful && result.value != null){
                    viewState.displayDocumentsCount(result.value!!.toInt())
                }else{
                    viewState.displayDocumentsCount(0)
                }
            }, {
                viewState.displayDocumentsCount(0)
                viewState.showMessage(it.localizedMessage?:getString(R.string.err_unknown))
            })

        addDisposable(d)
    }

    private fun changeCommunityIsMember(){
        val d = threadWrapper {
            feedManager.changeCommunityIsMember(
                CommunityChangeMemberRequest(
                    mCommunityId,
                !(community?.userIsMember?:false)))
        }.subscribe({ result ->
            if(result.isSuccessful && result.value != null){
                // The returned detail replaces the cache, so the next toggle flips from the
                // server's answer.
                community = result.value
                viewState.displayIsMembership(community?.userIsMember == true, community?.countMembers?:0)
                viewState.displayMembersCount(community?.countMembers?:0, community?.userIsMember == true)
                viewState.setNewMessageButtonVisible(community?.isAvailableToCreatePost == true)
                if(community?.userIsMember == true) viewState.showExitDialog()
            }else{
                viewState.showMessage(result.error?.displayMessage?:getString(R.string.err_unknown))
            }

        }, {
            viewState.showMessage(it.localizedMessage?:getString(R.string.err_unknown))
        })

        addDisposable(d)
    }

    fun onMembersButtonClicked(){
    }

    fun onNotificationsButtonClicked(){
    }

}
