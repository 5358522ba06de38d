/*
 * Gives typed access to a form layout rooted in a NestedScrollView: an EditText and a
 * MaskEditText, two SimpleRoundedButtonView selectors, a Button, a RelativeLayout, a CardView, two
 * ProgressBars, a TextView and six LinearLayout sections. Callers inflate the layout or pass an
 * existing root to bind, which resolves all sixteen child views in a fixed order before building
 * the binding. If any one is absent, no binding is returned; an exception names the first missing
 * id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView;
import com.santalu.maskedittext.MaskEditText;

/**
 * Instances only come from bind, since the constructor is private; every field is final, so a
 * binding keeps the views of the one tree it was built from.
 */
public final class FragmentHrConsultationCreateNewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout btnAttachFile;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final SimpleRoundedButtonView btnSelectParentTheme;

  @NonNull
  public final SimpleRoundedButtonView btnSelectTheme;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final LinearLayout llAttachBlock;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llParentTheme;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llTheme;

  @NonNull
  public final MaskEditText metPhone;

  @NonNull
  public final ProgressBar pbRequest;

  @NonNull
  public final ProgressBar pbSelectTheme;

  @NonNull
  public final TextView tvFilesErrorAlert;

  /**
   * Takes the views in the same order bind finds them; with sixteen children after the root,
   * swapping two arguments of the same type would still compile but wire the wrong view.
   */
  private FragmentHrConsultationCreateNewBinding(@NonNull NestedScrollView rootView,
      @NonNull RelativeLayout btnAttachFile, @NonNull Button btnRequest,
      @NonNull SimpleRoundedButtonView btnSelectParentTheme,
      @NonNull SimpleRoundedButtonView btnSelectTheme, @NonNull EditText etDescription,
      @NonNull CardView imageCardView, @NonNull LinearLayout llAttachBlock,
      @NonNull LinearLayout llAttachments, @NonNull LinearLayout llDescription,
      @NonNull LinearLayout llParentTheme, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llTheme, @NonNull MaskEditText metPhone, @NonNull ProgressBar pbRequest,
      @NonNull ProgressBar pbSelectTheme, @NonNull TextView tvFilesErrorAlert) {
    this.rootView = rootView;
    this.btnAttachFile = btnAttachFile;
    this.btnRequest = btnRequest;
    this.btnSelectParentTheme = btnSelectParentTheme;
    this.btnSelectTheme = btnSelectTheme;
    this.etDescription = etDescription;
    this.imageCardView = imageCardView;
    this.llAttachBlock = llAttachBlock;
    this.llAttachments = llAttachments;
    this.llDescription = llDescription;
    this.llParentTheme = llParentTheme;
    this.llPhone = llPhone;
    this.llTheme = llTheme;
    this.metPhone = metPhone;
    this.pbRequest = pbRequest;
    this.pbSelectTheme = pbSelectTheme;
    this.tvFilesErrorAlert = tvFilesErrorAlert;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHrConsultationCreateNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHrConsultationCreateNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so attachment happens only through the explicit addView branch
    // below, never twice.
    View root = inflater.inflate(R.layout.fragment_hr_consultation_create_new, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHrConsultationCreateNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Sixteen lookups follow, each guarded the same way; the first null breaks out of the
      // labelled block and leaves the rest unchecked.
      id = R.id.btnAttachFile;
      RelativeLayout btnAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachFile == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      // This is the platform android.widget.Button, so the view under btnRequest must be that
      // class or a subclass.
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.btnSelectParentTheme;
      // Both selectors are the project's SimpleRoundedButtonView, so a view of another class under
      // either id would fail at this assignment.
      SimpleRoundedButtonView btnSelectParentTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectParentTheme == null) {
        break missingId;
      }

      id = R.id.btnSelectTheme;
      SimpleRoundedButtonView btnSelectTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectTheme == null) {
        break missingId;
      }

      id = R.id.etDescription;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.llAttachBlock;
      LinearLayout llAttachBlock = ViewBindings.findChildViewById(rootView, id);
      if (llAttachBlock == null) {
        break missingId;
      }

      id = R.id.llAttachments;
      LinearLayout llAttachments = ViewBindings.findChildViewById(rootView, id);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.llParentTheme;
      LinearLayout llParentTheme = ViewBindings.findChildViewById(rootView, id);
      if (llParentTheme == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llTheme;
      LinearLayout llTheme = ViewBindings.findChildViewById(rootView, id);
      if (llTheme == null) {
        break missingId;
      }

      id = R.id.metPhone;
      // MaskEditText comes from the santalu maskedittext library; the view under metPhone must be
      // that class for the assignment to succeed.
      MaskEditText metPhone = ViewBindings.findChildViewById(rootView, id);
      if (metPhone == null) {
        break missingId;
      }

      id = R.id.pbRequest;
      ProgressBar pbRequest = ViewBindings.findChildViewById(rootView, id);
      if (pbRequest == null) {
        break missingId;
      }

      id = R.id.pbSelectTheme;
      ProgressBar pbSelectTheme = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectTheme == null) {
        break missingId;
      }

      id = R.id.tvFilesErrorAlert;
      TextView tvFilesErrorAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvFilesErrorAlert == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view, so each field handed to the
      // constructor is non-null as its annotation says.
      return new FragmentHrConsultationCreateNewBinding((NestedScrollView) rootView, btnAttachFile,
          btnRequest, btnSelectParentTheme, btnSelectTheme, etDescription, imageCardView,
          llAttachBlock, llAttachments, llDescription, llParentTheme, llPhone, llTheme, metPhone,
          pbRequest, pbSelectTheme, tvFilesErrorAlert);
    }
    // For example, if llPhone is the only view absent, the first ten lookups succeed, id holds
    // R.id.llPhone, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
