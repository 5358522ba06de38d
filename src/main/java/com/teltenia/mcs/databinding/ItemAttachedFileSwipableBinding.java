/*
 * Binds the item_attached_file_swipable layout, whose root is a SwipeLayout holding a remove
 * button, a bottom wrapper and a file row with extension, name and size text. inflate hands the
 * new view to bind, which checks each required child in turn and stops at the first missing one.
 * The root itself is exposed twice, as getRoot and as slAttachedFile.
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

import com.daimajia.swipe.SwipeLayout;
import com.teltenia.mcs.R;

public final class ItemAttachedFileSwipableBinding implements ViewBinding {
  /**
   * The same SwipeLayout as slAttachedFile; kept so getRoot can return the concrete type.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout btnRemove;

  @NonNull
  public final RelativeLayout fileLayout;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final LinearLayout llBottomWrapper;

  /**
   * Not a child view: bind fills this with the root itself.
   */
  @NonNull
  public final SwipeLayout slAttachedFile;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvFileExtension;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private ItemAttachedFileSwipableBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout btnRemove, @NonNull RelativeLayout fileLayout,
      @NonNull CardView imageCardView, @NonNull LinearLayout llBottomWrapper,
      @NonNull SwipeLayout slAttachedFile, @NonNull LinearLayout textLayout,
      @NonNull TextView tvFileExtension, @NonNull TextView tvFileName,
      @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.fileLayout = fileLayout;
    this.imageCardView = imageCardView;
    this.llBottomWrapper = llBottomWrapper;
    this.slAttachedFile = slAttachedFile;
    this.textLayout = textLayout;
    this.tvFileExtension = tvFileExtension;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachedFileSwipableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachedFileSwipableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the SwipeLayout rather than parent. Because addView
    // follows by hand, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_attached_file_swipable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachedFileSwipableBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and each failure breaks out at once, so only the first missing
    // id is reported. If fileLayout and tvFileSize are both absent, id still holds R.id.fileLayout
    // when the block exits.
    missingId: {
      id = R.id.btn_remove;
      // findChildViewById searches the root's descendants and returns null when nothing matches,
      // which routes to the throw below.
      LinearLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.fileLayout;
      RelativeLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.ll_bottom_wrapper;
      LinearLayout llBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBottomWrapper == null) {
        break missingId;
      }

      // The swipe layout is the root view, not a child, so it is cast directly instead of being
      // searched for among the children.
      SwipeLayout slAttachedFile = (SwipeLayout) rootView;

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tv_fileExtension;
      TextView tvFileExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvFileExtension == null) {
        break missingId;
      }

      id = R.id.tv_fileName;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_fileSize;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      // rootView is cast again for the constructor; a root that is not a SwipeLayout would already
      // have failed at the earlier cast.
      return new ItemAttachedFileSwipableBinding((SwipeLayout) rootView, btnRemove, fileLayout,
          imageCardView, llBottomWrapper, slAttachedFile, textLayout, tvFileExtension, tvFileName,
          tvFileSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
