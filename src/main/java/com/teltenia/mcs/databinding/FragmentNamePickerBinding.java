/*
 * Turns the name picker layout into one typed field for its list. inflate creates the tree from
 * R.layout.fragment_name_picker, and bind checks that filter_items_recycler_view exists under a
 * ConstraintLayout root. If it is missing, bind throws with that id's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentNamePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterItemsRecyclerView;

  private FragmentNamePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterItemsRecyclerView) {
    this.rootView = rootView;
    this.filterItemsRecyclerView = filterItemsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNamePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNamePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached by hand below so that bind receives
    // the root and not parent.
    View root = inflater.inflate(R.layout.fragment_name_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNamePickerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The only required child, so a failed bind can report nothing but this id.
      id = R.id.filter_items_recycler_view;
      RecyclerView filterItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterItemsRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here even when the list
      // was found.
      return new FragmentNamePickerBinding((ConstraintLayout) rootView, filterItemsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
