package com.welviria.public_transport.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welviria.public_transport.R;

public abstract class BaseActivity<B extends ViewBinding> extends BaseAppCompatActivity<B> {

    private final void setupToolbar() {
        // findViewById must find R.id.toolbar by the time BaseActivity.onCreate runs.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            Integer titleResId = getTitleResId();
            // A null title id leaves the action bar's current title in place.
            if (titleResId != null) {
                int intValue = titleResId.intValue();
                actionBar.setTitle(intValue);
            }
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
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
