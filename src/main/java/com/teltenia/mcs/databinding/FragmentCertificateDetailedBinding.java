/*
 * Binds the fragment_certificate_detailed layout to typed fields. inflate builds the view tree
 * from the layout and hands it to bind, which looks up nine child views by id and passes them,
 * with the root, to the private constructor. A caller therefore gets either a binding with every
 * field filled or an exception naming the first id that was not found. The ScrollView root is kept
 * private and is reached only through getRoot.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentCertificateDetailedBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to ScrollView, so a layout whose
   * root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout certificateAdditionalFieldsLayout;

  @NonNull
  public final TextView certificateApplicationDateTextView;

  @NonNull
  public final TextView certificateCancelTextButtonTextView;

  @NonNull
  public final TextView certificateCopiesTextView;

  @NonNull
  public final TextView certificateEditButtonTextView;

  @NonNull
  public final TextView certificateReceiptAddressTextView;

  @NonNull
  public final TextView certificateStatusTextView;

  @NonNull
  public final TextView certificateTypeTextView;

  @NonNull
  public final TextView certificateUpdateDateTextView;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument was
   * found. All fields are final, so a binding keeps the same views for its whole life.
   */
  private FragmentCertificateDetailedBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout certificateAdditionalFieldsLayout,
      @NonNull TextView certificateApplicationDateTextView,
      @NonNull TextView certificateCancelTextButtonTextView,
      @NonNull TextView certificateCopiesTextView,
      @NonNull TextView certificateEditButtonTextView,
      @NonNull TextView certificateReceiptAddressTextView,
      @NonNull TextView certificateStatusTextView, @NonNull TextView certificateTypeTextView,
      @NonNull TextView certificateUpdateDateTextView) {
    this.rootView = rootView;
    this.certificateAdditionalFieldsLayout = certificateAdditionalFieldsLayout;
    this.certificateApplicationDateTextView = certificateApplicationDateTextView;
    this.certificateCancelTextButtonTextView = certificateCancelTextButtonTextView;
    this.certificateCopiesTextView = certificateCopiesTextView;
    this.certificateEditButtonTextView = certificateEditButtonTextView;
    this.certificateReceiptAddressTextView = certificateReceiptAddressTextView;
    this.certificateStatusTextView = certificateStatusTextView;
    this.certificateTypeTextView = certificateTypeTextView;
    this.certificateUpdateDateTextView = certificateUpdateDateTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the exact view that bind received, which is the layout's own root and never the
    // parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentCertificateDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent is passed only so the root gets layout params
    // suited to it. Attaching is done by hand below so that the returned view is the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_certificate_detailed, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateDetailedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so it names the missing one on failure.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block to the
    // throw. Only the first missing view in this order is reported, and later ones are not
    // checked. For example, if the status and type views are both absent, the message names only
    // the status id.
    missingId: {
      id = R.id.certificate_additional_fields_layout;
      LinearLayout certificateAdditionalFieldsLayout = ViewBindings.findChildViewById(rootView, id);
      if (certificateAdditionalFieldsLayout == null) {
        break missingId;
      }

      id = R.id.certificate_application_date_text_view;
      TextView certificateApplicationDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateApplicationDateTextView == null) {
        break missingId;
      }

      id = R.id.certificate_cancel_text_button_text_view;
      TextView certificateCancelTextButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateCancelTextButtonTextView == null) {
        break missingId;
      }

      id = R.id.certificate_copies_text_view;
      TextView certificateCopiesTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateCopiesTextView == null) {
        break missingId;
      }

      id = R.id.certificate_edit_button_text_view;
      TextView certificateEditButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateEditButtonTextView == null) {
        break missingId;
      }

      id = R.id.certificate_receipt_address_text_view;
      TextView certificateReceiptAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateReceiptAddressTextView == null) {
        break missingId;
      }

      id = R.id.certificate_status_text_view;
      TextView certificateStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateStatusTextView == null) {
        break missingId;
      }

      id = R.id.certificate_type_text_view;
      TextView certificateTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateTypeTextView == null) {
        break missingId;
      }

      id = R.id.certificate_update_date_text_view;
      TextView certificateUpdateDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (certificateUpdateDateTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast assumes the layout root is a
      // ScrollView.
      return new FragmentCertificateDetailedBinding((ScrollView) rootView,
          certificateAdditionalFieldsLayout, certificateApplicationDateTextView,
          certificateCancelTextButtonTextView, certificateCopiesTextView,
          certificateEditButtonTextView, certificateReceiptAddressTextView,
          certificateStatusTextView, certificateTypeTextView, certificateUpdateDateTextView);
    }
    // getResourceName turns the failing id into its full resource name. If the copies view is
    // missing, for example, the name ends in :id/certificate_copies_text_view, and it is thrown as
    // a NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
