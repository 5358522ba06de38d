/*
 * Binds the two buttons of the R.layout.fragment_community_created layout to fields. inflate
 * builds the tree and calls bind. bind finds both buttons under the root, or throws a
 * NullPointerException naming the first missing id, then wraps them together with the root cast to
 * RelativeLayout.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentCommunityCreatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button goToCommunityButton;

  @NonNull
  public final Button goToCommunityManagementButton;

  private FragmentCommunityCreatedBinding(@NonNull RelativeLayout rootView,
      @NonNull Button goToCommunityButton, @NonNull Button goToCommunityManagementButton) {
    this.rootView = rootView;
    this.goToCommunityButton = goToCommunityButton;
    this.goToCommunityManagementButton = goToCommunityManagementButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityCreatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityCreatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout parameters, then added by hand so that
    // root stays the inflated view; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_created, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityCreatedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // goToCommunityButton is checked first, so when both buttons are absent the message names
      // it.
      id = R.id.goToCommunityButton;
      Button goToCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCommunityButton == null) {
        break missingId;
      }

      id = R.id.goToCommunityManagementButton;
      Button goToCommunityManagementButton = ViewBindings.findChildViewById(rootView, id);
      if (goToCommunityManagementButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new FragmentCommunityCreatedBinding((RelativeLayout) rootView, goToCommunityButton,
          goToCommunityManagementButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
