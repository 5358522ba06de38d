/*
 * Binds the item_zni_rating_values layout, whose root is a CardView, to six text views. The
 * inflate overloads build the tree and delegate to bind, which finds every text view or throws
 * naming the first one absent. The caller then fills the exposed fields directly without further
 * lookups.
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

public final class ItemZniRatingValuesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView costRatings;

  @NonNull
  public final TextView costTextView;

  @NonNull
  public final TextView postDatetime;

  @NonNull
  public final TextView qualityRatings;

  @NonNull
  public final TextView qualityTextView;

  @NonNull
  public final TextView timeRatings;

  private ItemZniRatingValuesBinding(@NonNull CardView rootView, @NonNull TextView costRatings,
      @NonNull TextView costTextView, @NonNull TextView postDatetime,
      @NonNull TextView qualityRatings, @NonNull TextView qualityTextView,
      @NonNull TextView timeRatings) {
    // The fields are final and set only from bind, so a returned binding always refers to the
    // views found in that one tree.
    this.rootView = rootView;
    this.costRatings = costRatings;
    this.costTextView = costTextView;
    this.postDatetime = postDatetime;
    this.qualityRatings = qualityRatings;
    this.qualityTextView = qualityTextView;
    this.timeRatings = timeRatings;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZniRatingValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZniRatingValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled below instead of by the inflater, which keeps the return value as this
    // layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_zni_rating_values, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZniRatingValuesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in order, each setting id first. The earliest null result decides which id
    // the exception reports, and the rest are skipped.
    missingId: {
      id = R.id.costRatings;
      TextView costRatings = ViewBindings.findChildViewById(rootView, id);
      if (costRatings == null) {
        break missingId;
      }

      id = R.id.costTextView;
      TextView costTextView = ViewBindings.findChildViewById(rootView, id);
      if (costTextView == null) {
        break missingId;
      }

      // postDatetime is checked third, so if costRatings and costTextView exist but postDatetime
      // does not, id is R.id.postDatetime when the block exits.
      id = R.id.postDatetime;
      TextView postDatetime = ViewBindings.findChildViewById(rootView, id);
      if (postDatetime == null) {
        break missingId;
      }

      id = R.id.qualityRatings;
      TextView qualityRatings = ViewBindings.findChildViewById(rootView, id);
      if (qualityRatings == null) {
        break missingId;
      }

      id = R.id.qualityTextView;
      TextView qualityTextView = ViewBindings.findChildViewById(rootView, id);
      if (qualityTextView == null) {
        break missingId;
      }

      id = R.id.timeRatings;
      TextView timeRatings = ViewBindings.findChildViewById(rootView, id);
      if (timeRatings == null) {
        break missingId;
      }

      // The rootView argument is cast to CardView; a root of another type throws
      // ClassCastException here.
      return new ItemZniRatingValuesBinding((CardView) rootView, costRatings, costTextView,
          postDatetime, qualityRatings, qualityTextView, timeRatings);
    }
    // getResourceName turns the stored int id into its name, so the message identifies the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
