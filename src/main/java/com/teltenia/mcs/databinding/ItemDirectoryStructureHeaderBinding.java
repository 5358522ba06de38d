/*
 * Wraps a layout whose only view is a TextView, so callers get that text as a typed field. inflate
 * creates the view and passes it to bind, which builds the holder. The root and tvMainDepartment
 * are the same object, so text set through either one shows in the same place.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemDirectoryStructureHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMainDepartment;

  private ItemDirectoryStructureHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvMainDepartment) {
    this.rootView = rootView;
    this.tvMainDepartment = tvMainDepartment;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectoryStructureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectoryStructureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout parameters without the inflater attaching the view;
    // attaching happens just below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_directory_structure_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDirectoryStructureHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up, because the root itself is the header text; a root of any
    // other type fails this cast.
    TextView tvMainDepartment = (TextView) rootView;

    return new ItemDirectoryStructureHeaderBinding((TextView) rootView, tvMainDepartment);
  }
}
