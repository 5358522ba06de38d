/*
 * Turns the fragment_shift layout into a typed holder whose fields point at its ConstraintLayout
 * root, two TextViews and a RecyclerView. Each inflate overload funnels into bind, which resolves
 * the three children by id in a fixed order and builds the holder only when every one is found. A
 * missing child aborts with a NullPointerException naming its resource, so a layout edit that
 * drops or renames an id fails at bind time rather than later in the fragment.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentShiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView shiftDate;

  @NonNull
  public final RecyclerView shiftRecyclerView;

  private FragmentShiftBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
      @NonNull TextView shiftDate, @NonNull RecyclerView shiftRecyclerView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.shiftDate = shiftDate;
    this.shiftRecyclerView = shiftRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the parent, when given, only supplies layout params;
    // attaching happens below instead.
    View root = inflater.inflate(R.layout.fragment_shift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShiftBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after any break it holds the id of the first view
    // that was not found, which the lines after the block turn into a readable name.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.shift_date;
      TextView shiftDate = ViewBindings.findChildViewById(rootView, id);
      if (shiftDate == null) {
        break missingId;
      }

      id = R.id.shift_recycler_view;
      RecyclerView shiftRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shiftRecyclerView == null) {
        break missingId;
      }

      return new FragmentShiftBinding((ConstraintLayout) rootView, errorText, shiftDate,
          shiftRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
