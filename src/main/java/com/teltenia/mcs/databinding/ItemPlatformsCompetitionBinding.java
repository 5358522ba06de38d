/*
 * Binds the item_platforms_competition layout, whose FrameLayout root carries a competition logo,
 * name and description plus an untyped View, imageBackgroundView. Inflation delegates to bind,
 * which resolves the four children by id before constructing the binding, so every public field is
 * non-null once an instance exists.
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

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemPlatformsCompetitionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView competitionDescription;

  @NonNull
  public final CircleImageView competitionLogo;

  @NonNull
  public final TextView competitionName;

  /**
   * Declared as a plain View, so only View methods are available without a cast; the layout may
   * use any View subclass for this id.
   */
  @NonNull
  public final View imageBackgroundView;

  private ItemPlatformsCompetitionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView competitionDescription, @NonNull CircleImageView competitionLogo,
      @NonNull TextView competitionName, @NonNull View imageBackgroundView) {
    this.rootView = rootView;
    this.competitionDescription = competitionDescription;
    this.competitionLogo = competitionLogo;
    this.competitionName = competitionName;
    this.imageBackgroundView = imageBackgroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformsCompetitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformsCompetitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; inflating with false keeps the returned
    // root the item's FrameLayout, which bind needs for its cast. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_platforms_competition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformsCompetitionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.competitionDescription;
      TextView competitionDescription = ViewBindings.findChildViewById(rootView, id);
      if (competitionDescription == null) {
        break missingId;
      }

      id = R.id.competitionLogo;
      CircleImageView competitionLogo = ViewBindings.findChildViewById(rootView, id);
      if (competitionLogo == null) {
        break missingId;
      }

      id = R.id.competitionName;
      TextView competitionName = ViewBindings.findChildViewById(rootView, id);
      if (competitionName == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all four ids resolved.
      id = R.id.imageBackgroundView;
      View imageBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundView == null) {
        break missingId;
      }

      // Casting to FrameLayout ties this binding to a layout whose root is a FrameLayout; any
      // other root type throws ClassCastException.
      return new ItemPlatformsCompetitionBinding((FrameLayout) rootView, competitionDescription,
          competitionLogo, competitionName, imageBackgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
