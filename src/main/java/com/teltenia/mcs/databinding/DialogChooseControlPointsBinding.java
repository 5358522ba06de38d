/*
 * Binds the dialog_choose_control_points layout, whose root is a ConstraintLayout holding a close
 * button, a RecyclerView and a title text. inflate creates the tree and bind looks up the three
 * children by id, building the binding only once all are found. Filling the list, such as setting
 * an adapter on recyclerView, is left to the caller; this class only holds the references.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class DialogChooseControlPointsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout, so callers get the concrete root type without
   * casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleDialog;

  private DialogChooseControlPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.recyclerView = recyclerView;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseControlPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseControlPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach false, the inflated root receives layout params generated
    // by that parent and is added by addView below only when requested.
    View root = inflater.inflate(R.layout.dialog_choose_control_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseControlPointsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The close button is looked up by its R.id field, like the other views.
      id = R.id.buttonClose;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // Layout ids recycler_view and title_dialog are snake case while the fields are camel case;
      // this method maps one to the other.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_dialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so the layout's top element must stay a
      // ConstraintLayout.
      return new DialogChooseControlPointsBinding((ConstraintLayout) rootView, buttonClose,
          recyclerView, titleDialog);
    }
    // Reached only via a break, with id set to the lookup that returned null; the exception
    // carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
