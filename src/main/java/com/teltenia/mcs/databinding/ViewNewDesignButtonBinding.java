/*
 * Binds the view_new_design_button layout, which is inflated directly into a supplied parent, so
 * that parent becomes the binding's root. inflate requires a non-null parent and then calls bind
 * on it. bind finds textInButton by id and throws a NullPointerException naming it when it is
 * absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ViewNewDesignButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textInButton;

  /**
   * rootView is typed as plain View because the root is whatever view is passed to bind, including
   * the parent given to inflate.
   */
  private ViewNewDesignButtonBinding(@NonNull View rootView, @NonNull TextView textInButton) {
    this.rootView = rootView;
    this.textInButton = textInButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewDesignButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because the content is always attached to parent, and parent
    // then serves as the root for bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind searches parent
    // itself for textInButton.
    inflater.inflate(R.layout.view_new_design_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewNewDesignButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textInButton;
      TextView textInButton = ViewBindings.findChildViewById(rootView, id);
      if (textInButton == null) {
        break missingId;
      }

      // The (View) cast changes nothing; any View is accepted as the root.
      return new ViewNewDesignButtonBinding((View) rootView, textInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
