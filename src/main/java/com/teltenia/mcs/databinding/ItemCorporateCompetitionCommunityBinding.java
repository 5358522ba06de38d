/*
 * Holds the views of one community item: an arrow image, a title text, a round community image and
 * a name text, under a ConstraintLayout root. inflate builds the layout and calls bind, and bind
 * may also wrap a view inflated elsewhere. bind resolves the four children in a fixed order and
 * stops at the first missing one, throwing with its resource name, so a returned binding always
 * has every field set.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCorporateCompetitionCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView communitiesTitle;

  /**
   * A CircleImageView from the hdodenhof library, so the layout must use that class for this ID or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView communityImageView;

  @NonNull
  public final TextView communityName;

  private ItemCorporateCompetitionCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView communitiesTitle,
      @NonNull CircleImageView communityImageView, @NonNull TextView communityName) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.communitiesTitle = communitiesTitle;
    this.communityImageView = communityImageView;
    this.communityName = communityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorporateCompetitionCommunityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorporateCompetitionCommunityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent isn't passed on, so the inflater only uses parent for layout params. The
    // attach is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_corporate_competition_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorporateCompetitionCommunityBinding bind(@NonNull View rootView) {
    int id;
    // With the order arrow, title, image, name, a layout lacking only communityName fails after
    // three successful lookups and reports R.id.communityName.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.communitiesTitle;
      TextView communitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (communitiesTitle == null) {
        break missingId;
      }

      id = R.id.communityImageView;
      CircleImageView communityImageView = ViewBindings.findChildViewById(rootView, id);
      if (communityImageView == null) {
        break missingId;
      }

      id = R.id.communityName;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      return new ItemCorporateCompetitionCommunityBinding((ConstraintLayout) rootView, arrowImageView,
          communitiesTitle, communityImageView, communityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
