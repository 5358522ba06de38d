/*
 * Connects the no-awards item layout, whose root is a LinearLayout, to typed fields for its
 * description text, select-competition button, state image and title. Callers either inflate the
 * layout with one of the two inflate methods or hand an already inflated view to bind. Both paths
 * end in bind, which looks up each child by ID and throws if one is absent. The fields are final
 * and set only by the private constructor, which only bind calls after every lookup has succeeded.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemNoAwardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noAwardsDescription;

  @NonNull
  public final Button selectCompetitionButton;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView title;

  private ItemNoAwardsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noAwardsDescription, @NonNull Button selectCompetitionButton,
      @NonNull ImageView stateImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.noAwardsDescription = noAwardsDescription;
    this.selectCompetitionButton = selectCompetitionButton;
    this.stateImage = stateImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoAwardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it. Passing false keeps the
    // inflated root as the return value instead of parent, and attaching is then done by hand.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_no_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoAwardsBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view, keeping its ID for the error message.
    int id;
    // If stateImage is absent, id still holds R.id.stateImage at the break. Title is never looked
    // up, and the message names stateImage.
    missingId: {
      id = R.id.noAwardsDescription;
      TextView noAwardsDescription = ViewBindings.findChildViewById(rootView, id);
      if (noAwardsDescription == null) {
        break missingId;
      }

      id = R.id.selectCompetitionButton;
      Button selectCompetitionButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCompetitionButton == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemNoAwardsBinding((LinearLayout) rootView, noAwardsDescription,
          selectCompetitionButton, stateImage, title);
    }
    // Turns the ID of the first child that failed into its full resource name, so the message
    // reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
