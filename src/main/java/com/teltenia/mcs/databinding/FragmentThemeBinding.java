/*
 * Binds the fragment_theme layout, giving typed access to a FrameLayout root, a TextCellRadioGroup
 * and three TextRadioButtonCell children from the uikit library. inflate and bind share one path:
 * the tree is inflated, then each of the four ids is resolved in turn, and a holder is built only
 * when all are found. A missing id ends the lookup at once and raises a NullPointerException with
 * that id's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.cells.TextCellRadioGroup;
import com.teltenia.libs.uikit.cells.TextRadioButtonCell;
import com.teltenia.mcs.R;

public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextRadioButtonCell darkThemeCell;

  @NonNull
  public final TextRadioButtonCell lightThemeCell;

  @NonNull
  public final TextRadioButtonCell likeInSystemCell;

  @NonNull
  public final TextCellRadioGroup themeRadioGroup;

  private FragmentThemeBinding(@NonNull FrameLayout rootView,
      @NonNull TextRadioButtonCell darkThemeCell, @NonNull TextRadioButtonCell lightThemeCell,
      @NonNull TextRadioButtonCell likeInSystemCell, @NonNull TextCellRadioGroup themeRadioGroup) {
    this.rootView = rootView;
    this.darkThemeCell = darkThemeCell;
    this.lightThemeCell = lightThemeCell;
    this.likeInSystemCell = likeInSystemCell;
    this.themeRadioGroup = themeRadioGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching happens only through addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three cells are looked up before the group; each search runs over the whole subtree
      // under rootView, so nesting among these views does not affect whether they are found.
      id = R.id.dark_theme_cell;
      TextRadioButtonCell darkThemeCell = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeCell == null) {
        break missingId;
      }

      id = R.id.light_theme_cell;
      TextRadioButtonCell lightThemeCell = ViewBindings.findChildViewById(rootView, id);
      if (lightThemeCell == null) {
        break missingId;
      }

      id = R.id.like_in_system_cell;
      TextRadioButtonCell likeInSystemCell = ViewBindings.findChildViewById(rootView, id);
      if (likeInSystemCell == null) {
        break missingId;
      }

      id = R.id.theme_radio_group;
      // The generic lookup is assigned to TextCellRadioGroup, so a view with this id of another
      // type throws ClassCastException rather than reaching the null check.
      TextCellRadioGroup themeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (themeRadioGroup == null) {
        break missingId;
      }

      return new FragmentThemeBinding((FrameLayout) rootView, darkThemeCell, lightThemeCell,
          likeInSystemCell, themeRadioGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
