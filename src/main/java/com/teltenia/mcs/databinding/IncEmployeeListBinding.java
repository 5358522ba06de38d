/*
 * Binds a row layout for an employee entry: two images, a card, name, role and extra text views,
 * and an inner text layout, all under a RelativeLayout root. inflate builds the row, optionally
 * adds it to a parent, and defers to bind, which resolves all seven children in a fixed order. The
 * first missing child stops binding with a NullPointerException carrying that id's resource name.
 * Otherwise a single object is returned that exposes every child as a final field.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncEmployeeListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final ImageView avatarImageView;

    @NonNull
    public final TextView employeeNameTextView;

    @NonNull
    public final TextView employeeRoleTextView;

    @NonNull
    public final CardView imageCardView;

    @NonNull
    public final TextView phoneMoreTextView;

    @NonNull
    public final LinearLayout textLayout;

    private IncEmployeeListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView arrowImageView, @NonNull ImageView avatarImageView,
            @NonNull TextView employeeNameTextView, @NonNull TextView employeeRoleTextView,
            @NonNull CardView imageCardView, @NonNull TextView phoneMoreTextView,
            @NonNull LinearLayout textLayout) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.avatarImageView = avatarImageView;
        this.employeeNameTextView = employeeNameTextView;
        this.employeeRoleTextView = employeeRoleTextView;
        this.imageCardView = imageCardView;
        this.phoneMoreTextView = phoneMoreTextView;
        this.textLayout = textLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncEmployeeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no layout parameters from a container are applied and the row is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncEmployeeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false lets the root take layout parameters
        // suited to that parent. The explicit addView then attaches it only on request, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.inc_employee_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncEmployeeListBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for every failed lookup. id is reassigned before
        // each search so the throw below knows which one failed. For example, if imageCardView is
        // missing after the four views before it were found, the error reports imageCardView.
        missingId: {
            id = R.id.arrow_image_view;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.avatar_image_view;
            ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.employee_name_text_view;
            TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (employeeNameTextView == null) {
                break missingId;
            }

            id = R.id.employee_role_text_view;
            TextView employeeRoleTextView = ViewBindings.findChildViewById(rootView, id);
            if (employeeRoleTextView == null) {
                break missingId;
            }

            id = R.id.imageCardView;
            CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
            if (imageCardView == null) {
                break missingId;
            }

            id = R.id.phone_more_text_view;
            TextView phoneMoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneMoreTextView == null) {
                break missingId;
            }

            id = R.id.textLayout;
            LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
            if (textLayout == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The root cast throws ClassCastException
            // if the layout root is not a RelativeLayout.
            return new IncEmployeeListBinding((RelativeLayout) rootView, arrowImageView,
                    avatarImageView, employeeNameTextView, employeeRoleTextView, imageCardView,
                    phoneMoreTextView, textLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
