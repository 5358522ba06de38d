/*
 * Binds the fragment_qr_work_errors layout to its single RecyclerView child, keeping it and the
 * LinearLayout root in final fields. inflate creates the tree and hands its root to bind, which
 * returns a binding only when the child is present.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

@SuppressWarnings("all")
public final class FragmentQrWorkErrorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView errorsRv;

  private FragmentQrWorkErrorsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView errorsRv) {
    this.rootView = rootView;
    this.errorsRv = errorsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrWorkErrorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrWorkErrorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value equal to the layout root; attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qr_work_errors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrWorkErrorsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If errors_rv is absent, the exception names it, e.g. "com.teltenia.mcs:id/errors_rv".
    missingId: {
      id = R.id.errors_rv;
      RecyclerView errorsRv = ViewBindings.findChildViewById(rootView, id);
      if (errorsRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws a ClassCastException at this
      // cast.
      return new FragmentQrWorkErrorsBinding((LinearLayout) rootView, errorsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than storing a null, keeps errorsRv non-null for every binding that
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
