/*
 * Binds the fragment_application_for_participation layout, whose root is a ConstraintLayout, to
 * seventeen typed child references that cover file attachment, agreement, competition and
 * participant labels, and date, time and description inputs. Both inflate overloads inflate the
 * layout without attaching it, attach it on request, and hand the root to bind. bind looks up each
 * child by id in a fixed order and builds the object only when every lookup succeeds. The first
 * missing view ends binding with a NullPointerException carrying that view's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltenia.mcs.R;

/**
 * Immutable once built: instances come only from bind, which calls the private constructor after
 * checking every view.
 */
public final class FragmentApplicationForParticipationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addFileButton;

  @NonNull
  public final CardView addedFile;

  /**
   * Typed as a TextView, so only the TextView API is available through this field.
   */
  @NonNull
  public final TextView addedFileButton;

  @NonNull
  public final CheckBox agreementCheck;

  @NonNull
  public final TextView competition;

  @NonNull
  public final TextView competitionValue;

  /**
   * Date, time and description each come as a TextInputLayout plus its TextInputEditText; the two
   * are separate required views, and the binding records no link between them.
   */
  @NonNull
  public final TextInputEditText dateInputEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final TextInputEditText descriptionEditText;

  @NonNull
  public final TextInputLayout descriptionTextInputLayout;

  /**
   * Plain ImageView references; the binding attaches no click handling to these or to any other
   * view.
   */
  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView participant;

  @NonNull
  public final TextView participantValue;

  @NonNull
  public final ImageView removeAttachIcon;

  @NonNull
  public final Button sendApplicationButton;

  @NonNull
  public final TextInputEditText timeInputEditText;

  @NonNull
  public final TextInputLayout timeTextInputLayout;

  /**
   * Assigns the already checked references in field order; it performs no validation of its own.
   */
  private FragmentApplicationForParticipationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addFileButton, @NonNull CardView addedFile,
      @NonNull TextView addedFileButton, @NonNull CheckBox agreementCheck,
      @NonNull TextView competition, @NonNull TextView competitionValue,
      @NonNull TextInputEditText dateInputEditText, @NonNull TextInputLayout dateTextInputLayout,
      @NonNull TextInputEditText descriptionEditText,
      @NonNull TextInputLayout descriptionTextInputLayout, @NonNull ImageView infoIcon,
      @NonNull TextView participant, @NonNull TextView participantValue,
      @NonNull ImageView removeAttachIcon, @NonNull Button sendApplicationButton,
      @NonNull TextInputEditText timeInputEditText,
      @NonNull TextInputLayout timeTextInputLayout) {
    this.rootView = rootView;
    this.addFileButton = addFileButton;
    this.addedFile = addedFile;
    this.addedFileButton = addedFileButton;
    this.agreementCheck = agreementCheck;
    this.competition = competition;
    this.competitionValue = competitionValue;
    this.dateInputEditText = dateInputEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.descriptionEditText = descriptionEditText;
    this.descriptionTextInputLayout = descriptionTextInputLayout;
    this.infoIcon = infoIcon;
    this.participant = participant;
    this.participantValue = participantValue;
    this.removeAttachIcon = removeAttachIcon;
    this.sendApplicationButton = sendApplicationButton;
    this.timeInputEditText = timeInputEditText;
    this.timeTextInputLayout = timeTextInputLayout;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the inflated layout root and
   * never the parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentApplicationForParticipationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationForParticipationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root; attaching is done
    // by hand below, so bind always sees the expected root type.
    View root = inflater.inflate(R.layout.fragment_application_for_participation, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationForParticipationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each break skips the return at the block's end, leaving id set to the view that could not be
    // found; the lookup order below decides which view is reported when several are absent.
    missingId: {
      id = R.id.addFileButton;
      Button addFileButton = ViewBindings.findChildViewById(rootView, id);
      if (addFileButton == null) {
        break missingId;
      }

      id = R.id.addedFile;
      CardView addedFile = ViewBindings.findChildViewById(rootView, id);
      if (addedFile == null) {
        break missingId;
      }

      id = R.id.addedFileButton;
      TextView addedFileButton = ViewBindings.findChildViewById(rootView, id);
      if (addedFileButton == null) {
        break missingId;
      }

      id = R.id.agreementCheck;
      CheckBox agreementCheck = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheck == null) {
        break missingId;
      }

      id = R.id.competition;
      TextView competition = ViewBindings.findChildViewById(rootView, id);
      if (competition == null) {
        break missingId;
      }

      id = R.id.competitionValue;
      TextView competitionValue = ViewBindings.findChildViewById(rootView, id);
      if (competitionValue == null) {
        break missingId;
      }

      id = R.id.dateInputEditText;
      // findChildViewById is generic, so a view with this id but of another type fails with a
      // ClassCastException on assignment rather than yielding null.
      TextInputEditText dateInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateInputEditText == null) {
        break missingId;
      }

      id = R.id.dateTextInputLayout;
      TextInputLayout dateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.descriptionEditText;
      TextInputEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.descriptionTextInputLayout;
      TextInputLayout descriptionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextInputLayout == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.participant;
      TextView participant = ViewBindings.findChildViewById(rootView, id);
      if (participant == null) {
        break missingId;
      }

      id = R.id.participantValue;
      TextView participantValue = ViewBindings.findChildViewById(rootView, id);
      if (participantValue == null) {
        break missingId;
      }

      id = R.id.removeAttachIcon;
      ImageView removeAttachIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeAttachIcon == null) {
        break missingId;
      }

      id = R.id.sendApplicationButton;
      Button sendApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (sendApplicationButton == null) {
        break missingId;
      }

      id = R.id.timeInputEditText;
      TextInputEditText timeInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeInputEditText == null) {
        break missingId;
      }

      id = R.id.timeTextInputLayout;
      TextInputLayout timeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeTextInputLayout == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeeded; a root that is not a ConstraintLayout
      // throws a ClassCastException at this cast.
      return new FragmentApplicationForParticipationBinding((ConstraintLayout) rootView,
          addFileButton, addedFile, addedFileButton, agreementCheck, competition, competitionValue,
          dateInputEditText, dateTextInputLayout, descriptionEditText, descriptionTextInputLayout,
          infoIcon, participant, participantValue, removeAttachIcon, sendApplicationButton,
          timeInputEditText, timeTextInputLayout);
    }
    // Example: if only agreementCheck is missing, the loop stops at its lookup, id is
    // R.id.agreementCheck, and the message ends with id/agreementCheck, while competition and the
    // views after it go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
