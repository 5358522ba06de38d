/*
 * Binds the item_employee_first_last layout, a LinearLayout root holding one required TextView
 * found by id. The inflate overloads create the view tree and hand it to bind. If the TextView is
 * absent, bind throws a NullPointerException, so every binding it returns holds non-null views.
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

public final class ItemEmployeeFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerEmployeeFirstLastTextView;

  private ItemEmployeeFirstLastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerEmployeeFirstLastTextView) {
    this.rootView = rootView;
    this.headerEmployeeFirstLastTextView = headerEmployeeFirstLastTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmployeeFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmployeeFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the returned view as the layout's own root. It also
    // means attachToParent true needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.item_employee_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmployeeFirstLastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.headerEmployeeFirstLastTextView;
      TextView headerEmployeeFirstLastTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerEmployeeFirstLastTextView == null) {
        break missingId;
      }

      return new ItemEmployeeFirstLastBinding((LinearLayout) rootView,
          headerEmployeeFirstLastTextView);
    }
    // Reached only through break, so id still holds the id whose lookup failed. getResourceName
    // turns it into a readable name, such as one ending in id/headerEmployeeFirstLastTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
