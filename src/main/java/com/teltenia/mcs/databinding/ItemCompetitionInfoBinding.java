/*
 * Exposes the four child views of the item_competition_info layout, whose root is a FrameLayout,
 * as final fields of one holder: two text views for dates and title, a material button and a
 * winner text. Callers get an instance from inflate, which inflates and can attach the root, or
 * from bind on an existing root. bind checks the children one by one in field order, and the first
 * absent one stops the search and raises an exception naming it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.teltenia.mcs.R;

public final class ItemCompetitionInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView competitionDates;

  @NonNull
  public final TextView competitionTitle;

  @NonNull
  public final MaterialButton multiButton;

  @NonNull
  public final TextView winnerWillBeAnnounced;

  private ItemCompetitionInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView competitionDates, @NonNull TextView competitionTitle,
      @NonNull MaterialButton multiButton, @NonNull TextView winnerWillBeAnnounced) {
    this.rootView = rootView;
    this.competitionDates = competitionDates;
    this.competitionTitle = competitionTitle;
    this.multiButton = multiButton;
    this.winnerWillBeAnnounced = winnerWillBeAnnounced;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added with
    // addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_competition_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.competitionDates;
      TextView competitionDates = ViewBindings.findChildViewById(rootView, id);
      if (competitionDates == null) {
        break missingId;
      }

      id = R.id.competitionTitle;
      TextView competitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (competitionTitle == null) {
        break missingId;
      }

      id = R.id.multiButton;
      // The declared MaterialButton type is inferred from the assignment target, so the view with
      // this id must be a MaterialButton or assignable to it, or the assignment throws a
      // ClassCastException.
      MaterialButton multiButton = ViewBindings.findChildViewById(rootView, id);
      if (multiButton == null) {
        break missingId;
      }

      id = R.id.winnerWillBeAnnounced;
      TextView winnerWillBeAnnounced = ViewBindings.findChildViewById(rootView, id);
      if (winnerWillBeAnnounced == null) {
        break missingId;
      }

      // All four children were found at this point. The root is cast to FrameLayout, so the
      // layout's top-level view must be one.
      return new ItemCompetitionInfoBinding((FrameLayout) rootView, competitionDates,
          competitionTitle, multiButton, winnerWillBeAnnounced);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. For
    // example, a layout without winnerWillBeAnnounced but with the other three views reports that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
