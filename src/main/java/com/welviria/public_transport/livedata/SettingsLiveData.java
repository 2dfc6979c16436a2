/*
 * Keeps the app settings as a process-wide LiveData backed by one JSON entry in SharedPreferences.
 * The constructor reads and decodes that entry, or falls back to defaults. Every later postValue
 * or saveSettings call publishes the new settings and writes them back as JSON.
 */
package com.welviria.public_transport.livedata;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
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

    public SettingsLiveData() {
        final SharedPreferences sharedPreferences = App.Companion.getInstance().getSharedPreferences("settings", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("settings", null);
        final Settings settings;
        // A missing or empty entry gives default Settings.
        if (TextUtils.isEmpty(json)) {
            settings = new Settings();
        } else {
            settings = gson.fromJson(json, Settings.class);
        }
        // The newYear flag is forced off on every load, whatever was saved.
        settings.setNewYear(false);
        // setValue rather than postValue, because postValue saves, and loading should not write
        // the settings straight back.
        setValue(settings);
    }

    /**
     * The constructor always sets a value, which backs the NonNull promise.
     */
    @NonNull
    @Override
    public Settings getValue() {
        return super.getValue();
    }

    public void saveSettings(Settings settings) {
        // Calls super directly, because postValue here would recurse into saveSettings.
        super.postValue(settings);

        // apply writes to disk in the background; the new value is already published in memory.
        App.Companion
                .getInstance()
                .getSharedPreferences("settings", Context.MODE_PRIVATE)
                .edit()
                .putString("settings", gson.toJson(settings))
                .apply();
    }

    /**
     * Every postValue call also persists the settings.
     */
    @Override
    public void postValue(Settings settings) {
        saveSettings(settings);
    }
}
