/*
 * Turns the my-brigade layout into typed fields for its ConstraintLayout root, an error TextView
 * and a RecyclerView. inflate builds the tree and passes it to bind. bind looks up both children
 * in a fixed order and throws naming the first one absent; otherwise it returns a binding whose
 * fields never change.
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

public final class FragmentMyBrigadeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RecyclerView myBrigadeRecyclerView;

  private FragmentMyBrigadeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorText,
      @NonNull RecyclerView myBrigadeRecyclerView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.myBrigadeRecyclerView = myBrigadeRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBrigadeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBrigadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root that
    // bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_brigade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBrigadeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when both children are absent the error names error_text.
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.my_brigade_recycler_view;
      RecyclerView myBrigadeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (myBrigadeRecyclerView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException even
      // after both children were found.
      return new FragmentMyBrigadeBinding((ConstraintLayout) rootView, errorText,
          myBrigadeRecyclerView);
    }
    // The numeric id from the failed lookup becomes a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
