/*
 * Binds the dialog_competition_winners layout, a LinearLayout root with two title texts, a divider
 * and a RecyclerView of winners. inflate builds the tree and hands it to bind, which resolves the
 * four children by id, in field order, before calling the private constructor. If one is missing,
 * bind throws a NullPointerException with its resource name, so a returned binding always holds
 * all four views.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class DialogCompetitionWinnersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the id competitionTitle, which the full-info dialog binding also looks up; each binding
   * searches only under its own root, so the shared id is unambiguous.
   */
  @NonNull
  public final TextView competitionTitle;

  @NonNull
  public final TextView competitionWinnersTitle;

  /**
   * Typed as plain View, so the lookup accepts any view with the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView winnersRecyclerView;

  private DialogCompetitionWinnersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView competitionTitle, @NonNull TextView competitionWinnersTitle,
      @NonNull View divider, @NonNull RecyclerView winnersRecyclerView) {
    this.rootView = rootView;
    this.competitionTitle = competitionTitle;
    this.competitionWinnersTitle = competitionWinnersTitle;
    this.divider = divider;
    this.winnersRecyclerView = winnersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompetitionWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompetitionWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned, then adds it to parent only if
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_competition_winners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompetitionWinnersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so the first null result leaves id pointing at the
    // view that failed.
    missingId: {
      id = R.id.competitionTitle;
      TextView competitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (competitionTitle == null) {
        break missingId;
      }

      id = R.id.competitionWinnersTitle;
      TextView competitionWinnersTitle = ViewBindings.findChildViewById(rootView, id);
      if (competitionWinnersTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The RecyclerView is only located here; setting its adapter or layout manager is up to the
      // caller.
      id = R.id.winnersRecyclerView;
      RecyclerView winnersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (winnersRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a LinearLayout for this
      // cast.
      return new DialogCompetitionWinnersBinding((LinearLayout) rootView, competitionTitle,
          competitionWinnersTitle, divider, winnersRecyclerView);
    }
    // Converts the failing integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
