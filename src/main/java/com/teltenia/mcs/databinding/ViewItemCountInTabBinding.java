/*
 * Binds the view_item_count_in_tab layout, a LinearLayout root containing a CardView and two
 * TextViews, itemCount and nameTab. The static inflate overloads build the view tree and delegate
 * to bind, which looks up the three children by id one after another. A missing child stops the
 * sequence and raises a NullPointerException carrying its resource name. On success, every field
 * refers to a view found inside the root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ViewItemCountInTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView countCardView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView nameTab;

  private ViewItemCountInTabBinding(@NonNull LinearLayout rootView,
      @NonNull CardView countCardView, @NonNull TextView itemCount, @NonNull TextView nameTab) {
    this.rootView = rootView;
    this.countCardView = countCardView;
    this.itemCount = itemCount;
    this.nameTab = nameTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemCountInTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned without being added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemCountInTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_count_in_tab, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemCountInTabBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so a break leaves it pointing at the first
    // missing view.
    int id;
    missingId: {
      id = R.id.countCardView;
      CardView countCardView = ViewBindings.findChildViewById(rootView, id);
      if (countCardView == null) {
        break missingId;
      }

      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.nameTab;
      TextView nameTab = ViewBindings.findChildViewById(rootView, id);
      if (nameTab == null) {
        break missingId;
      }

      return new ViewItemCountInTabBinding((LinearLayout) rootView, countCardView, itemCount,
          nameTab);
    }
    // This line is reached only through a break, so id is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
