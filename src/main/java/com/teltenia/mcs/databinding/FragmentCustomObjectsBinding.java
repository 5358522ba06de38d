/*
 * Exposes the custom-objects layout as a LinearLayout root plus one TextView for detailed
 * information. The inflate overloads delegate to bind, which either returns a fully populated
 * binding or throws before any instance exists.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentCustomObjectsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customObjectDetailedInfoTextView;

  private FragmentCustomObjectsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customObjectDetailedInfoTextView) {
    this.rootView = rootView;
    this.customObjectDetailedInfoTextView = customObjectDetailedInfoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomObjectsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomObjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_custom_objects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomObjectsBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so on failure id is always R.id.customObjectDetailedInfoTextView.
    missingId: {
      id = R.id.customObjectDetailedInfoTextView;
      TextView customObjectDetailedInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (customObjectDetailedInfoTextView == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other root type makes this cast
      // throw.
      return new FragmentCustomObjectsBinding((LinearLayout) rootView,
          customObjectDetailedInfoTextView);
    }
    // Resolves the numeric id to its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
