/*
 * Binds the fragment_payroll_info layout, whose root must be a LinearLayout holding a category
 * text view and a PDFView. Both inflate overloads end in bind, which looks up the two ids in turn.
 * On the first miss it throws with that id's resource name instead of returning a binding with a
 * null field.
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

import com.github.barteksc.pdfviewer.PDFView;
import com.teltenia.mcs.R;

public final class FragmentPayrollInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryTextView;

  @NonNull
  public final PDFView pdfView;

  private FragmentPayrollInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryTextView, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.categoryTextView = categoryTextView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayrollInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayrollInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given; the parent only shapes the layout params, and
    // attachment happens through addView.
    View root = inflater.inflate(R.layout.fragment_payroll_info, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayrollInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If categoryTextView is found but pdfView is not, id is R.id.pdfView at the break, so the
    // exception names pdfView.
    missingId: {
      id = R.id.categoryTextView;
      TextView categoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTextView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when the supplied root is some other
      // view type.
      return new FragmentPayrollInfoBinding((LinearLayout) rootView, categoryTextView, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
