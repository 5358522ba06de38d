/*
 * Binds search_layout, a LinearLayout with a TextView and an EditText. It works either on a
 * freshly inflated tree or, through bind, on an existing view such as the one
 * SearchFragmentBinding passes in from its included layout. bind checks both children in order and
 * throws NullPointerException naming the first one absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so the layout may use any TextView subclass here, including a Button,
   * and the lookup still succeeds.
   */
  @NonNull
  public final TextView clearSearchIncButton;

  @NonNull
  public final EditText searchIncEditText;

  private SearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearSearchIncButton, @NonNull EditText searchIncEditText) {
    this.rootView = rootView;
    this.clearSearchIncButton = clearSearchIncButton;
    this.searchIncEditText = searchIncEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clearSearchIncButton;
      TextView clearSearchIncButton = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIncButton == null) {
        break missingId;
      }

      id = R.id.searchIncEditText;
      EditText searchIncEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchIncEditText == null) {
        break missingId;
      }

      // The root must be a LinearLayout. SearchFragmentBinding passes its included view here, so
      // that included root has to match too.
      return new SearchLayoutBinding((LinearLayout) rootView, clearSearchIncButton,
          searchIncEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
