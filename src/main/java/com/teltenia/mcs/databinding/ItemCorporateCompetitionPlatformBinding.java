/*
 * Binds a platform item made of a round image and a name text inside a FrameLayout root. Either
 * inflate overload builds the layout and calls bind, which can also wrap an existing view. bind
 * looks up the image and then the name, throwing with the resource name of whichever is missing
 * first.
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

public final class ItemCorporateCompetitionPlatformBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a CircleImageView in the layout, otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CircleImageView corporateImageView;

  @NonNull
  public final TextView corporateName;

  private ItemCorporateCompetitionPlatformBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView corporateImageView, @NonNull TextView corporateName) {
    this.rootView = rootView;
    this.corporateImageView = corporateImageView;
    this.corporateName = corporateName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCorporateCompetitionPlatformBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCorporateCompetitionPlatformBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The root is added to parent below only when requested, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_corporate_competition_platform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCorporateCompetitionPlatformBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.corporateImageView;
      CircleImageView corporateImageView = ViewBindings.findChildViewById(rootView, id);
      if (corporateImageView == null) {
        break missingId;
      }

      id = R.id.corporateName;
      TextView corporateName = ViewBindings.findChildViewById(rootView, id);
      if (corporateName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new ItemCorporateCompetitionPlatformBinding((FrameLayout) rootView, corporateImageView,
          corporateName);
    }
    // Reached only by break, so id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
