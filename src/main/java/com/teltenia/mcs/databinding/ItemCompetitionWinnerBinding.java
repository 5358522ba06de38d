/*
 * Holds the name text, round photo and number text of one item_competition_winner row, whose root
 * is a ConstraintLayout. inflate builds the view tree and passes it to bind, and bind can also
 * wrap a root that already exists. Each required child is looked up in order, and the first null
 * result ends the lookup with an exception naming that id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCompetitionWinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView personName;

  @NonNull
  public final CircleImageView personPhoto;

  @NonNull
  public final TextView winnerNumber;

  private ItemCompetitionWinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView personName, @NonNull CircleImageView personPhoto,
      @NonNull TextView winnerNumber) {
    this.rootView = rootView;
    this.personName = personName;
    this.personPhoto = personPhoto;
    this.winnerNumber = winnerNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and addView below attaches instead, so a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_competition_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionWinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.personName;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      id = R.id.personPhoto;
      // personPhoto is typed as the CircleImageView from the de.hdodenhof library, so the view
      // under this id must be that class for the assignment to succeed.
      CircleImageView personPhoto = ViewBindings.findChildViewById(rootView, id);
      if (personPhoto == null) {
        break missingId;
      }

      id = R.id.winnerNumber;
      TextView winnerNumber = ViewBindings.findChildViewById(rootView, id);
      if (winnerNumber == null) {
        break missingId;
      }

      // All three children were found. The root has to be a ConstraintLayout for this cast.
      return new ItemCompetitionWinnerBinding((ConstraintLayout) rootView, personName, personPhoto,
          winnerNumber);
    }
    // The message carries the resource name of the id held when the block was left. For example, a
    // row missing only winnerNumber reports winnerNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
