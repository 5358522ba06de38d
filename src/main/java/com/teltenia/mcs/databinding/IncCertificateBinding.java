/*
 * Holds the views of the inc_certificate layout, a certificate row whose LinearLayout root also
 * serves as btnCertificate. inflate creates the tree and passes the root to bind. bind resolves an
 * arrow image, a text container and four text views by id, and throws NullPointerException at the
 * first one missing. The fields are final and set once at construction, so each binding refers to
 * a single tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Same object as the root view: bind assigns rootView here instead of looking up an id.
   */
  @NonNull
  public final LinearLayout btnCertificate;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvCertificateDate;

  @NonNull
  public final TextView tvCertificateName;

  @NonNull
  public final TextView tvCertificateNumber;

  @NonNull
  public final TextView tvCertificateStatus;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as btnCertificate.
   */
  private IncCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull LinearLayout btnCertificate,
      @NonNull LinearLayout textLayout, @NonNull TextView tvCertificateDate,
      @NonNull TextView tvCertificateName, @NonNull TextView tvCertificateNumber,
      @NonNull TextView tvCertificateStatus) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.btnCertificate = btnCertificate;
    this.textLayout = textLayout;
    this.tvCertificateDate = tvCertificateDate;
    this.tvCertificateName = tvCertificateName;
    this.tvCertificateNumber = tvCertificateNumber;
    this.tvCertificateStatus = tvCertificateStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, which keeps root pointing at the layout's own
    // top view even when it joins the parent.
    View root = inflater.inflate(R.layout.inc_certificate, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncCertificateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each break leaves id at the lookup that failed; e.g. a missing tvCertificateName means
    // tvCertificateDate was found, and tvCertificateNumber and tvCertificateStatus were never
    // searched.
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // Runs once the arrow image is found; a root of another type throws ClassCastException
      // before the remaining lookups.
      LinearLayout btnCertificate = (LinearLayout) rootView;

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      id = R.id.tvCertificateDate;
      TextView tvCertificateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateDate == null) {
        break missingId;
      }

      id = R.id.tvCertificateName;
      TextView tvCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateName == null) {
        break missingId;
      }

      id = R.id.tvCertificateNumber;
      TextView tvCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateNumber == null) {
        break missingId;
      }

      id = R.id.tvCertificateStatus;
      TextView tvCertificateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateStatus == null) {
        break missingId;
      }

      return new IncCertificateBinding((LinearLayout) rootView, arrowImageView, btnCertificate,
          textLayout, tvCertificateDate, tvCertificateName, tvCertificateNumber,
          tvCertificateStatus);
    }
    // Reached only via break; the resource name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
