/*
 * Binds the inc_attach_file_generatble layout into typed fields: a LinearLayout root with an
 * attach button area, an image card, an attachments layout and two text views. inflate builds the
 * tree. bind casts the root and finds five child views by ID in order, and returns an instance
 * only if all of them are found. A missing view raises NullPointerException carrying its resource
 * name, so no field is left null.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncAttachFileGeneratbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnAttachFile;

  @NonNull
  public final CardView imageCardView;

  /**
   * Not a child view: bind fills it with the root itself, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout llAttachBlock;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final TextView tvFileAttachButtonHeader;

  @NonNull
  public final TextView tvNecessaryHint;

  private IncAttachFileGeneratbleBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnAttachFile, @NonNull CardView imageCardView,
      @NonNull LinearLayout llAttachBlock, @NonNull LinearLayout llAttachments,
      @NonNull TextView tvFileAttachButtonHeader, @NonNull TextView tvNecessaryHint) {
    this.rootView = rootView;
    this.btnAttachFile = btnAttachFile;
    this.imageCardView = imageCardView;
    this.llAttachBlock = llAttachBlock;
    this.llAttachments = llAttachments;
    this.tvFileAttachButtonHeader = tvFileAttachButtonHeader;
    this.tvNecessaryHint = tvNecessaryHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncAttachFileGeneratbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncAttachFileGeneratbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only below when attachToParent is
    // set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_attach_file_generatble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncAttachFileGeneratbleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks to the throw with id still set to that
    // view's ID. For example, a missing imageCardView stops binding before llAttachments is looked
    // up.
    missingId: {
      id = R.id.btnAttachFile;
      RelativeLayout btnAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachFile == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException only after btnAttachFile and imageCardView were found.
      LinearLayout llAttachBlock = (LinearLayout) rootView;

      id = R.id.llAttachments;
      LinearLayout llAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.tvFileAttachButtonHeader;
      TextView tvFileAttachButtonHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvFileAttachButtonHeader == null) {
        break missingId;
      }

      id = R.id.tvNecessaryHint;
      TextView tvNecessaryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNecessaryHint == null) {
        break missingId;
      }

      return new IncAttachFileGeneratbleBinding((LinearLayout) rootView, btnAttachFile, imageCardView,
          llAttachBlock, llAttachments, tvFileAttachButtonHeader, tvNecessaryHint);
    }
    // Reached only through a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
