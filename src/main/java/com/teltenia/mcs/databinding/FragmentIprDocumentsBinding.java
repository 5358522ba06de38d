/*
 * Binds the fragment_ipr_documents layout, a LinearLayout root with one RecyclerView, into a final
 * field. Inflation goes through bind, which either returns the binding or throws, naming the
 * missing list id.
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

public final class FragmentIprDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView documentsRecyclerView;

  private FragmentIprDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView documentsRecyclerView) {
    this.rootView = rootView;
    this.documentsRecyclerView = documentsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIprDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIprDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ipr_documents, parent, false);
    // The parent is used only for layout params at inflate time. Attaching is done by addView,
    // which needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIprDocumentsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // Leaving this block by break means the RecyclerView was not found. The return inside the
    // block skips the throw.
    missingId: {
      id = R.id.documentsRecyclerView;
      RecyclerView documentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (documentsRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentIprDocumentsBinding((LinearLayout) rootView, documentsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
