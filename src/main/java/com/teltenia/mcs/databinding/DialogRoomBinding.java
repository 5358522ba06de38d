/*
 * Wraps the dialog_room layout, a LinearLayout root with an additional-info button and two text
 * views for the room name and seat count. inflate builds the tree and passes it to bind. bind
 * resolves each child by ID in that order. The binding is built only when all three are found;
 * otherwise bind throws a NullPointerException carrying the full resource name of the first
 * missing ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

@SuppressWarnings("NullableProblems")
public final class DialogRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAdditionalInfo;

    @NonNull
    public final TextView roomDialogNameTextView;

    @NonNull
    public final TextView roomSeatsQuantityTextView;

    private DialogRoomBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button btnAdditionalInfo,
            @NonNull TextView roomDialogNameTextView,
            @NonNull TextView roomSeatsQuantityTextView
    ) {
        this.rootView = rootView;
        this.btnAdditionalInfo = btnAdditionalInfo;
        this.roomDialogNameTextView = roomDialogNameTextView;
        this.roomSeatsQuantityTextView = roomSeatsQuantityTextView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRoomBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated unattached so that parent only provides layout parameters. When
        // attachToParent is true the view is added explicitly, and parent must then be non-null.
        View root = inflater.inflate(R.layout.dialog_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRoomBinding bind(@NonNull View root) {
        // viewId trails the lookups so the exception below names the first view not found. For
        // example, with btn_additional_info and room_dialog_name_text_view present but
        // room_seats_quantity_text_view absent, viewId ends at the seats ID.
        int viewId = R.id.btn_additional_info;
        Button btnAdditionalInfo = ViewBindings.findChildViewById(root, R.id.btn_additional_info);
        if (btnAdditionalInfo != null) {
            viewId = R.id.room_dialog_name_text_view;
            TextView roomDialogNameTextView =
                    ViewBindings.findChildViewById(root, R.id.room_dialog_name_text_view);
            if (roomDialogNameTextView != null) {
                viewId = R.id.room_seats_quantity_text_view;
                TextView roomSeatsQuantityTextView =
                        ViewBindings.findChildViewById(root, R.id.room_seats_quantity_text_view);
                if (roomSeatsQuantityTextView != null) {
                    // The root is cast to LinearLayout, so a layout whose top element has another
                    // type throws ClassCastException here instead of a missing-view error.
                    return new DialogRoomBinding(
                            (LinearLayout) root,
                            btnAdditionalInfo,
                            roomDialogNameTextView,
                            roomSeatsQuantityTextView
                    );
                }
            }
        }

        String resourceName = root.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
