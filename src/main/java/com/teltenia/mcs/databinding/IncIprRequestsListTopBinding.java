/*
 * Binds the inc_ipr_requests_list_top layout, exposing its LinearLayout root and a new-request
 * button. inflate builds the view tree from the resource and delegates to bind, which finds the
 * button by id and stores both references in final fields.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncIprRequestsListTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button newRequestButton;

  private IncIprRequestsListTopBinding(@NonNull LinearLayout rootView,
      @NonNull Button newRequestButton) {
    this.rootView = rootView;
    this.newRequestButton = newRequestButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncIprRequestsListTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncIprRequestsListTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attachment is done manually below when asked for,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.inc_ipr_requests_list_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncIprRequestsListTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets the single failed lookup fall through to one shared error path,
    // where id is R.id.newRequestButton and is resolved to a resource name for the exception.
    missingId: {
      id = R.id.newRequestButton;
      Button newRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (newRequestButton == null) {
        break missingId;
      }

      return new IncIprRequestsListTopBinding((LinearLayout) rootView, newRequestButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
