/*
 * Binds the widgets of the idea-creation layout, R.layout.fragment_idea_create_new, to typed,
 * non-null fields so callers can reach each one without repeated lookups. Callers get an instance
 * in one of two ways: inflate builds the layout and hands its root to bind, or bind is called
 * directly on a root that is already inflated. bind looks up 27 child views by resource ID in a
 * fixed order and stops at the first one that is absent. If all are found, it passes them to the
 * private constructor, which only stores them. Each instance refers to the widgets of one inflated
 * tree, so a newly inflated tree needs a new binding.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

public final class FragmentIdeaCreateNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it receives to LinearLayout without checking, so a
   * layout whose top element is another type fails with ClassCastException, and only after every
   * child was found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the 27 public widget fields is set once by the constructor and is non-null, because
   * bind reaches the constructor only after every lookup returned a view.
   */
  @NonNull
  public final TextView PlaceOfImplementationTextView;

  @NonNull
  public final Button addCollaboratorsButton;

  @NonNull
  public final FrameLayout attachFilesContainer;

  @NonNull
  public final TextView attachedFilesTextView;

  @NonNull
  public final MenuButtonView classificatorButton;

  @NonNull
  public final TextView classificatorTextView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final Spinner currencySpinner;

  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final EditText edComment;

  @NonNull
  public final EditText edExpectedResult;

  @NonNull
  public final EditText edIdeaName;

  @NonNull
  public final EditText edLackOfCurrentSituation;

  @NonNull
  public final EditText edSuggestionForImprovement;

  @NonNull
  public final RecyclerView employeesRecyclerView;

  @NonNull
  public final TextView expectedResultTextView;

  @NonNull
  public final MenuButtonView facilityButton;

  @NonNull
  public final TextView ideaNameTextView;

  @NonNull
  public final TextView ideasAuthorsTextView;

  @NonNull
  public final SwitchCompat isRationalizationProposalButton;

  @NonNull
  public final TextView lackOfCurrentSituationTextView;

  @NonNull
  public final MenuButtonView plotButton;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final TextView requiredFieldTextView;

  @NonNull
  public final Button saveDraftButton;

  @NonNull
  public final TextView suggestionForImprovementTextView;

  @NonNull
  public final MenuButtonView workshopButton;

  /**
   * Private, so instances come only from bind, either directly or through inflate. The argument
   * order must match the call at the end of bind: many parameters share a type, so swapping two
   * would still compile but bind the wrong widget.
   */
  private FragmentIdeaCreateNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView PlaceOfImplementationTextView, @NonNull Button addCollaboratorsButton,
      @NonNull FrameLayout attachFilesContainer, @NonNull TextView attachedFilesTextView,
      @NonNull MenuButtonView classificatorButton, @NonNull TextView classificatorTextView,
      @NonNull TextView commentTextView, @NonNull Spinner currencySpinner,
      @NonNull TextView currencyTextView, @NonNull EditText edComment,
      @NonNull EditText edExpectedResult, @NonNull EditText edIdeaName,
      @NonNull EditText edLackOfCurrentSituation, @NonNull EditText edSuggestionForImprovement,
      @NonNull RecyclerView employeesRecyclerView, @NonNull TextView expectedResultTextView,
      @NonNull MenuButtonView facilityButton, @NonNull TextView ideaNameTextView,
      @NonNull TextView ideasAuthorsTextView,
      @NonNull SwitchCompat isRationalizationProposalButton,
      @NonNull TextView lackOfCurrentSituationTextView, @NonNull MenuButtonView plotButton,
      @NonNull Button publishButton, @NonNull TextView requiredFieldTextView,
      @NonNull Button saveDraftButton, @NonNull TextView suggestionForImprovementTextView,
      @NonNull MenuButtonView workshopButton) {
    this.rootView = rootView;
    this.PlaceOfImplementationTextView = PlaceOfImplementationTextView;
    this.addCollaboratorsButton = addCollaboratorsButton;
    this.attachFilesContainer = attachFilesContainer;
    this.attachedFilesTextView = attachedFilesTextView;
    this.classificatorButton = classificatorButton;
    this.classificatorTextView = classificatorTextView;
    this.commentTextView = commentTextView;
    this.currencySpinner = currencySpinner;
    this.currencyTextView = currencyTextView;
    this.edComment = edComment;
    this.edExpectedResult = edExpectedResult;
    this.edIdeaName = edIdeaName;
    this.edLackOfCurrentSituation = edLackOfCurrentSituation;
    this.edSuggestionForImprovement = edSuggestionForImprovement;
    this.employeesRecyclerView = employeesRecyclerView;
    this.expectedResultTextView = expectedResultTextView;
    this.facilityButton = facilityButton;
    this.ideaNameTextView = ideaNameTextView;
    this.ideasAuthorsTextView = ideasAuthorsTextView;
    this.isRationalizationProposalButton = isRationalizationProposalButton;
    this.lackOfCurrentSituationTextView = lackOfCurrentSituationTextView;
    this.plotButton = plotButton;
    this.publishButton = publishButton;
    this.requiredFieldTextView = requiredFieldTextView;
    this.saveDraftButton = saveDraftButton;
    this.suggestionForImprovementTextView = suggestionForImprovementTextView;
    this.workshopButton = workshopButton;
  }

  /**
   * Returns the object bind received as its root, already cast to LinearLayout, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against any
   * container and the view is left detached for the caller to place.
   */
  @NonNull
  public static FragmentIdeaCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
   * throws NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentIdeaCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root receive layout parameters from that container. The attach flag
    // is always false so that inflate returns the layout's own root rather than the parent, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_idea_create_new, parent, false);
    // Attaching happens before bind, but bind only searches beneath root, so the lookups give the
    // same result either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaCreateNewBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error code below. id is assigned before each lookup, so after a break it still holds the ID
    // of the view that was not found.
    missingId: {
      // For example, if ed_idea_name is absent, the first eleven lookups succeed, the twelfth sets
      // id to R.id.ed_idea_name and breaks, and the remaining fifteen are never attempted.
      id = R.id.PlaceOfImplementationTextView;
      // findChildViewById is generic, so here and in every lookup below, a view that exists under
      // the ID but has another type fails with ClassCastException rather than being reported as
      // missing.
      TextView PlaceOfImplementationTextView = ViewBindings.findChildViewById(rootView, id);
      if (PlaceOfImplementationTextView == null) {
        break missingId;
      }

      id = R.id.addCollaboratorsButton;
      Button addCollaboratorsButton = ViewBindings.findChildViewById(rootView, id);
      if (addCollaboratorsButton == null) {
        break missingId;
      }

      id = R.id.attachFilesContainer;
      FrameLayout attachFilesContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachFilesContainer == null) {
        break missingId;
      }

      id = R.id.attachedFilesTextView;
      TextView attachedFilesTextView = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilesTextView == null) {
        break missingId;
      }

      id = R.id.classificatorButton;
      MenuButtonView classificatorButton = ViewBindings.findChildViewById(rootView, id);
      if (classificatorButton == null) {
        break missingId;
      }

      id = R.id.classificatorTextView;
      TextView classificatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (classificatorTextView == null) {
        break missingId;
      }

      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.currencySpinner;
      Spinner currencySpinner = ViewBindings.findChildViewById(rootView, id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = R.id.currencyTextView;
      TextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      // IDs written in snake case, such as ed_comment, are stored in camel-case fields such as
      // edComment. The R.id constant keeps the layout's spelling, so search the XML for the
      // snake-case form.
      id = R.id.ed_comment;
      EditText edComment = ViewBindings.findChildViewById(rootView, id);
      if (edComment == null) {
        break missingId;
      }

      id = R.id.ed_expected_result;
      EditText edExpectedResult = ViewBindings.findChildViewById(rootView, id);
      if (edExpectedResult == null) {
        break missingId;
      }

      id = R.id.ed_idea_name;
      EditText edIdeaName = ViewBindings.findChildViewById(rootView, id);
      if (edIdeaName == null) {
        break missingId;
      }

      id = R.id.ed_lack_of_current_situation;
      EditText edLackOfCurrentSituation = ViewBindings.findChildViewById(rootView, id);
      if (edLackOfCurrentSituation == null) {
        break missingId;
      }

      id = R.id.ed_suggestion_for_improvement;
      EditText edSuggestionForImprovement = ViewBindings.findChildViewById(rootView, id);
      if (edSuggestionForImprovement == null) {
        break missingId;
      }

      id = R.id.employees_recycler_view;
      RecyclerView employeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.expectedResultTextView;
      TextView expectedResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (expectedResultTextView == null) {
        break missingId;
      }

      id = R.id.facilityButton;
      MenuButtonView facilityButton = ViewBindings.findChildViewById(rootView, id);
      if (facilityButton == null) {
        break missingId;
      }

      id = R.id.ideaNameTextView;
      TextView ideaNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (ideaNameTextView == null) {
        break missingId;
      }

      id = R.id.ideasAuthorsTextView;
      TextView ideasAuthorsTextView = ViewBindings.findChildViewById(rootView, id);
      if (ideasAuthorsTextView == null) {
        break missingId;
      }

      id = R.id.is_rationalization_proposal_button;
      SwitchCompat isRationalizationProposalButton = ViewBindings.findChildViewById(rootView, id);
      if (isRationalizationProposalButton == null) {
        break missingId;
      }

      id = R.id.lackOfCurrentSituationTextView;
      TextView lackOfCurrentSituationTextView = ViewBindings.findChildViewById(rootView, id);
      if (lackOfCurrentSituationTextView == null) {
        break missingId;
      }

      id = R.id.plotButton;
      MenuButtonView plotButton = ViewBindings.findChildViewById(rootView, id);
      if (plotButton == null) {
        break missingId;
      }

      id = R.id.publishButton;
      Button publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.requiredFieldTextView;
      TextView requiredFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldTextView == null) {
        break missingId;
      }

      id = R.id.saveDraftButton;
      Button saveDraftButton = ViewBindings.findChildViewById(rootView, id);
      if (saveDraftButton == null) {
        break missingId;
      }

      id = R.id.suggestionForImprovementTextView;
      TextView suggestionForImprovementTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionForImprovementTextView == null) {
        break missingId;
      }

      id = R.id.workshopButton;
      MenuButtonView workshopButton = ViewBindings.findChildViewById(rootView, id);
      if (workshopButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, which is why the constructor's parameters can
      // all be marked non-null.
      return new FragmentIdeaCreateNewBinding((LinearLayout) rootView, PlaceOfImplementationTextView,
          addCollaboratorsButton, attachFilesContainer, attachedFilesTextView, classificatorButton,
          classificatorTextView, commentTextView, currencySpinner, currencyTextView, edComment,
          edExpectedResult, edIdeaName, edLackOfCurrentSituation, edSuggestionForImprovement,
          employeesRecyclerView, expectedResultTextView, facilityButton, ideaNameTextView,
          ideasAuthorsTextView, isRationalizationProposalButton, lackOfCurrentSituationTextView,
          plotButton, publishButton, requiredFieldTextView, saveDraftButton,
          suggestionForImprovementTextView, workshopButton);
    }
    // Converts the numeric ID left by the break into its full resource name, such as
    // com.teltenia.mcs:id/ed_idea_name, so the message points to the XML element rather than to an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so it propagates out of bind and inflate
    // and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
