package com.welviria.public_transport.livedata;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.google.gson.Gson;
import com.welviria.public_transport.App;
import com.welviria.public_transport.model.Settings;

public class SettingsLiveData extends LiveData<Settings> {
    private static SettingsLiveData instance = null;

    public static SettingsLiveData getInstance() {
        if (instance == null) {
            instance = new SettingsLiveData();
        }
        return instance;
    }

    private final Gson gson = new Gson();

    /**
     * Uses defaults when nothing is stored. newYear is forced to false on every load, so it never
     * survives a restart.
     */
    public SettingsLiveData() {
        final SharedPreferences sharedPreferences = App.appContext.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("settings", null);
        final Settings settings;
        if (TextUtils.isEmpty(json)) {
            settings = new Settings();
        } else {
            settings = gson.fromJson(json, Settings.class);
        }
        settings.setNewYear(false);
        // p rather than m, because m saves, and loading should not write the settings straight
        // back.
        p(settings);
    }

    @Override
    public Settings f() {
        return super.f();
    }

    /**
     * Publishes first, then stores the JSON under the key "settings". apply writes in the
     * background.
     */
    public void saveSettings(Settings settings) {
        super.m(settings);

        App.appContext
                .getContext()
                .getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit()
                .putString("settings", gson.toJson(settings))
                .apply();
    }

    /**
     * Every m call also persists the settings.
     */
    @Override
    public void m(Settings settings) {
        saveSettings(settings);
    }
}
