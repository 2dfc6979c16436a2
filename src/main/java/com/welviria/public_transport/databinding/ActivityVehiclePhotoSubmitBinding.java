/*
 * Gives the photo submit screen typed access to its form. inflate creates
 * activity_vehicle_photo_submit, then bind looks up all ten child views in turn and refuses to
 * build the object unless each one is present. Callers then read and wire the fields directly,
 * without further lookups. getRoot returns the CoordinatorLayout that contains the form.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welviria.public_transport.R;

/**
 * Binding for activity_vehicle_photo_submit: the photo submit form (type dropdown, number, name,
 * e-mail, photo list, terms check box, send button). bind throws on the first view not found.
 */
public final class ActivityVehiclePhotoSubmitBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * Text is read from the TextInputEditText fields; only the number and type inputs also have
     * their TextInputLayout bound, so only those two can show an error or a hint through their
     * layout.
     */
    @NonNull
    public final TextInputEditText emailEditText;
    @NonNull
    public final TextInputEditText nameEditText;
    @NonNull
    public final TextInputEditText numberEditText;
    @NonNull
    public final TextInputLayout numberInputLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView requiredTextView;
    @NonNull
    public final Button sendButton;
    @NonNull
    public final CheckBox termsCheckBox;
    @NonNull
    public final TextInputLayout typeInputLayout;
    /**
     * The dropdown text view of the type TextInputLayout.
     */
    @NonNull
    public final MaterialAutoCompleteTextView typeTextView;

    /**
     * Private: bind is the only way to create an instance, so no field is ever null.
     */
    private ActivityVehiclePhotoSubmitBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextInputEditText emailEditText, @NonNull TextInputEditText nameEditText,
            @NonNull TextInputEditText numberEditText, @NonNull TextInputLayout numberInputLayout,
            @NonNull RecyclerView recyclerView, @NonNull TextView requiredTextView,
            @NonNull Button sendButton, @NonNull CheckBox termsCheckBox,
            @NonNull TextInputLayout typeInputLayout,
            @NonNull MaterialAutoCompleteTextView typeTextView) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.nameEditText = nameEditText;
        this.numberEditText = numberEditText;
        this.numberInputLayout = numberInputLayout;
        this.recyclerView = recyclerView;
        this.requiredTextView = requiredTextView;
        this.sendButton = sendButton;
        this.termsCheckBox = termsCheckBox;
        this.typeInputLayout = typeInputLayout;
        this.typeTextView = typeTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVehiclePhotoSubmitBinding bind(@NonNull View view) {
        int id;
        // Ten lookups run in alphabetical order of id, and whichever fails first ends the block
        // with id still naming it. For example, if both name_edit_text and terms_check_box are
        // absent, only name_edit_text appears in the message.
        missingId: {
            id = R.id.email_edit_text;
            TextInputEditText emailEditText = ViewBindings.findChildViewById(view, id);
            if (emailEditText == null) {
                break missingId;
            }
            id = R.id.name_edit_text;
            TextInputEditText nameEditText = ViewBindings.findChildViewById(view, id);
            if (nameEditText == null) {
                break missingId;
            }
            id = R.id.number_edit_text;
            TextInputEditText numberEditText = ViewBindings.findChildViewById(view, id);
            if (numberEditText == null) {
                break missingId;
            }
            id = R.id.number_input_layout;
            TextInputLayout numberInputLayout = ViewBindings.findChildViewById(view, id);
            if (numberInputLayout == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.required_text_view;
            TextView requiredTextView = ViewBindings.findChildViewById(view, id);
            if (requiredTextView == null) {
                break missingId;
            }
            // findChildViewById returns its result typed to the target variable, so a view with
            // this id but of an unrelated class fails with ClassCastException on the assignment
            // rather than returning null.
            id = R.id.send_button;
            Button sendButton = ViewBindings.findChildViewById(view, id);
            if (sendButton == null) {
                break missingId;
            }
            id = R.id.terms_check_box;
            CheckBox termsCheckBox = ViewBindings.findChildViewById(view, id);
            if (termsCheckBox == null) {
                break missingId;
            }
            id = R.id.type_input_layout;
            TextInputLayout typeInputLayout = ViewBindings.findChildViewById(view, id);
            if (typeInputLayout == null) {
                break missingId;
            }
            id = R.id.type_text_view;
            MaterialAutoCompleteTextView typeTextView = ViewBindings.findChildViewById(view, id);
            if (typeTextView == null) {
                break missingId;
            }
            // Unchecked cast of the root: a layout root that is not a CoordinatorLayout throws
            // ClassCastException here.
            return new ActivityVehiclePhotoSubmitBinding((CoordinatorLayout) view, emailEditText,
                    nameEditText, numberEditText, numberInputLayout, recyclerView, requiredTextView,
                    sendButton, termsCheckBox, typeInputLayout, typeTextView);
        }
        // Only reached after a break; getResourceName gives the readable name of the id left in
        // id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityVehiclePhotoSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind receives the layout root and not the parent; the parent
        // only supplies the layout params.
        View root = inflater.inflate(R.layout.activity_vehicle_photo_submit, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVehiclePhotoSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }
}
