/*
 * Binds the item_history_request layout: a ConstraintLayout root holding a LinearLayout column
 * container, a chevron ImageButton, and two TextViews for a timestamp and a title. Either inflate
 * method creates the tree and calls bind. bind finds the four children in a fixed order and builds
 * the binding through the private constructor. The stored references belong to the single view
 * tree passed to bind.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemHistoryRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout columnContainer;

  @NonNull
  public final ImageButton idChevronButton;

  @NonNull
  public final TextView idTimeStamp;

  @NonNull
  public final TextView idTitle;

  private ItemHistoryRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout columnContainer, @NonNull ImageButton idChevronButton,
      @NonNull TextView idTimeStamp, @NonNull TextView idTitle) {
    this.rootView = rootView;
    this.columnContainer = columnContainer;
    this.idChevronButton = idChevronButton;
    this.idTimeStamp = idTimeStamp;
    this.idTitle = idTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while leaving attachToRoot false keeps the parent's layout
    // params for the root without attaching it. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_history_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRequestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first missing view, checked in
    // the order column_container, id_chevron_button, idTimeStamp, idTitle.
    missingId: {
      id = R.id.column_container;
      // The layout's own ID names are used as they stand, so the IDs here do not all follow the
      // naming of the matching fields.
      LinearLayout columnContainer = ViewBindings.findChildViewById(rootView, id);
      if (columnContainer == null) {
        break missingId;
      }

      id = R.id.id_chevron_button;
      ImageButton idChevronButton = ViewBindings.findChildViewById(rootView, id);
      if (idChevronButton == null) {
        break missingId;
      }

      id = R.id.idTimeStamp;
      TextView idTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (idTimeStamp == null) {
        break missingId;
      }

      id = R.id.idTitle;
      TextView idTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTitle == null) {
        break missingId;
      }

      // This is reached only when all four views were found. The root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ItemHistoryRequestBinding((ConstraintLayout) rootView, columnContainer,
          idChevronButton, idTimeStamp, idTitle);
    }
    // The resource name of the missing ID is looked up so the NullPointerException message names
    // the exact view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
