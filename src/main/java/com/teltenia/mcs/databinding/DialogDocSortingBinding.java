/*
 * Exposes the three text views of the dialog_doc_sorting layout as typed fields. inflate builds
 * the layout and hands its root to bind. bind searches below the root for each id in turn. When
 * all three are found it returns a binding over the root LinearLayout; otherwise it throws for the
 * first missing id.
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

/**
 * Holds the views of dialog_doc_sorting. Every public field is non-null once built, because bind throws
 * before construction if any lookup fails.
 */
public final class DialogDocSortingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnByAcceptedDate;

  @NonNull
  public final TextView btnByName;

  @NonNull
  public final TextView btnByReceiptDate;

  private DialogDocSortingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnByAcceptedDate, @NonNull TextView btnByName,
      @NonNull TextView btnByReceiptDate) {
    this.rootView = rootView;
    this.btnByAcceptedDate = btnByAcceptedDate;
    this.btnByName = btnByName;
    this.btnByReceiptDate = btnByReceiptDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller adds the returned root wherever it
   * belongs.
   */
  @NonNull
  public static DialogDocSortingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_doc_sorting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocSortingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Searched in the written order: if btnByName alone is missing, btnByAcceptedDate is found,
      // id becomes R.id.btnByName, and the error names btnByName.
      id = R.id.btnByAcceptedDate;
      TextView btnByAcceptedDate = ViewBindings.findChildViewById(rootView, id);
      if (btnByAcceptedDate == null) {
        break missingId;
      }

      id = R.id.btnByName;
      TextView btnByName = ViewBindings.findChildViewById(rootView, id);
      if (btnByName == null) {
        break missingId;
      }

      id = R.id.btnByReceiptDate;
      TextView btnByReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (btnByReceiptDate == null) {
        break missingId;
      }

      // The LinearLayout cast applies only when all three views exist, so a missing child is
      // reported before a wrong root type.
      return new DialogDocSortingBinding((LinearLayout) rootView, btnByAcceptedDate, btnByName,
          btnByReceiptDate);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, for
    // example one ending in :id/btnByName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
