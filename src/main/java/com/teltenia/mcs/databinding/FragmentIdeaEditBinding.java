/*
 * Holds typed references to the views of the fragment_idea_edit layout, so callers reach each
 * widget through a field instead of repeated id lookups. Both inflate overloads end in bind, and a
 * caller that already has an inflated root can call bind directly. bind looks up every required id
 * under the root in a fixed order and builds the object only when all of them are found. Otherwise
 * it throws, naming the first id that is absent. The fields are final, so an instance keeps
 * pointing at the one hierarchy it was bound to.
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

/**
 * Every field is set once by the private constructor, and only bind calls it, so each instance
 * reflects one complete lookup pass over one root.
 */
public final class FragmentIdeaEditBinding implements ViewBinding {
  /**
   * The same object bind received, typed as LinearLayout by the cast in bind; getRoot returns it
   * to satisfy the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView PlaceOfImplementationTextView;

  @NonNull
  public final Button addCollaboratorsButton;

  @NonNull
  public final FrameLayout attachFilesContainer;

  @NonNull
  public final TextView attachedFilesTextView;

  /**
   * One of four MenuButtonView fields (classificator, facility, plot and workshop), a type from
   * the app's own presentation layer rather than the framework.
   */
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

  /**
   * A SwitchCompat from AppCompat, which extends CompoundButton, so its checked state is read and
   * set through the CompoundButton API.
   */
  @NonNull
  public final SwitchCompat isRationalizationProposalButton;

  @NonNull
  public final TextView lackOfCurrentSituationTextView;

  @NonNull
  public final MenuButtonView plotButton;

  @NonNull
  public final TextView requiredFieldTextView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView suggestionForImprovementTextView;

  @NonNull
  public final MenuButtonView workshopButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. Parameter order must match the argument order at the single call in bind: many
   * neighbouring parameters share a type, such as the TextView and EditText runs, so a swap would
   * still compile and bind the wrong widget.
   */
  private FragmentIdeaEditBinding(@NonNull LinearLayout rootView,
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
      @NonNull TextView requiredFieldTextView, @NonNull Button saveButton,
      @NonNull TextView suggestionForImprovementTextView,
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
    this.requiredFieldTextView = requiredFieldTextView;
    this.saveButton = saveButton;
    this.suggestionForImprovementTextView = suggestionForImprovementTextView;
    this.workshopButton = workshopButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeaEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that fit the parent's type. Passing
    // false keeps it from attaching, so the return value is the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_idea_edit, parent, false);
    // attachToParent true requires a non-null parent; with null, addView is invoked on null and
    // throws NullPointerException before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change the lookups, since bind searches only beneath root.
    return bind(root);
  }

  @NonNull
  public static FragmentIdeaEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before the lookup, so when a lookup yields null and control breaks out
    // of the block, id still holds the failing id for the message below. Only the first absent
    // view in this order is reported: if both add_collaborators_button and workshop_button were
    // missing, the message names add_collaborators_button because it is checked earlier.
    missingId: {
      id = R.id.PlaceOfImplementationTextView;
      // findChildViewById returns null instead of throwing when no view under rootView has the id,
      // which is what lets each step test and break.
      TextView PlaceOfImplementationTextView = ViewBindings.findChildViewById(rootView, id);
      if (PlaceOfImplementationTextView == null) {
        break missingId;
      }

      id = R.id.add_collaborators_button;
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

      id = R.id.classificator_button;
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

      id = R.id.facility_button;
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

      id = R.id.plot_button;
      MenuButtonView plotButton = ViewBindings.findChildViewById(rootView, id);
      if (plotButton == null) {
        break missingId;
      }

      id = R.id.requiredFieldTextView;
      TextView requiredFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldTextView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.suggestionForImprovementTextView;
      TextView suggestionForImprovementTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionForImprovementTextView == null) {
        break missingId;
      }

      id = R.id.workshop_button;
      MenuButtonView workshopButton = ViewBindings.findChildViewById(rootView, id);
      if (workshopButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned a non-null view, which matches the constructor's
      // @NonNull parameters.
      return new FragmentIdeaEditBinding((LinearLayout) rootView, PlaceOfImplementationTextView,
          addCollaboratorsButton, attachFilesContainer, attachedFilesTextView, classificatorButton,
          classificatorTextView, commentTextView, currencySpinner, currencyTextView, edComment,
          edExpectedResult, edIdeaName, edLackOfCurrentSituation, edSuggestionForImprovement,
          employeesRecyclerView, expectedResultTextView, facilityButton, ideaNameTextView,
          ideasAuthorsTextView, isRationalizationProposalButton, lackOfCurrentSituationTextView,
          plotButton, requiredFieldTextView, saveButton, suggestionForImprovementTextView,
          workshopButton);
    }
    // getResourceName returns the full name, for example "com.teltenia.mcs:id/saveButton". The message
    // then reads "Missing required view with ID: com.teltenia.mcs:id/saveButton".
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a fully populated object or throws, so callers
    // need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
