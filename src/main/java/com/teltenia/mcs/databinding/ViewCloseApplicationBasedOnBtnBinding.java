/*
 * Binds the view_close_application_based_on_btn layout, a ConstraintLayout root whose one required
 * child is a NewDesignButtonView. bind checks just that child by id and throws a
 * NullPointerException naming it when it is absent. inflate creates the tree detached from parent,
 * adds it only if asked, and binds it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class ViewCloseApplicationBasedOnBtnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById returns this typed through its generic result, so a view with this id but
   * another type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NewDesignButtonView closeBasedOnBtn;

  private ViewCloseApplicationBasedOnBtnBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewDesignButtonView closeBasedOnBtn) {
    this.rootView = rootView;
    this.closeBasedOnBtn = closeBasedOnBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCloseApplicationBasedOnBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCloseApplicationBasedOnBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_close_application_based_on_btn, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCloseApplicationBasedOnBtnBinding bind(@NonNull View rootView) {
    // There is only one lookup, so on failure id always names closeBasedOnBtn.
    int id;
    missingId: {
      id = R.id.closeBasedOnBtn;
      NewDesignButtonView closeBasedOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBasedOnBtn == null) {
        break missingId;
      }

      // The root is cast only after the button is found; a root of another type throws
      // ClassCastException.
      return new ViewCloseApplicationBasedOnBtnBinding((ConstraintLayout) rootView,
          closeBasedOnBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
