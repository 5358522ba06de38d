/*
 * Binds the views of the history chat item layout into typed fields, so callers reach the toolbar,
 * the continue button and the list without their own lookups. Either inflate overload builds the
 * view tree and hands its root to bind, which checks each required child in turn and fails fast
 * with the missing id. The included toolbar gets its own nested binding. The root must be a
 * ConstraintLayout, and it is also exposed as main.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class FragmentHistoryChatItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseAiToolbarBinding historyChatItemToolbar;

  @NonNull
  public final Button idContinueDialog;

  @NonNull
  public final RecyclerView idRcView;

  /**
   * Holds the same object as rootView, since bind casts the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout main;

  private FragmentHistoryChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseAiToolbarBinding historyChatItemToolbar, @NonNull Button idContinueDialog,
      @NonNull RecyclerView idRcView, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.historyChatItemToolbar = historyChatItemToolbar;
    this.idContinueDialog = idContinueDialog;
    this.idRcView = idRcView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters are not resolved against anything, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved against it; attaching is always off
    // here and done by hand below.
    View root = inflater.inflate(R.layout.fragment_history_chat_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryChatItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.history_chat_item_toolbar;
      View historyChatItemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (historyChatItemToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its own binding checks its inner views before the
      // button lookup runs.
      BaseAiToolbarBinding binding__historyChatItemToolbar =
          BaseAiToolbarBinding.bind(historyChatItemToolbar);

      id = R.id.id_continue_dialog;
      Button idContinueDialog = ViewBindings.findChildViewById(rootView, id);
      if (idContinueDialog == null) {
        break missingId;
      }

      id = R.id.id_rcView;
      RecyclerView idRcView = ViewBindings.findChildViewById(rootView, id);
      if (idRcView == null) {
        break missingId;
      }

      ConstraintLayout main = (ConstraintLayout) rootView;

      return new FragmentHistoryChatItemBinding((ConstraintLayout) rootView,
          binding__historyChatItemToolbar, idContinueDialog, idRcView, main);
    }
    // Reached only through a break, so id still holds the first lookup that failed; for example, a
    // missing RecyclerView alone makes the message name id_rcView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
