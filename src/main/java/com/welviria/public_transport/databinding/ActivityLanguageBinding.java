/*
 * Binds the language settings layout, turning a toolbar, a radio group and three radio buttons
 * into typed fields. inflate builds the activity_language tree and passes it to bind. bind looks
 * up each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. The root must be a CoordinatorLayout, since bind casts it to one.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class ActivityLanguageBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    public final RadioButton englishRadioButton;

    public final RadioGroup radioGroup;

    public final RadioButton russianRadioButton;

    public final Toolbar toolbar;

    public final RadioButton ukrainianRadioButton;

    private ActivityLanguageBinding(CoordinatorLayout coordinatorLayout, RadioButton radioButton, RadioGroup radioGroup2,
        RadioButton radioButton2, Toolbar toolbar2, RadioButton radioButton3) {
        this.rootView = coordinatorLayout;
        this.englishRadioButton = radioButton;
        this.radioGroup = radioGroup2;
        this.russianRadioButton = radioButton2;
        this.toolbar = toolbar2;
        this.ukrainianRadioButton = radioButton3;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each successful lookup sets i to the next id, so the exception message always names the
     * lookup that failed. A layout missing russian_radio_button fails after english_radio_button
     * and radio_group were found, and the two lookups after it never run.
     */
    public static ActivityLanguageBinding bind(View view) {
        int i = R.id.english_radio_button;
        RadioButton radioButton = ViewBindings.findChildViewById(view, i);
        if (radioButton != null) {
            i = R.id.radio_group;
            RadioGroup radioGroup2 = ViewBindings.findChildViewById(view, i);
            if (radioGroup2 != null) {
                i = R.id.russian_radio_button;
                RadioButton radioButton2 = ViewBindings.findChildViewById(view, i);
                if (radioButton2 != null) {
                    i = R.id.toolbar;
                    Toolbar toolbar2 = ViewBindings.findChildViewById(view, i);
                    if (toolbar2 != null) {
                        i = R.id.ukrainian_radio_button;
                        RadioButton radioButton3 = ViewBindings.findChildViewById(view, i);
                        if (radioButton3 != null) {
                            // Reached only with all five children found. The root is cast here.
                            return new ActivityLanguageBinding((CoordinatorLayout) view, radioButton, radioGroup2, radioButton2, toolbar2,
                                radioButton3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
            .getResourceName(i)));
    }

    /**
     * The parent only supplies layout params. The view is attached to it only when z is true, and
     * it is bound in both cases.
     */
    public static ActivityLanguageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_language, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Overload with no parent: no container layout params apply and nothing is attached.
     */
    public static ActivityLanguageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }
}
