/*
 * Binds the views of the community-creation layout to typed fields, so callers reach them without
 * their own id lookups. Callers get an instance through inflate, which inflates
 * R.layout.fragment_community_create_new and passes the result to bind, or through bind directly
 * when the view tree already exists. bind looks up each of the twenty-seven child views by id in a
 * fixed order and hands them all to the private constructor, so a returned binding has every field
 * set. If any lookup fails, no binding is made and a NullPointerException names the first id that
 * was not found.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * Holds one inflated layout tree and keeps no other state; every field is final and set only in
 * the constructor.
 */
public final class FragmentCommunityCreateNewBinding implements ViewBinding {
  /**
   * The layout's top view, exposed through getRoot; bind casts the root it is given to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields below are non-null whenever an instance exists, because bind returns
   * only after every lookup has succeeded; they refer to views inside the same tree as rootView.
   */
  @NonNull
  public final Button addFeaturesButton;

  @NonNull
  public final TextView addFeaturesTextView;

  @NonNull
  public final Button addModeratorsButton;

  @NonNull
  public final Button communityInviteTypeButton;

  @NonNull
  public final TextView communityInviteTypeTextView;

  @NonNull
  public final TextView communityModeratorsTextView;

  @NonNull
  public final TextView communityNameTextView;

  @NonNull
  public final TextView communityOwnerTextView;

  @NonNull
  public final Button communitySubjectButton;

  @NonNull
  public final TextView communitySubjectsTextView;

  @NonNull
  public final Button communityTypeButton;

  @NonNull
  public final TextView communityTypeTextView;

  @NonNull
  public final Button createCommunityButton;

  @NonNull
  public final EditText edCommunityName;

  @NonNull
  public final EditText edTags;

  @NonNull
  public final RecyclerView featuresRecyclerView;

  @NonNull
  public final Button inviteEmployeesButton;

  @NonNull
  public final TextView inviteEmployeesTextView;

  @NonNull
  public final CardView invitedEmployeesCardView;

  @NonNull
  public final RecyclerView invitedEmployeesRecyclerView;

  @NonNull
  public final CardView moderatorsCardView;

  @NonNull
  public final RecyclerView moderatorsRecyclerView;

  @NonNull
  public final LinearLayout ownerLayout;

  @NonNull
  public final TextView requiredFieldTextView;

  @NonNull
  public final Button selectOwnerButton;

  @NonNull
  public final CardView subjectCardView;

