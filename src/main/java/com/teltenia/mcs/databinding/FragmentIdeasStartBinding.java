/*
 * Binds the fragment_ideas_start layout, a RelativeLayout root with two Buttons, goToGuideButton
 * and goToServiceButton. inflate inflates the layout and passes the root to bind. bind looks up
 * both Buttons by id, in that order, and throws a NullPointerException naming the first one
 * missing. Click handling is left to the caller.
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

public final class FragmentIdeasStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button goToGuideButton;

  @NonNull
  public final Button goToServiceButton;

  private FragmentIdeasStartBinding(@NonNull RelativeLayout rootView,
      @NonNull Button goToGuideButton, @NonNull Button goToServiceButton) {
    this.rootView = rootView;
    this.goToGuideButton = goToGuideButton;
    this.goToServiceButton = goToServiceButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeasStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeasStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ideas_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeasStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so with goToGuideButton missing the search stops there and
    // goToServiceButton is never checked.
    missingId: {
      id = R.id.goToGuideButton;
      Button goToGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (goToGuideButton == null) {
        break missingId;
      }

      id = R.id.goToServiceButton;
      Button goToServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (goToServiceButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when both
      // buttons were found.
      return new FragmentIdeasStartBinding((RelativeLayout) rootView, goToGuideButton,
          goToServiceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
