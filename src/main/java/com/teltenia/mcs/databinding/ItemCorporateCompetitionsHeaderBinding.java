/*
 * Binds the item_corporate_competitions_header layout to typed fields. inflate creates the view
 * tree and hands its root to bind. bind finds eight child views by ID and passes them, with the
 * root, to the private constructor, so every field of a returned binding is set and none is null.
 * If any required child is missing, bind throws a NullPointerException that names the resource ID,
 * and no binding object is created.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemCorporateCompetitionsHeaderBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView competitionsCount;

  @NonNull
  public final TextView competitionsCountTitle;

  @NonNull
  public final TextView competitionsPlatformsDescription;

  @NonNull
  public final TextView competitionsPlatformsTitle;

  @NonNull
  public final TextView corporateCompetitionsDescription;

  @NonNull
  public final ImageView corporateCompetitionsDescriptionImg;

  @NonNull
  public final TextView participantsCount;

  @NonNull
  public final TextView participantsCountTitle;

  /**
   * Private, so only bind can create an instance, and only after every lookup has succeeded. It
   * stores each reference as given.
   */
  private ItemCorporateCompetitionsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView competitionsCount, @NonNull TextView competitionsCountTitle,
      @NonNull TextView competitionsPlatformsDescription,
      @NonNull TextView competitionsPlatformsTitle,
      @NonNull TextView corporateCompetitionsDescription,
      @NonNull ImageView corporateCompetitionsDescriptionImg,
      @NonNull TextView participantsCount, @NonNull TextView participantsCountTitle) {
    this.rootView = rootView;
    this.competitionsCount = competitionsCount;
    this.competitionsCountTitle = competitionsCountTitle;
    this.competitionsPlatformsDescription = competitionsPlatformsDescription;
    this.competitionsPlatformsTitle = competitionsPlatformsTitle;
    this.corporateCompetitionsDescription = corporateCompetitionsDescription;
    this.corporateCompetitionsDescriptionImg = corporateCompetitionsDescriptionImg;
    this.participantsCount = participantsCount;
    this.participantsCountTitle = participantsCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorporateCompetitionsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorporateCompetitionsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the returned view is the layout's own
    // top view and not the parent. The parent can still supply layout parameters, and attaching is
    // done by hand below when asked for.
    View root = inflater.inflate(R.layout.item_corporate_competitions_header, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorporateCompetitionsHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so on an early exit it still holds the ID that failed. For
    // example, if competitionsCount and competitionsCountTitle are found but
    // competitionsPlatformsDescription is not, the message names the
    // competitionsPlatformsDescription resource.
    missingId: {
      id = R.id.competitionsCount;
      // findChildViewById searches the views below rootView, so the targets need not be direct
      // children.
      TextView competitionsCount = ViewBindings.findChildViewById(rootView, id);
      if (competitionsCount == null) {
        break missingId;
      }

      id = R.id.competitionsCountTitle;
      TextView competitionsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (competitionsCountTitle == null) {
        break missingId;
      }

      id = R.id.competitionsPlatformsDescription;
      TextView competitionsPlatformsDescription = ViewBindings.findChildViewById(rootView, id);
      if (competitionsPlatformsDescription == null) {
        break missingId;
      }

      id = R.id.competitionsPlatformsTitle;
      TextView competitionsPlatformsTitle = ViewBindings.findChildViewById(rootView, id);
      if (competitionsPlatformsTitle == null) {
        break missingId;
      }

      id = R.id.corporateCompetitionsDescription;
      TextView corporateCompetitionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (corporateCompetitionsDescription == null) {
        break missingId;
      }

      id = R.id.corporateCompetitionsDescriptionImg;
      ImageView corporateCompetitionsDescriptionImg = ViewBindings.findChildViewById(rootView, id);
      if (corporateCompetitionsDescriptionImg == null) {
        break missingId;
      }

      id = R.id.participantsCount;
      TextView participantsCount = ViewBindings.findChildViewById(rootView, id);
      if (participantsCount == null) {
        break missingId;
      }

      id = R.id.participantsCountTitle;
      TextView participantsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (participantsCountTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemCorporateCompetitionsHeaderBinding((ConstraintLayout) rootView,
          competitionsCount, competitionsCountTitle, competitionsPlatformsDescription,
          competitionsPlatformsTitle, corporateCompetitionsDescription,
          corporateCompetitionsDescriptionImg, participantsCount, participantsCountTitle);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
