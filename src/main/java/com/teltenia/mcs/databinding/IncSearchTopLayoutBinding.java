/*
 * Binds the inc_search_top_layout layout, rooted at a ConstraintLayout, and exposes an
 * ImageButton, an EditText, a TextView and a plain View. inflate passes the new view to bind,
 * which checks four ids in a fixed order. bind constructs the binding only when all four are
 * found; otherwise it throws before any instance exists.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncSearchTopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearSearchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final TextView searchHintTextView;

  /**
   * Typed only as View, so callers get no widget-specific methods unless they cast it themselves.
   */
  @NonNull
  public final View textTopView;

  private IncSearchTopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearSearchButton, @NonNull EditText searchEditText,
      @NonNull TextView searchHintTextView, @NonNull View textTopView) {
    this.rootView = rootView;
    this.clearSearchButton = clearSearchButton;
    this.searchEditText = searchEditText;
    this.searchHintTextView = searchHintTextView;
    this.textTopView = textTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached; it must be added to a container before it is part of any hierarchy.
   */
  @NonNull
  public static IncSearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSearchTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so root is the layout's own top view rather than
    // parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_search_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSearchTopLayoutBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, and a break leaves it set to the first absent one. For example,
    // it stays at R.id.searchEditText when clearSearchButton is present but the EditText is not.
    int id;
    missingId: {
      id = R.id.clearSearchButton;
      ImageButton clearSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchHintTextView;
      TextView searchHintTextView = ViewBindings.findChildViewById(rootView, id);
      if (searchHintTextView == null) {
        break missingId;
      }

      id = R.id.textTopView;
      View textTopView = ViewBindings.findChildViewById(rootView, id);
      if (textTopView == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException for any other root type.
      return new IncSearchTopLayoutBinding((ConstraintLayout) rootView, clearSearchButton,
          searchEditText, searchHintTextView, textTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