  @NonNull
  public final TextView tagsTextView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the constructor only stores the references in the order bind passes them.
   */
  private FragmentCommunityCreateNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button addFeaturesButton, @NonNull TextView addFeaturesTextView,
      @NonNull Button addModeratorsButton, @NonNull Button communityInviteTypeButton,
      @NonNull TextView communityInviteTypeTextView,
      @NonNull TextView communityModeratorsTextView, @NonNull TextView communityNameTextView,
      @NonNull TextView communityOwnerTextView, @NonNull Button communitySubjectButton,
      @NonNull TextView communitySubjectsTextView, @NonNull Button communityTypeButton,
      @NonNull TextView communityTypeTextView, @NonNull Button createCommunityButton,
      @NonNull EditText edCommunityName, @NonNull EditText edTags,
      @NonNull RecyclerView featuresRecyclerView, @NonNull Button inviteEmployeesButton,
      @NonNull TextView inviteEmployeesTextView, @NonNull CardView invitedEmployeesCardView,
      @NonNull RecyclerView invitedEmployeesRecyclerView, @NonNull CardView moderatorsCardView,
      @NonNull RecyclerView moderatorsRecyclerView, @NonNull LinearLayout ownerLayout,
      @NonNull TextView requiredFieldTextView, @NonNull Button selectOwnerButton,
      @NonNull CardView subjectCardView, @NonNull TextView tagsTextView) {
    this.rootView = rootView;
    this.addFeaturesButton = addFeaturesButton;
    this.addFeaturesTextView = addFeaturesTextView;
    this.addModeratorsButton = addModeratorsButton;
    this.communityInviteTypeButton = communityInviteTypeButton;
    this.communityInviteTypeTextView = communityInviteTypeTextView;
    this.communityModeratorsTextView = communityModeratorsTextView;
    this.communityNameTextView = communityNameTextView;
    this.communityOwnerTextView = communityOwnerTextView;
    this.communitySubjectButton = communitySubjectButton;
    this.communitySubjectsTextView = communitySubjectsTextView;
    this.communityTypeButton = communityTypeButton;
    this.communityTypeTextView = communityTypeTextView;
    this.createCommunityButton = createCommunityButton;
    this.edCommunityName = edCommunityName;
    this.edTags = edTags;
    this.featuresRecyclerView = featuresRecyclerView;
    this.inviteEmployeesButton = inviteEmployeesButton;
    this.inviteEmployeesTextView = inviteEmployeesTextView;
    this.invitedEmployeesCardView = invitedEmployeesCardView;
    this.invitedEmployeesRecyclerView = invitedEmployeesRecyclerView;
    this.moderatorsCardView = moderatorsCardView;
    this.moderatorsRecyclerView = moderatorsRecyclerView;
    this.ownerLayout = ownerLayout;
    this.requiredFieldTextView = requiredFieldTextView;
    this.selectOwnerButton = selectOwnerButton;
    this.subjectCardView = subjectCardView;
    this.tagsTextView = tagsTextView;
  }

  /**
   * Returns the same root on every call; for a binding made by inflate, this is the newly inflated
   * view, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a detached tree: with no parent, the inflater builds no layout parameters
   * from a container, so whoever adds the root later must supply them.
   */
  @NonNull
  public static FragmentCommunityCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it; parent may be null only when attachToParent is false,
   * because the attach step calls parent.addView.
   */
  @NonNull
  public static FragmentCommunityCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent while still returning the inflated view itself; passing true here would make inflate
    // return parent instead.
    View root = inflater.inflate(R.layout.fragment_community_create_new, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated view, which bind needs in
    // order to search its children and cast it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree. The ids are tried in field order, so a tree
   * missing both communityTypeButton and edTags reports communityTypeButton.
   */
  @NonNull
  public static FragmentCommunityCreateNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the code after it, while success
    // returns from inside, so the code after the block runs only on failure.
    missingId: {
      // id is reassigned before every lookup so that, on a break, it still holds the id that was
      // just tried.
      id = R.id.addFeaturesButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when no view has the id; a view of another class with this id fails at the assignment
      // with a ClassCastException rather than giving null.
      Button addFeaturesButton = ViewBindings.findChildViewById(rootView, id);
      if (addFeaturesButton == null) {
        break missingId;
      }

      id = R.id.addFeaturesTextView;
      TextView addFeaturesTextView = ViewBindings.findChildViewById(rootView, id);
      if (addFeaturesTextView == null) {
        break missingId;
      }

      id = R.id.addModeratorsButton;
      Button addModeratorsButton = ViewBindings.findChildViewById(rootView, id);
      if (addModeratorsButton == null) {
        break missingId;
      }

      id = R.id.communityInviteTypeButton;
      Button communityInviteTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (communityInviteTypeButton == null) {
        break missingId;
      }

      id = R.id.communityInviteTypeTextView;
      TextView communityInviteTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityInviteTypeTextView == null) {
        break missingId;
      }

      id = R.id.communityModeratorsTextView;
      TextView communityModeratorsTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityModeratorsTextView == null) {
        break missingId;
      }

      id = R.id.communityNameTextView;
      TextView communityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityNameTextView == null) {
        break missingId;
      }

      id = R.id.communityOwnerTextView;
      TextView communityOwnerTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityOwnerTextView == null) {
        break missingId;
      }

      id = R.id.communitySubjectButton;
      Button communitySubjectButton = ViewBindings.findChildViewById(rootView, id);
      if (communitySubjectButton == null) {
        break missingId;
      }

      id = R.id.communitySubjectsTextView;
      TextView communitySubjectsTextView = ViewBindings.findChildViewById(rootView, id);
      if (communitySubjectsTextView == null) {
        break missingId;
      }

      id = R.id.communityTypeButton;
      Button communityTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (communityTypeButton == null) {
        break missingId;
      }

      id = R.id.communityTypeTextView;
      TextView communityTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (communityTypeTextView == null) {
        break missingId;
      }

      id = R.id.createCommunityButton;
      Button createCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (createCommunityButton == null) {
        break missingId;
      }

      id = R.id.edCommunityName;
      EditText edCommunityName = ViewBindings.findChildViewById(rootView, id);
      if (edCommunityName == null) {
        break missingId;
      }

      id = R.id.edTags;
      EditText edTags = ViewBindings.findChildViewById(rootView, id);
      if (edTags == null) {
        break missingId;
      }

      id = R.id.featuresRecyclerView;
      RecyclerView featuresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuresRecyclerView == null) {
        break missingId;
      }

      id = R.id.inviteEmployeesButton;
      Button inviteEmployeesButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteEmployeesButton == null) {
        break missingId;
      }

      id = R.id.inviteEmployeesTextView;
      TextView inviteEmployeesTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteEmployeesTextView == null) {
        break missingId;
      }

      id = R.id.invitedEmployeesCardView;
      CardView invitedEmployeesCardView = ViewBindings.findChildViewById(rootView, id);
      if (invitedEmployeesCardView == null) {
        break missingId;
      }

      id = R.id.invitedEmployeesRecyclerView;
      RecyclerView invitedEmployeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invitedEmployeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.moderatorsCardView;
      CardView moderatorsCardView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsCardView == null) {
        break missingId;
      }

      id = R.id.moderatorsRecyclerView;
      RecyclerView moderatorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ownerLayout;
      LinearLayout ownerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerLayout == null) {
        break missingId;
      }

      id = R.id.requiredFieldTextView;
      TextView requiredFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldTextView == null) {
        break missingId;
      }

      id = R.id.selectOwnerButton;
      Button selectOwnerButton = ViewBindings.findChildViewById(rootView, id);
      if (selectOwnerButton == null) {
        break missingId;
      }

      id = R.id.subjectCardView;
      CardView subjectCardView = ViewBindings.findChildViewById(rootView, id);
      if (subjectCardView == null) {
        break missingId;
      }

      id = R.id.tagsTextView;
      TextView tagsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tagsTextView == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; the cast to LinearLayout throws
      // ClassCastException if the layout's top element is of another type.
      return new FragmentCommunityCreateNewBinding((LinearLayout) rootView, addFeaturesButton,
          addFeaturesTextView, addModeratorsButton, communityInviteTypeButton,
          communityInviteTypeTextView, communityModeratorsTextView, communityNameTextView,
          communityOwnerTextView, communitySubjectButton, communitySubjectsTextView,
          communityTypeButton, communityTypeTextView, createCommunityButton, edCommunityName,
          edTags, featuresRecyclerView, inviteEmployeesButton, inviteEmployeesTextView,
          invitedEmployeesCardView, invitedEmployeesRecyclerView, moderatorsCardView,
          moderatorsRecyclerView, ownerLayout, requiredFieldTextView, selectOwnerButton,
          subjectCardView, tagsTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; a
    // missing edTags, for example, gives a name ending in id/edTags.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
