/*
 * Wraps the base_fragment_liftable_toolbar layout, keeping references to a content FrameLayout, a
 * CoordinatorLayout and an error FrameLayout under a RelativeLayout root. A caller either inflates
 * the layout, optionally attaching it to a parent, or binds an existing view. Either way, bind
 * resolves the three children by ID in that order and returns a binding only when all of them are
 * present. The binding holds no state beyond these final view references.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class BaseFragmentLiftableToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout errorContainer;

  private BaseFragmentLiftableToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FrameLayout errorContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.errorContainer = errorContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentLiftableToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching: the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentLiftableToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the RelativeLayout root itself. A non-null parent
    // is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.base_fragment_liftable_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentLiftableToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check leaves the block with id still naming the missing view, and the message
    // shows its resource name. For example, the message ends in
    // "com.teltenia.mcs:id/contentContainer".
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A different root type throws
      // ClassCastException here, after all three lookups have passed.
      return new BaseFragmentLiftableToolbarBinding((RelativeLayout) rootView, contentContainer,
          coordinatorLayout, errorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by leaving a field null, which upholds
    // the non-null annotation on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
