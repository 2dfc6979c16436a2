package com.welviria.public_transport.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.welviria.public_transport.R;

public abstract class BaseActivity extends BaseAppCompatActivity {

    private final void setupToolbar() {
        // findViewById must find R.id.toolbar by the time BaseActivity.onCreate runs.
        J((Toolbar) findViewById(R.id.toolbar));
        androidx.appcompat.app.a actionBar = A();
        if (actionBar != null) {
            Integer titleResId = getTitleResId();
            // A null title id leaves the action bar's current title in place.
            if (titleResId != null) {
                int intValue = titleResId.intValue();
                actionBar.u(intValue);
            }
            actionBar.v(true);
            actionBar.s(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home button finishes the activity; every other item goes to super.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    public Integer getTitleResId() {
        return null;
    }
}
