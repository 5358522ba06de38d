/*
 * Binds the fragment_payroll layout to typed fields. The inflate overloads inflate that layout and
 * pass its root to bind, while bind alone accepts a root inflated elsewhere. bind fetches the
 * recycler view and both buttons in order and builds the binding only when all three exist;
 * otherwise it throws, naming the first id it could not find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentPayrollBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the supplied root to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView documentsRecyclerView;

  @NonNull
  public final Button requestButton;

  @NonNull
  public final Button selectDateButton;

  private FragmentPayrollBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView documentsRecyclerView, @NonNull Button requestButton,
      @NonNull Button selectDateButton) {
    this.rootView = rootView;
    this.documentsRecyclerView = documentsRecyclerView;
    this.requestButton = requestButton;
    this.selectDateButton = selectDateButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root layout params from that container
    // without attaching it; attaching happens only on request through addView.
    View root = inflater.inflate(R.layout.fragment_payroll, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayrollBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Once the return runs the block is left for good, so the code after it runs only on a break,
    // with id set to the view that was missing.
    missingId: {
      id = R.id.documentsRecyclerView;
      RecyclerView documentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.requestButton;
      Button requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.selectDateButton;
      Button selectDateButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDateButton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentPayrollBinding((RelativeLayout) rootView, documentsRecyclerView,
          requestButton, selectDateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
