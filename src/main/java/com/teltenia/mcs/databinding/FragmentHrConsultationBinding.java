/*
 * Binds the HR consultation list screen, whose root is a SwipeRefreshLayout wrapping an error
 * container with its message text and a RecyclerView. Inflation and binding run in that order:
 * inflate builds the tree, then bind resolves the three required children in sequence and stops at
 * the first one missing. The root itself doubles as the swipeRefreshLayout field, so no lookup is
 * made for it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentHrConsultationBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout hrConsultationErrorContainer;

  @NonNull
  public final TextView hrConsultationErrorTextView;

  @NonNull
  public final RecyclerView rvHrConsultation;

  /**
   * Same object as rootView and the value getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentHrConsultationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout hrConsultationErrorContainer,
      @NonNull TextView hrConsultationErrorTextView, @NonNull RecyclerView rvHrConsultation,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.hrConsultationErrorContainer = hrConsultationErrorContainer;
    this.hrConsultationErrorTextView = hrConsultationErrorTextView;
    this.rvHrConsultation = rvHrConsultation;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false gives the root layout params from the parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.fragment_hr_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrConsultationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in declaration order, so with both the container and the text view absent the
      // exception names only hrConsultationErrorContainer.
      id = R.id.hrConsultationErrorContainer;
      LinearLayout hrConsultationErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (hrConsultationErrorContainer == null) {
        break missingId;
      }

      id = R.id.hrConsultationErrorTextView;
      TextView hrConsultationErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrConsultationErrorTextView == null) {
        break missingId;
      }

      id = R.id.rvHrConsultation;
      RecyclerView rvHrConsultation = ViewBindings.findChildViewById(rootView, id);
      if (rvHrConsultation == null) {
        break missingId;
      }

      // Cast, not looked up: if the inflated root were any other class this throws
      // ClassCastException before the binding is built.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentHrConsultationBinding((SwipeRefreshLayout) rootView,
          hrConsultationErrorContainer, hrConsultationErrorTextView, rvHrConsultation,
          swipeRefreshLayout);
    }
    // The message is the fixed prefix followed by the full resource name that getResourceName
    // returns for the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
