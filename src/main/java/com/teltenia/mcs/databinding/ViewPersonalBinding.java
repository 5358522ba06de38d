/*
 * Binds the view_personal layout to typed references: the MaterialCardView at its root and eight
 * descendant views found by id. Callers can then read the applicant image, name, number, phone and
 * position views without doing their own lookups. Both inflate overloads inflate the layout
 * detached, optionally add it to a parent, and pass the root to bind. bind performs every lookup
 * and builds the immutable holder. It checks the ids in a fixed order and throws on the first
 * absent one, so a returned binding always has all eight views set.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewPersonalBinding implements ViewBinding {
  /**
   * The inflated root itself; getRoot returns it as MaterialCardView, so callers need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CircleImageView applicantImageView;

  @NonNull
  public final TextView applicantNameTextView;

  @NonNull
  public final TextView applicantNumberButton;

  @NonNull
  public final TextView applicantNumberButtonTextView;

  @NonNull
  public final TextView applicantPhoneNumberButton;

  @NonNull
  public final TextView applicantPhoneNumberButtonTextView;

  @NonNull
  public final TextView applicantPosition;

  @NonNull
  public final TextView applicantPositionTextView;

  /**
   * Private, so bind is the only way to get an instance and every field comes from a lookup that
   * succeeded.
   */
  private ViewPersonalBinding(@NonNull MaterialCardView rootView,
      @NonNull CircleImageView applicantImageView, @NonNull TextView applicantNameTextView,
      @NonNull TextView applicantNumberButton, @NonNull TextView applicantNumberButtonTextView,
      @NonNull TextView applicantPhoneNumberButton,
      @NonNull TextView applicantPhoneNumberButtonTextView, @NonNull TextView applicantPosition,
      @NonNull TextView applicantPositionTextView) {
    this.rootView = rootView;
    this.applicantImageView = applicantImageView;
    this.applicantNameTextView = applicantNameTextView;
    this.applicantNumberButton = applicantNumberButton;
    this.applicantNumberButtonTextView = applicantNumberButtonTextView;
    this.applicantPhoneNumberButton = applicantPhoneNumberButton;
    this.applicantPhoneNumberButtonTextView = applicantPhoneNumberButtonTextView;
    this.applicantPosition = applicantPosition;
    this.applicantPositionTextView = applicantPositionTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup type to turn the root's layout_ attributes
    // into LayoutParams, so the root gets none until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams matching the
    // parent's type without adding the view; attachment happens separately just below.
    View root = inflater.inflate(R.layout.view_personal, parent, false);
    // When attachToParent is true, parent must be non-null; the view joins it with the
    // LayoutParams made during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id just tried. The
    // ids are tried in field order from image to position text, so the earliest missing one is
    // reported.
    missingId: {
      id = R.id.applicantImageView;
      CircleImageView applicantImageView = ViewBindings.findChildViewById(rootView, id);
      if (applicantImageView == null) {
        break missingId;
      }

      id = R.id.applicantNameTextView;
      TextView applicantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicantNameTextView == null) {
        break missingId;
      }

      id = R.id.applicantNumberButton;
      TextView applicantNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (applicantNumberButton == null) {
        break missingId;
      }

      id = R.id.applicantNumberButtonTextView;
      TextView applicantNumberButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicantNumberButtonTextView == null) {
        break missingId;
      }

      id = R.id.applicantPhoneNumberButton;
      TextView applicantPhoneNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (applicantPhoneNumberButton == null) {
        break missingId;
      }

      id = R.id.applicantPhoneNumberButtonTextView;
      TextView applicantPhoneNumberButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicantPhoneNumberButtonTextView == null) {
        break missingId;
      }

      id = R.id.applicantPosition;
      TextView applicantPosition = ViewBindings.findChildViewById(rootView, id);
      if (applicantPosition == null) {
        break missingId;
      }

      id = R.id.applicantPositionTextView;
      TextView applicantPositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicantPositionTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new ViewPersonalBinding((MaterialCardView) rootView, applicantImageView,
          applicantNameTextView, applicantNumberButton, applicantNumberButtonTextView,
          applicantPhoneNumberButton, applicantPhoneNumberButtonTextView, applicantPosition,
          applicantPositionTextView);
    }
    // Reached only by break. Example: image view found but name view absent means id holds
    // R.id.applicantNameTextView, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
