/*
 * Holds typed references to the four child views under the ConstraintLayout root of
 * fragment_zni_rating_gratitude. inflate builds the view tree and passes its root to bind. bind
 * finds each child by ID in turn and only then constructs the binding. The first ID not found
 * makes bind throw a NullPointerException naming it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class FragmentZniRatingGratitudeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewDesignButtonView goodButton;

  @NonNull
  public final TextView rateAsText;

  @NonNull
  public final TextView thanksText;

  @NonNull
  public final TextView youRatedAsText;

  /**
   * Private, so instances come only from bind after all four lookups returned non-null views.
   */
  private FragmentZniRatingGratitudeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewDesignButtonView goodButton, @NonNull TextView rateAsText,
      @NonNull TextView thanksText, @NonNull TextView youRatedAsText) {
    this.rootView = rootView;
    this.goodButton = goodButton;
    this.rateAsText = rateAsText;
    this.thanksText = thanksText;
    this.youRatedAsText = youRatedAsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZniRatingGratitudeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZniRatingGratitudeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root and not the parent; the
    // parent only lends layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_zni_rating_gratitude, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZniRatingGratitudeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that lookup's ID; goodButton
    // is checked first and youRatedAsText last.
    missingId: {
      id = R.id.goodButton;
      NewDesignButtonView goodButton = ViewBindings.findChildViewById(rootView, id);
      if (goodButton == null) {
        break missingId;
      }

      id = R.id.rateAsText;
      TextView rateAsText = ViewBindings.findChildViewById(rootView, id);
      if (rateAsText == null) {
        break missingId;
      }

      id = R.id.thanksText;
      TextView thanksText = ViewBindings.findChildViewById(rootView, id);
      if (thanksText == null) {
        break missingId;
      }

      id = R.id.youRatedAsText;
      TextView youRatedAsText = ViewBindings.findChildViewById(rootView, id);
      if (youRatedAsText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentZniRatingGratitudeBinding((ConstraintLayout) rootView, goodButton,
          rateAsText, thanksText, youRatedAsText);
    }
    // The failed numeric ID is resolved to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
