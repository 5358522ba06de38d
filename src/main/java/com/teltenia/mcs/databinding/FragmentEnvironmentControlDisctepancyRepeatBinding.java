/*
 * Binds the repeat-request layout, rooted at a ScrollView, to typed references for its six child
 * views: a photo label, the photo FragmentContainerView with its progress bar, a titled comment
 * field, the repeat request button and a required-field text. inflate builds the tree from
 * R.layout.fragment_environment_control_disctepancy_repeat and passes its root to bind. bind finds
 * each child by id in order and throws a NullPointerException naming the first missing id, so a
 * returned instance always has all fields non-null.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.title.TitledEditTextView;

public final class FragmentEnvironmentControlDisctepancyRepeatBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView discrepancyReAddedPhoto;

  @NonNull
  public final FragmentContainerView discrepancyReAddedPhotosContainer;

  @NonNull
  public final ProgressBar discrepancyReAddedPhotosProgressBar;

  @NonNull
  public final TitledEditTextView discrepancyWarningReAddedCommentEditText;

  @NonNull
  public final Button repeatRequestButton;

  @NonNull
  public final TextView requiredFieldTextView;

  /**
   * Private; only bind calls it, and only after all six lookups succeed.
   */
  private FragmentEnvironmentControlDisctepancyRepeatBinding(@NonNull ScrollView rootView,
      @NonNull TextView discrepancyReAddedPhoto,
      @NonNull FragmentContainerView discrepancyReAddedPhotosContainer,
      @NonNull ProgressBar discrepancyReAddedPhotosProgressBar,
      @NonNull TitledEditTextView discrepancyWarningReAddedCommentEditText,
      @NonNull Button repeatRequestButton, @NonNull TextView requiredFieldTextView) {
    this.rootView = rootView;
    this.discrepancyReAddedPhoto = discrepancyReAddedPhoto;
    this.discrepancyReAddedPhotosContainer = discrepancyReAddedPhotosContainer;
    this.discrepancyReAddedPhotosProgressBar = discrepancyReAddedPhotosProgressBar;
    this.discrepancyWarningReAddedCommentEditText = discrepancyWarningReAddedCommentEditText;
    this.repeatRequestButton = repeatRequestButton;
    this.requiredFieldTextView = requiredFieldTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvironmentControlDisctepancyRepeatBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvironmentControlDisctepancyRepeatBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back for bind. If attachToParent is
    // true, parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_environment_control_disctepancy_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, as the cast in the final return requires.
   */
  @NonNull
  public static FragmentEnvironmentControlDisctepancyRepeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw, with id naming the failed lookup.
    // For example, a layout without repeatRequestButton passes the first four lookups and reports
    // that id.
    missingId: {
      id = R.id.discrepancyReAddedPhoto;
      TextView discrepancyReAddedPhoto = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyReAddedPhoto == null) {
        break missingId;
      }

      id = R.id.discrepancyReAddedPhotosContainer;
      FragmentContainerView discrepancyReAddedPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyReAddedPhotosContainer == null) {
        break missingId;
      }

      id = R.id.discrepancyReAddedPhotosProgressBar;
      ProgressBar discrepancyReAddedPhotosProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyReAddedPhotosProgressBar == null) {
        break missingId;
      }

      id = R.id.discrepancyWarningReAddedCommentEditText;
      TitledEditTextView discrepancyWarningReAddedCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (discrepancyWarningReAddedCommentEditText == null) {
        break missingId;
      }

      id = R.id.repeatRequestButton;
      Button repeatRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatRequestButton == null) {
        break missingId;
      }

      // Resolved only among the descendants of this rootView, even though the same id name is used
      // in the create/edit binding.
      id = R.id.requiredFieldTextView;
      TextView requiredFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldTextView == null) {
        break missingId;
      }

      return new FragmentEnvironmentControlDisctepancyRepeatBinding((ScrollView) rootView,
          discrepancyReAddedPhoto, discrepancyReAddedPhotosContainer,
          discrepancyReAddedPhotosProgressBar, discrepancyWarningReAddedCommentEditText,
          repeatRequestButton, requiredFieldTextView);
    }
    // Builds the message from the resource name of the failed id, for example ending in
    // id/requiredFieldTextView when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
