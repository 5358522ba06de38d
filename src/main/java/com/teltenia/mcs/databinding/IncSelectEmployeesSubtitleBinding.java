/*
 * Binds inc_select_employees_subtitle, whose layout is one TextView. bind therefore needs no id
 * lookup and stores that single view as both the root and selectEmployeesSubtitle.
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

public final class IncSelectEmployeesSubtitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Identical to rootView, so setting text here changes getRoot().
   */
  @NonNull
  public final TextView selectEmployeesSubtitle;

  private IncSelectEmployeesSubtitleBinding(@NonNull TextView rootView,
      @NonNull TextView selectEmployeesSubtitle) {
    this.rootView = rootView;
    this.selectEmployeesSubtitle = selectEmployeesSubtitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncSelectEmployeesSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSelectEmployeesSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView attaches afterwards only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.inc_select_employees_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSelectEmployeesSubtitleBinding bind(@NonNull View rootView) {
    // Guards against a null from Java callers, since @NonNull is not enforced at run time; the
    // exception message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    TextView selectEmployeesSubtitle = (TextView) rootView;

    return new IncSelectEmployeesSubtitleBinding((TextView) rootView, selectEmployeesSubtitle);
  }
}
