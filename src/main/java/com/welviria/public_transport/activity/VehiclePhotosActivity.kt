/*
 * Shows vehicle photos in tabs, one pager page per entry of TransportTypePagerAdapter, with each
 * tab label taken from the adapter by position. It logs a shown event on creation and an add_click
 * event when the add menu item opens VehiclePhotoSubmitActivity.
 */
package com.welviria.public_transport.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.welviria.public_transport.R
import com.welviria.public_transport.adapter.TransportTypePagerAdapter
import com.welviria.public_transport.databinding.ActivityVehiclePhotosBinding

class VehiclePhotosActivity : VehiclePhotosActivityBase() {

    /**
     * The viewModels delegate scopes this to the activity, so it outlives configuration changes.
     */
    private val viewModel by viewModels<VehiclePhotosViewModel>()

    private lateinit var adapter: TransportTypePagerAdapter

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityVehiclePhotosBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created after super.onCreate, which has already set binding.
        adapter = TransportTypePagerAdapter(this)

        // The cast holds because inflateBinding above inflates this binding type.
        with(binding as ActivityVehiclePhotosBinding) {
            viewPager.adapter = adapter
            // attach connects tab selection with pager scrolling; without it the tab layout gets
            // no tabs.
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                tab.setText(adapter.getTabTitle(position))
            }.attach()
        }

        viewModel.trackEvent("vehicle_gallery", "shown")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_vehicle_photos, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        if (item.itemId == R.id.menu_add) {
            startActivity(Intent(this, VehiclePhotoSubmitActivity::class.java))
            viewModel.trackEvent("vehicle_gallery", "add_click")
            // Returning true marks the click as handled, so it is not passed on further.
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
