/*
 * Shows one idea's details, with a publish button and an edit menu action that both report back to
 * the presenter. getScreen packs the idea id and a my-ideas flag into the fragment arguments, and
 * providePresenter reads them back to build the presenter. The presenter then drives the screen
 * through updateView, setPublishButtonVisible and setPublishButtonProgress. Each updateView call
 * refills the text fields and rebuilds the authors and attachments lists from the given idea.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.idea_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.razir.progressbutton.bindProgressButton
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.IdeaState
import com.teltenia.mcs.data_layer.model.bank_idea.Idea
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaAttachment
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaAuthor
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.MediaFilesAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import kotlinx.android.synthetic.main.fragment_idea_detail.view.*
import kotlinx.android.synthetic.main.item_title_middle.view.*

class IdeaDetailFragment : CollapsingTitleFragment(), IdeaDetailView {

  companion object {
    private const val IDEA_ID = "ideaId"
    private const val IS_MY_IDEAS = "isMyIdeas"

    /**
     * The screen builds a fresh fragment whenever it is created, so the arguments bundle is the
     * only path by which the id and flag reach the new instance.
     */
    fun getScreen(ideaId: Int, isMyIdeas: Boolean): FragmentScreen {
      return FragmentScreen {
        IdeaDetailFragment().apply {
          arguments = bundleOf(
            IDEA_ID to ideaId,
            IS_MY_IDEAS to isMyIdeas
          )
        }
      }
    }
  }

  @InjectPresenter lateinit var presenter: IdeaDetailPresenter
  // If the arguments are missing, the id falls back to -1 and isMyIdea to false, and the presenter
  // receives those values unchanged.
  @ProvidePresenter fun providePresenter() = IdeaDetailPresenter(
    ideaId = arguments?.getInt(IDEA_ID, -1) ?: -1,
    isMyIdea = arguments?.getBoolean(IS_MY_IDEAS, false) ?: false
  )

  override fun getLayoutId(): Int? = R.layout.fragment_idea_detail

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initToolbar()
    initToolbarBackButton(R.drawable.back)

    // Binding lets showProgress and hideProgress swap the button's content, so it has to run
    // before setPublishButtonProgress is called.
    bindProgressButton(rootView.publishButton)
    rootView.publishButton.setOnClickListener {
      presenter.onPublishButtonClicked()
    }
  }

  @Deprecated("Deprecated in Java")
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // The method returns true for every item, so the click counts as handled even when it is not
    // the edit item.
    if (item.itemId == R.id.navEdit) {
      presenter.onEditButtonClicked()
    }
    return true
  }

  override fun getWindowBackgroundColor(): Int {
    return R.color.bgLightColor
  }

  override fun updateView(
    idea: Idea?,
    status: String?,
    isMyIdea: Boolean
  ) {
    setTitle(getString(R.string.idea_number_x, idea?.id?.toString()))
    rootView.titleTextView.text = idea?.name
    // Nothing here shows the currency views again, so once a call hides them they stay hidden for
    // later calls on the same view.
    if (!isMyIdea) {
      rootView.currencyTextView.visibility = View.GONE
      rootView.currencyCardView.visibility = View.GONE
    }
    // A currency id of 1 selects the Rubles label, while any other value, or a null idea, selects
    // Ferumes.
    rootView.currencyText.text = getString(if (idea?.paymentCurrencyId == 1) R.string.Rubles else R.string.Ferumes)
    val ideaState = idea?.getIdeaState()
    // A draft shows the text of its own state resource, while any other state, or a null one,
    // shows the status string passed in.
    rootView.statusTextView.text = if (ideaState == IdeaState.DRAFT) getString(ideaState.stringResource) else status
    rootView.classificatorTextView.text = idea?.displayClassificator()
    rootView.companyNameTextView.text = idea?.displayOrganization()
    rootView.shopNameTextView.text = idea?.displayDepartment()
    rootView.plotNameTextView.text = idea?.displayDivision()
    rootView.lackOfCurrentSituationTextView.text = idea?.displayProblem()
    rootView.suggestionForImprovementTextView.text = idea?.displaySolution()
    rootView.expectedResultTextView.text = idea?.displayResult()
    rootView.commentTextView.text = idea?.displayComment()

    // A null idea yields empty lists, which hide both the authors and the attachments sections.
    val authors = idea?.authors ?: listOf()
    updateAuthorsView(authors)
    val attachments = idea?.attachments ?: listOf()
    updateAttachedFiles(attachments)
  }

  override fun setPublishButtonVisible(isVisible: Boolean) {
    rootView.publishButton.setVisibleOrGone(isVisible)
  }

  // The button stays disabled while the progress shows, so repeated taps cannot reach
  // onPublishButtonClicked; hiding the progress puts the publish label back.
  override fun setPublishButtonProgress(isVisible: Boolean) {
    if (isVisible) {
      rootView.publishButton.isEnabled = false
      rootView.publishButton.showProgress {
        progressColorRes = R.color.colorPrimary
      }
    } else {
      rootView.publishButton.hideProgress(R.string.publish)
      rootView.publishButton.isEnabled = true
    }
  }

  private fun updateAuthorsView(authors: List<IdeaAuthor>) {
    rootView.authorsWrapperLayout.setVisibleOrGone(authors.isNotEmpty())

    // Old rows are removed first so that repeated updateView calls do not stack duplicate authors.
    rootView.authorsLayout.removeAllViews()
    authors.forEach { author ->
      val view = LayoutInflater.from(rootView.context).inflate(
        R.layout.item_title_middle,
        rootView.authorsLayout,
        false
      )

      view.itemTitleTextView.text = author.fullName
      // An author row uses only the title line for the full name.
      view.itemSubtitleTextView.setVisibleOrGone(false)

      rootView.authorsLayout.addView(view)
    }
  }

  private fun updateAttachedFiles(files: List<IdeaAttachment>) {
    rootView.attachedFilesWrapperLayout.setVisibleOrGone(files.isNotEmpty())

    // Each call attaches a new adapter and layout manager, replacing whatever list was shown
    // before.
    val adapter = MediaFilesAdapter()
    rootView.attachedFilesRecyclerView.layoutManager = LinearLayoutManager(rootView.context)
    rootView.attachedFilesRecyclerView.adapter = adapter
    adapter.setData(files)
  }

}
