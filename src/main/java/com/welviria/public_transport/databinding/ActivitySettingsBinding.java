/*
 * Binds the settings layout: a CoordinatorLayout root with a toolbar, six SwitchCompat toggles,
 * and a language row made of a LinearLayout and two text views. inflate builds the tree from
 * R.layout.activity_settings and passes its root to bind. bind looks up the ten child views one
 * after another and constructs the binding only when every one is found. Callers then read or wire
 * the controls through public final fields, which cannot be reassigned after construction.
 */
package com.welviria.public_transport.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welviria.public_transport.R;

public final class ActivitySettingsBinding implements ViewBinding {
    private final CoordinatorLayout rootView;
    public final SwitchCompat geolocationSwitch;
    public final SwitchCompat keepScreenSwitch;
    public final LinearLayout languageLayout;
    public final TextView languageTextView;
    public final TextView languageValueTextView;
    public final SwitchCompat nearbySwitch;
    public final SwitchCompat nightModeSwitch;
    public final SwitchCompat notificationsSwitch;
    public final Toolbar toolbar;
    public final SwitchCompat vibratorSwitch;

    /**
     * Private; only bind creates instances, and only after all ten lookups succeed, so no field is
     * ever null.
     */
    private ActivitySettingsBinding(CoordinatorLayout rootView, SwitchCompat geolocationSwitch, SwitchCompat keepScreenSwitch, LinearLayout languageLayout, TextView languageTextView, TextView languageValueTextView, SwitchCompat nearbySwitch, SwitchCompat nightModeSwitch, SwitchCompat notificationsSwitch, Toolbar toolbar, SwitchCompat vibratorSwitch) {
        this.rootView = rootView;
        this.geolocationSwitch = geolocationSwitch;
        this.keepScreenSwitch = keepScreenSwitch;
        this.languageLayout = languageLayout;
        this.languageTextView = languageTextView;
        this.languageValueTextView = languageValueTextView;
        this.nearbySwitch = nearbySwitch;
        this.nightModeSwitch = nightModeSwitch;
        this.notificationsSwitch = notificationsSwitch;
        this.toolbar = toolbar;
        this.vibratorSwitch = vibratorSwitch;
    }

    public static ActivitySettingsBinding bind(View view) {
        // Tracks the ID currently sought. For example, if the five views before nearby_switch are
        // found but it is missing, id holds R.id.nearby_switch and the error names it. Views after
        // a missing one are not searched.
        int id = R.id.geolocation_switch;
        SwitchCompat geolocationSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.geolocation_switch);
        if (geolocationSwitch != null) {
            id = R.id.keep_screen_switch;
            SwitchCompat keepScreenSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.keep_screen_switch);
            if (keepScreenSwitch != null) {
                id = R.id.language_layout;
                // The language row is bound as a LinearLayout. If the layout declares another type
                // under this ID, the cast throws ClassCastException rather than the missing-view
                // error.
                LinearLayout languageLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.language_layout);
                if (languageLayout != null) {
                    id = R.id.language_text_view;
                    TextView languageTextView = (TextView) ViewBindings.findChildViewById(view, R.id.language_text_view);
                    if (languageTextView != null) {
                        id = R.id.language_value_text_view;
                        TextView languageValueTextView = (TextView) ViewBindings.findChildViewById(view, R.id.language_value_text_view);
                        if (languageValueTextView != null) {
                            id = R.id.nearby_switch;
                            SwitchCompat nearbySwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.nearby_switch);
                            if (nearbySwitch != null) {
                                id = R.id.night_mode_switch;
                                SwitchCompat nightModeSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.night_mode_switch);
                                if (nightModeSwitch != null) {
                                    id = R.id.notifications_switch;
                                    SwitchCompat notificationsSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.notifications_switch);
                                    if (notificationsSwitch != null) {
                                        id = R.id.toolbar;
                                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                        if (toolbar != null) {
                                            id = R.id.vibrator_switch;
                                            SwitchCompat vibratorSwitch = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.vibrator_switch);
                                            if (vibratorSwitch != null) {
                                                // The root is cast to CoordinatorLayout only here,
                                                // after every child lookup has succeeded, so a root
                                                // of the wrong type fails late with
                                                // ClassCastException.
                                                return new ActivitySettingsBinding((CoordinatorLayout) view, geolocationSwitch, keepScreenSwitch, languageLayout, languageTextView, languageValueTextView, nearbySwitch, nightModeSwitch, notificationsSwitch, toolbar, vibratorSwitch);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup. The message carries the full resource name of the ID
        // held in id, not its integer value.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects; the
        // parent, when given, still provides layout params.
        View root = layoutInflater.inflate(R.layout.activity_settings, viewGroup, false);
        // A true flag with a null viewGroup makes addView throw NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }
}
