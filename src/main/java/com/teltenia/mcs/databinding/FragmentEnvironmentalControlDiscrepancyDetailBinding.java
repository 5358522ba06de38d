/*
 * Wraps the inflated discrepancy detail layout so callers reach its 27 child views through typed,
 * non-null fields instead of repeated lookups. Callers either pass a LayoutInflater to one of the
 * inflate methods or pass an already inflated tree to bind. Both paths end in bind, which resolves
 * each view id in a fixed order and only then calls the private constructor. A tree missing any
 * listed id produces no object, only a NullPointerException, so any existing binding holds every
 * view. getRoot exposes the ScrollView at the top of the tree so the caller can attach or display
 * it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MiddleRadiusMenuButtonView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Meets the ViewBinding contract by returning the stored ScrollView from getRoot; instances never
 * change after construction because every field is final and set once.
 */
public final class FragmentEnvironmentalControlDiscrepancyDetailBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the passed root to that type; a root of any other class
   * fails with ClassCastException in bind, but only after all child lookups have succeeded.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view found under the resource id of the same name; none can be
   * null, because bind refuses to build the object when a lookup fails.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * CircleImageView comes from the hdodenhof library, so the layout must declare that exact class
   * under this id for the typed lookup in bind to succeed.
   */
  @NonNull
  public final CircleImageView declarerImageView;

  @NonNull
  public final LinearLayout declarerInfoLayout;

  @NonNull
  public final TextView declarerNameTextView;

  /**
   * bind assigns the lookup result to this custom view type, so a view of another class under this
   * id throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final MiddleRadiusMenuButtonView declarerNumberButton;

  @NonNull
  public final MiddleRadiusMenuButtonView declarerPositionButton;

  @NonNull
  public final LinearLayout discrepancyCompletePhotosLayout;

  @NonNull
  public final TextView discrepancyCompletePhotosTextView;

  @NonNull
  public final TextView discrepancyCoordinatesTextView;

  @NonNull
  public final LinearLayout discrepancyCustomCommentLayout;

  @NonNull
  public final TextView discrepancyDivisionTextView;

  @NonNull
  public final Button discrepancyEditButton;

  @NonNull
  public final TextView discrepancyFixCommentTextView;

  @NonNull
  public final TextView discrepancyPhoneEditText;

  @NonNull
  public final TextView discrepancyPhotosTextView;

  @NonNull
  public final ProgressBar discrepancyProgress;

  @NonNull
  public final TextView discrepancyReAddedCommentTextView;

  @NonNull
  public final LinearLayout discrepancyReAddedPhotosLayout;

  @NonNull
  public final TextView discrepancyReAddedPhotosTextView;

  @NonNull
  public final Button discrepancyRepeatButton;

  @NonNull
  public final TextView discrepancyStatusTextView;

  @NonNull
  public final TextView discrepancyTitleTextView;

  @NonNull
  public final TextView discrepancyWarningCommentProposalTextView;

  @NonNull
  public final TextView discrepancyWarningCustomCommentTextView;

  @NonNull
  public final TextView discrepancyWarningDateTextView;

  @NonNull
  public final LinearLayout discrepancyWarningPhotosLayout;

  @NonNull
  public final TextView discrepancyWarningTypeTextView;

  /**
   * Private so that bind is the only way to build an instance; arguments arrive in the same
   * alphabetical-by-id order bind uses and are stored without further checks, since bind has
   * already rejected nulls.
   */
  private FragmentEnvironmentalControlDiscrepancyDetailBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout contentLayout, @NonNull CircleImageView declarerImageView,
      @NonNull LinearLayout declarerInfoLayout, @NonNull TextView declarerNameTextView,
      @NonNull MiddleRadiusMenuButtonView declarerNumberButton,
      @NonNull MiddleRadiusMenuButtonView declarerPositionButton,
      @NonNull LinearLayout discrepancyCompletePhotosLayout,
      @NonNull TextView discrepancyCompletePhotosTextView,
      @NonNull TextView discrepancyCoordinatesTextView,
      @NonNull LinearLayout discrepancyCustomCommentLayout,
      @NonNull TextView discrepancyDivisionTextView, @NonNull Button discrepancyEditButton,
      @NonNull TextView discrepancyFixCommentTextView, @NonNull TextView discrepancyPhoneEditText,
      @NonNull TextView discrepancyPhotosTextView, @NonNull ProgressBar discrepancyProgress,
      @NonNull TextView discrepancyReAddedCommentTextView,
      @NonNull LinearLayout discrepancyReAddedPhotosLayout,
      @NonNull TextView discrepancyReAddedPhotosTextView, @NonNull Button discrepancyRepeatButton,
      @NonNull TextView discrepancyStatusTextView, @NonNull TextView discrepancyTitleTextView,
      @NonNull TextView discrepancyWarningCommentProposalTextView,
      @NonNull TextView discrepancyWarningCustomCommentTextView,
      @NonNull TextView discrepancyWarningDateTextView,
      @NonNull LinearLayout discrepancyWarningPhotosLayout,
      @NonNull TextView discrepancyWarningTypeTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.declarerImageView = declarerImageView;
    this.declarerInfoLayout = declarerInfoLayout;
    this.declarerNameTextView = declarerNameTextView;
    this.declarerNumberButton = declarerNumberButton;
    this.declarerPositionButton = declarerPositionButton;
    this.discrepancyCompletePhotosLayout = discrepancyCompletePhotosLayout;
    this.discrepancyCompletePhotosTextView = discrepancyCompletePhotosTextView;
    this.discrepancyCoordinatesTextView = discrepancyCoordinatesTextView;
    this.discrepancyCustomCommentLayout = discrepancyCustomCommentLayout;
    this.discrepancyDivisionTextView = discrepancyDivisionTextView;
    this.discrepancyEditButton = discrepancyEditButton;
    this.discrepancyFixCommentTextView = discrepancyFixCommentTextView;
    this.discrepancyPhoneEditText = discrepancyPhoneEditText;
    this.discrepancyPhotosTextView = discrepancyPhotosTextView;
    this.discrepancyProgress = discrepancyProgress;
    this.discrepancyReAddedCommentTextView = discrepancyReAddedCommentTextView;
    this.discrepancyReAddedPhotosLayout = discrepancyReAddedPhotosLayout;
    this.discrepancyReAddedPhotosTextView = discrepancyReAddedPhotosTextView;
    this.discrepancyRepeatButton = discrepancyRepeatButton;
    this.discrepancyStatusTextView = discrepancyStatusTextView;
    this.discrepancyTitleTextView = discrepancyTitleTextView;
    this.discrepancyWarningCommentProposalTextView = discrepancyWarningCommentProposalTextView;
    this.discrepancyWarningCustomCommentTextView = discrepancyWarningCustomCommentTextView;
    this.discrepancyWarningDateTextView = discrepancyWarningDateTextView;
    this.discrepancyWarningPhotosLayout = discrepancyWarningPhotosLayout;
    this.discrepancyWarningTypeTextView = discrepancyWarningTypeTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView instance on every call; no view is created here.
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentalControlDiscrepancyDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params declared on the root in XML
    // are not applied and the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls parent.addView directly.
   */
  @NonNull
  public static FragmentEnvironmentalControlDiscrepancyDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater because inflating with attach true would return parent instead
    // of the new root, and bind would then cast parent to ScrollView. A non-null parent still lets
    // the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_environmental_control_discrepancy_detail, parent, false);
    if (attachToParent) {
      // Attaches before bind runs, so a tree that lacks a required id is already in parent when
      // bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose subtree holds all 27 ids.
   * ViewBindings.findChildViewById searches the root's descendants, not the root itself.
   */
  @NonNull
  public static FragmentEnvironmentalControlDiscrepancyDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // The labeled block works as a forward jump: a failed lookup breaks to the error path after
    // the block, and success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // id is assigned before each lookup so that, at a break, it still names the view that was
      // not found.
      id = R.id.contentLayout;
      // The lookup method is generic, so the declared type of the local decides what the found
      // view is cast to.
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.declarerImageView;
      CircleImageView declarerImageView = ViewBindings.findChildViewById(rootView, id);
      if (declarerImageView == null) {
        break missingId;
      }

      id = R.id.declarerInfoLayout;
      LinearLayout declarerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (declarerInfoLayout == null) {
        break missingId;
      }

      id = R.id.declarerNameTextView;
      TextView declarerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (declarerNameTextView == null) {
        break missingId;
      }

      id = R.id.declarerNumberButton;
      // A view of a class other than MiddleRadiusMenuButtonView under this id throws
      // ClassCastException here rather than being reported as missing.
      MiddleRadiusMenuButtonView declarerNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (declarerNumberButton == null) {
        break missingId;
      }

      id = R.id.declarerPositionButton;
      MiddleRadiusMenuButtonView declarerPositionButton = ViewBindings.findChildViewById(rootView, id);
      if (declarerPositionButton == null) {
        break missingId;
      }

      id = R.id.discrepancyCompletePhotosLayout;
      LinearLayout discrepancyCompletePhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyCompletePhotosLayout == null) {
        break missingId;
      }

      id = R.id.discrepancyCompletePhotosTextView;
      TextView discrepancyCompletePhotosTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyCompletePhotosTextView == null) {
        break missingId;
      }

      id = R.id.discrepancyCoordinatesTextView;
      TextView discrepancyCoordinatesTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyCoordinatesTextView == null) {
        break missingId;
      }

      id = R.id.discrepancyCustomCommentLayout;
      LinearLayout discrepancyCustomCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyCustomCommentLayout == null) {
        break missingId;
      }

      id = R.id.discrepancyDivisionTextView;
      TextView discrepancyDivisionTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyDivisionTextView == null) {
        break missingId;
      }

      // Example: if every view up to discrepancyDivisionTextView is found but this returns null,
      // the break leaves id equal to R.id.discrepancyEditButton, the remaining 15 lookups are
      // skipped, and the exception message ends with this id's resource name.
      id = R.id.discrepancyEditButton;
      Button discrepancyEditButton = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyEditButton == null) {
        break missingId;
      }

      id = R.id.discrepancyFixCommentTextView;
      TextView discrepancyFixCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyFixCommentTextView == null) {
        break missingId;
      }

      id = R.id.discrepancyPhoneEditText;
      TextView discrepancyPhoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyPhoneEditText == null) {
        break missingId;
      }

      id = R.id.discrepancyPhotosTextView;
      TextView discrepancyPhotosTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyPhotosTextView == null) {
        break missingId;
      }

      id = R.id.discrepancyProgress;
      ProgressBar discrepancyProgress = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyProgress == null) {
        break missingId;
      }

      id = R.id.discrepancyReAddedCommentTextView;
      TextView discrepancyReAddedCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyReAddedCommentTextView == null) {
        break missingId;
      }

      id = R.id.discrepancyReAddedPhotosLayout;
      LinearLayout discrepancyReAddedPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyReAddedPhotosLayout == null) {
        break missingId;
      }

      id = R.id.discrepancyReAddedPhotosTextView;
      TextView discrepancyReAddedPhotosTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyReAddedPhotosTextView == null) {
        break missingId;
      }

      id = R.id.discrepancyRepeatButton;
      Button discrepancyRepeatButton = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyRepeatButton == null) {
        break missingId;
      }

      id = R.id.discrepancyStatusTextView;
      TextView discrepancyStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyStatusTextView == null) {
        break missingId;
      }

      id = R.id.discrepancyTitleTextView;
      TextView discrepancyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyTitleTextView == null) {
        break missingId;
      }

      id = R.id.discrepancyWarningCommentProposalTextView;
      TextView discrepancyWarningCommentProposalTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyWarningCommentProposalTextView == null) {
        break missingId;
      }

      id = R.id.discrepancyWarningCustomCommentTextView;
      TextView discrepancyWarningCustomCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyWarningCustomCommentTextView == null) {
        break missingId;
      }

      id = R.id.discrepancyWarningDateTextView;
      TextView discrepancyWarningDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyWarningDateTextView == null) {
        break missingId;
      }

      id = R.id.discrepancyWarningPhotosLayout;
      LinearLayout discrepancyWarningPhotosLayout = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyWarningPhotosLayout == null) {
        break missingId;
      }

      id = R.id.discrepancyWarningTypeTextView;
      TextView discrepancyWarningTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyWarningTypeTextView == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the cast requires the layout root to be a
      // ScrollView, which matches the rootView field and getRoot.
      return new FragmentEnvironmentalControlDiscrepancyDetailBinding((ScrollView) rootView,
          contentLayout, declarerImageView, declarerInfoLayout, declarerNameTextView,
          declarerNumberButton, declarerPositionButton, discrepancyCompletePhotosLayout,
          discrepancyCompletePhotosTextView, discrepancyCoordinatesTextView,
          discrepancyCustomCommentLayout, discrepancyDivisionTextView, discrepancyEditButton,
          discrepancyFixCommentTextView, discrepancyPhoneEditText, discrepancyPhotosTextView,
          discrepancyProgress, discrepancyReAddedCommentTextView, discrepancyReAddedPhotosLayout,
          discrepancyReAddedPhotosTextView, discrepancyRepeatButton, discrepancyStatusTextView,
          discrepancyTitleTextView, discrepancyWarningCommentProposalTextView,
          discrepancyWarningCustomCommentTextView, discrepancyWarningDateTextView,
          discrepancyWarningPhotosLayout, discrepancyWarningTypeTextView);
    }
    // Turns the int id into its full resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing contentLayout gives "Missing required view with ID: " followed by a name
    // of the form package:id/contentLayout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
