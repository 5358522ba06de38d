/*
 * Binds the inc_push_debug_view resource: a ScrollView root, also exposed as debugPushView, that
 * holds five EditTexts and six Button and CheckBox pairs named hazard, important, notification,
 * ppe, survey and vacation. The important pair has no matching EditText. The inflate overloads
 * inflate the resource and hand it to bind, which looks up all seventeen children by id in a fixed
 * order. A binding is built only when every lookup succeeds; otherwise the first missing id is
 * named in a NullPointerException message.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

/**
 * Each field is final and assigned once by the private constructor, which only bind calls, so the
 * views a binding refers to never change after creation.
 */
public final class IncPushDebugViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * debugPushView and getRoot return the same ScrollView instance.
   */
  @NonNull
  public final ScrollView debugPushView;

  /**
   * The five EditTexts share name suffixes with the buttons below, but there is no EditText for
   * the important button.
   */
  @NonNull
  public final EditText editTextHazard;

  @NonNull
  public final EditText editTextNotification;

  @NonNull
  public final EditText editTextPpe;

  @NonNull
  public final EditText editTextSurvey;

  @NonNull
  public final EditText editTextVacation;

  /**
   * Each Button field is followed by a CheckBox with the same name plus Checkbox, and bind looks
   * them up in that alternating order.
   */
  @NonNull
  public final Button testPushHazard;

  @NonNull
  public final CheckBox testPushHazardCheckbox;

  @NonNull
  public final Button testPushImportant;

  @NonNull
  public final CheckBox testPushImportantCheckbox;

  @NonNull
  public final Button testPushNotification;

  @NonNull
  public final CheckBox testPushNotificationCheckbox;

  @NonNull
  public final Button testPushPpe;

  @NonNull
  public final CheckBox testPushPpeCheckbox;

  @NonNull
  public final Button testPushSurvey;

  @NonNull
  public final CheckBox testPushSurveyCheckbox;

  @NonNull
  public final Button testPushVacation;

  @NonNull
  public final CheckBox testPushVacationCheckbox;

  /**
   * Parameters come in the same order as the fields are declared, so adding a view means changing
   * this signature and the single call in bind together.
   */
  private IncPushDebugViewBinding(@NonNull ScrollView rootView, @NonNull ScrollView debugPushView,
      @NonNull EditText editTextHazard, @NonNull EditText editTextNotification,
      @NonNull EditText editTextPpe, @NonNull EditText editTextSurvey,
      @NonNull EditText editTextVacation, @NonNull Button testPushHazard,
      @NonNull CheckBox testPushHazardCheckbox, @NonNull Button testPushImportant,
      @NonNull CheckBox testPushImportantCheckbox, @NonNull Button testPushNotification,
      @NonNull CheckBox testPushNotificationCheckbox, @NonNull Button testPushPpe,
      @NonNull CheckBox testPushPpeCheckbox, @NonNull Button testPushSurvey,
      @NonNull CheckBox testPushSurveyCheckbox, @NonNull Button testPushVacation,
      @NonNull CheckBox testPushVacationCheckbox) {
    this.rootView = rootView;
    this.debugPushView = debugPushView;
    this.editTextHazard = editTextHazard;
    this.editTextNotification = editTextNotification;
    this.editTextPpe = editTextPpe;
    this.editTextSurvey = editTextSurvey;
    this.editTextVacation = editTextVacation;
    this.testPushHazard = testPushHazard;
    this.testPushHazardCheckbox = testPushHazardCheckbox;
    this.testPushImportant = testPushImportant;
    this.testPushImportantCheckbox = testPushImportantCheckbox;
    this.testPushNotification = testPushNotification;
    this.testPushNotificationCheckbox = testPushNotificationCheckbox;
    this.testPushPpe = testPushPpe;
    this.testPushPpeCheckbox = testPushPpeCheckbox;
    this.testPushSurvey = testPushSurvey;
    this.testPushSurveyCheckbox = testPushSurveyCheckbox;
    this.testPushVacation = testPushVacation;
    this.testPushVacationCheckbox = testPushVacationCheckbox;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncPushDebugViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncPushDebugViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and addView below attaches the result when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.inc_push_debug_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncPushDebugViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // debugPushView needs no lookup because it is the root itself. The cast throws
      // ClassCastException if the layout root is not a ScrollView.
      ScrollView debugPushView = (ScrollView) rootView;

      // Setting id before each search means that whichever break fires, id names exactly the view
      // that was not found.
      id = R.id.editTextHazard;
      EditText editTextHazard = ViewBindings.findChildViewById(rootView, id);
      if (editTextHazard == null) {
        break missingId;
      }

      id = R.id.editTextNotification;
      EditText editTextNotification = ViewBindings.findChildViewById(rootView, id);
      if (editTextNotification == null) {
        break missingId;
      }

      id = R.id.editTextPpe;
      EditText editTextPpe = ViewBindings.findChildViewById(rootView, id);
      if (editTextPpe == null) {
        break missingId;
      }

      id = R.id.editTextSurvey;
      EditText editTextSurvey = ViewBindings.findChildViewById(rootView, id);
      if (editTextSurvey == null) {
        break missingId;
      }

      id = R.id.editTextVacation;
      EditText editTextVacation = ViewBindings.findChildViewById(rootView, id);
      if (editTextVacation == null) {
        break missingId;
      }

      // Buttons and checkboxes are searched in pairs, hazard first and vacation last. When several
      // views are missing, only the earliest in this sequence is reported.
      id = R.id.testPushHazard;
      Button testPushHazard = ViewBindings.findChildViewById(rootView, id);
      if (testPushHazard == null) {
        break missingId;
      }

      id = R.id.testPushHazardCheckbox;
      CheckBox testPushHazardCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (testPushHazardCheckbox == null) {
        break missingId;
      }

      id = R.id.testPushImportant;
      Button testPushImportant = ViewBindings.findChildViewById(rootView, id);
      if (testPushImportant == null) {
        break missingId;
      }

      id = R.id.testPushImportantCheckbox;
      CheckBox testPushImportantCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (testPushImportantCheckbox == null) {
        break missingId;
      }

      id = R.id.testPushNotification;
      Button testPushNotification = ViewBindings.findChildViewById(rootView, id);
      if (testPushNotification == null) {
        break missingId;
      }

      id = R.id.testPushNotificationCheckbox;
      CheckBox testPushNotificationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (testPushNotificationCheckbox == null) {
        break missingId;
      }

      id = R.id.testPushPpe;
      Button testPushPpe = ViewBindings.findChildViewById(rootView, id);
      if (testPushPpe == null) {
        break missingId;
      }

      id = R.id.testPushPpeCheckbox;
      CheckBox testPushPpeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (testPushPpeCheckbox == null) {
        break missingId;
      }

      id = R.id.testPushSurvey;
      Button testPushSurvey = ViewBindings.findChildViewById(rootView, id);
      if (testPushSurvey == null) {
        break missingId;
      }

      id = R.id.testPushSurveyCheckbox;
      CheckBox testPushSurveyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (testPushSurveyCheckbox == null) {
        break missingId;
      }

      id = R.id.testPushVacation;
      Button testPushVacation = ViewBindings.findChildViewById(rootView, id);
      if (testPushVacation == null) {
        break missingId;
      }

      id = R.id.testPushVacationCheckbox;
      CheckBox testPushVacationCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (testPushVacationCheckbox == null) {
        break missingId;
      }

      // This point is reached only when all seventeen lookups returned non-null views, which is
      // what makes the @NonNull annotation on every field hold.
      return new IncPushDebugViewBinding((ScrollView) rootView, debugPushView, editTextHazard,
          editTextNotification, editTextPpe, editTextSurvey, editTextVacation, testPushHazard,
          testPushHazardCheckbox, testPushImportant, testPushImportantCheckbox, testPushNotification,
          testPushNotificationCheckbox, testPushPpe, testPushPpeCheckbox, testPushSurvey,
          testPushSurveyCheckbox, testPushVacation, testPushVacationCheckbox);
    }
    // Example: a layout lacking testPushPpeCheckbox passes twelve lookups and breaks on the
    // thirteenth with id set to R.id.testPushPpeCheckbox, so the exception message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
