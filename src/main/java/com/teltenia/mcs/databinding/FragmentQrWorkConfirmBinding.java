/*
 * Binds the fragment_qr_work_confirm layout by looking up its seven child views and storing them,
 * together with the ConstraintLayout root, in final fields. Control runs from inflate through bind
 * to the private constructor, and bind throws instead of returning a partly filled binding.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

@SuppressWarnings("all")
public final class FragmentQrWorkConfirmBinding implements ViewBinding {
  /**
   * Private, and handed out only by getRoot, typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and the six after it are always non-null, because bind stops before construction
   * whenever any lookup returns null.
   */
  @NonNull
  public final Button close;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Button inspectionClose;

  @NonNull
  public final LinearLayout inspectionLayout;

  @NonNull
  public final Button reportAProblem;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every view has been found.
   */
  private FragmentQrWorkConfirmBinding(@NonNull ConstraintLayout rootView, @NonNull Button close,
      @NonNull TextView description, @NonNull ImageView image, @NonNull Button inspectionClose,
      @NonNull LinearLayout inspectionLayout, @NonNull Button reportAProblem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.description = description;
    this.image = image;
    this.inspectionClose = inspectionClose;
    this.inspectionLayout = inspectionLayout;
    this.reportAProblem = reportAProblem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrWorkConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrWorkConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself comes back; the parent, if any, only provides
    // layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.fragment_qr_work_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrWorkConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from close through title and stop at the first one that is missing, so only that
    // one id ends up in the message.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inspection_close;
      Button inspectionClose = ViewBindings.findChildViewById(rootView, id);
      if (inspectionClose == null) {
        break missingId;
      }

      id = R.id.inspection_layout;
      LinearLayout inspectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (inspectionLayout == null) {
        break missingId;
      }

      id = R.id.report_a_problem;
      Button reportAProblem = ViewBindings.findChildViewById(rootView, id);
      if (reportAProblem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws a ClassCastException if the layout root is of any other
      // type.
      return new FragmentQrWorkConfirmBinding((ConstraintLayout) rootView, close, description, image,
          inspectionClose, inspectionLayout, reportAProblem, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break above, so id always names the view that could not be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
