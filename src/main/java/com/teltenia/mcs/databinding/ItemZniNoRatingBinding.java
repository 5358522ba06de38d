/*
 * Binds the item_zni_no_rating layout, whose root is a CardView, to a text view and a
 * NewDesignButtonView. The inflate overloads produce the view and pass it to bind, which finds
 * both children before building the binding.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class ItemZniNoRatingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView noRatingsText;

  @NonNull
  public final NewDesignButtonView ratingButton;

  private ItemZniNoRatingBinding(@NonNull CardView rootView, @NonNull TextView noRatingsText,
      @NonNull NewDesignButtonView ratingButton) {
    // Each reference is set once from values that bind has already confirmed are non-null.
    this.rootView = rootView;
    this.noRatingsText = noRatingsText;
    this.ratingButton = ratingButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZniNoRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZniNoRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching stays manual, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_zni_no_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZniNoRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // noRatingsText is looked up first, so if both children are missing the exception names
    // noRatingsText.
    missingId: {
      id = R.id.noRatingsText;
      TextView noRatingsText = ViewBindings.findChildViewById(rootView, id);
      if (noRatingsText == null) {
        break missingId;
      }

      id = R.id.ratingButton;
      NewDesignButtonView ratingButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingButton == null) {
        break missingId;
      }

      // The cast requires a CardView root; a different root type throws ClassCastException.
      return new ItemZniNoRatingBinding((CardView) rootView, noRatingsText, ratingButton);
    }
    // id holds whichever lookup returned null. For example, if ratingButton is absent, the message
    // ends with the resource name of R.id.ratingButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
