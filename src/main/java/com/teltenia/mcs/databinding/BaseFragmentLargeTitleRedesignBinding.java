/*
 * Wraps the base_fragment_large_title_redesign layout, whose root is a Toolbar holding a large
 * title TextView and a navigation ImageButton. Both inflate methods route into bind, which
 * resolves the two child views by ID and uses the root itself as the toolbar field, so toolbar and
 * getRoot refer to one object. A missing child makes bind throw rather than return a binding with
 * a null field.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class BaseFragmentLargeTitleRedesignBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView largeTitleTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageButton toolbarNavIcon;

  private BaseFragmentLargeTitleRedesignBinding(@NonNull Toolbar rootView,
      @NonNull TextView largeTitleTextView, @NonNull Toolbar toolbar,
      @NonNull ImageButton toolbarNavIcon) {
    this.rootView = rootView;
    this.largeTitleTextView = largeTitleTextView;
    this.toolbar = toolbar;
    this.toolbarNavIcon = toolbarNavIcon;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentLargeTitleRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentLargeTitleRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the Toolbar rather than the parent, which bind
    // needs to cast. The parent only lends layout params until it is added below.
    View root = inflater.inflate(R.layout.base_fragment_large_title_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentLargeTitleRedesignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.largeTitleTextView;
      TextView largeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeTitleTextView == null) {
        break missingId;
      }

      // The toolbar is the root view itself, so it is cast rather than looked up, and id is not
      // reassigned for it. A non-Toolbar root fails here with ClassCastException, not with the
      // missing-view exception.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_nav_icon;
      ImageButton toolbarNavIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNavIcon == null) {
        break missingId;
      }

      return new BaseFragmentLargeTitleRedesignBinding((Toolbar) rootView, largeTitleTextView,
          toolbar, toolbarNavIcon);
    }
    // id holds whichever of largeTitleTextView or toolbar_nav_icon was being checked when the
    // block was left, so that one ID is the only one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
