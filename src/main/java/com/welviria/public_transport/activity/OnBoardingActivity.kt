/*
 * Runs a five-page parallax onboarding flow and logs each page shown through OnboardingViewModel.
 * The close button opens a permission dialog, and either answer finishes with RESULT_OK and a
 * "lets_go_click" time event. Granting first turns on geolocation in the shared settings. Pressing
 * back logs a "closed" event without setting a result.
 */
package com.welviria.public_transport.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.ActivityOnboardingBinding
import com.welviria.public_transport.dialog.PermissionDialog
import com.welviria.public_transport.helper.LanguageHelper
import com.welviria.public_transport.livedata.SettingsLiveData
import com.welviria.public_transport.view.paralax.ParallaxContextWrapper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnBoardingActivity : OnBoardingActivityHiltBase() {

    private val viewModel: OnboardingViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivityOnboardingBinding =
        ActivityOnboardingBinding.inflate(inflater)

    override fun attachBaseContext(newBase: Context) {
        // Apply the saved locale first, then wrap with Parallax.
        super.attachBaseContext(
            ParallaxContextWrapper(LanguageHelper.wrapWithSavedLocale(newBase))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        // Only log screen shown on first creation, not on configuration changes
        if (savedInstanceState == null) {
            // Page 0 is logged here because the page-change listener reports only later
            // selections.
            viewModel.logScreenShown(0)
        }
    }

    override fun onBackPressed() {
        // Super runs first, then the "closed" event is logged; no result is set on this path.
        super.onBackPressed()
        viewModel.logTime("closed")
    }

    private fun setupViews() {
        // The five layouts become the pages in this order, so page positions logged below follow
        // it.
        binding.parallaxContainer.setupChildren(
            R.layout.parallax_view_1,
            R.layout.parallax_view_2,
            R.layout.parallax_view_3,
            R.layout.parallax_view_4,
            R.layout.parallax_view_5
        )
        
        // The button is looked up inside the container's inflated pages, so close_button must
        // exist in one of these layouts or the click listener cannot be set.
        binding.parallaxContainer.findViewById<View>(R.id.close_button).setOnClickListener { showDialog() }

        binding.parallaxContainer.getViewPager().addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.logScreenShown(position)
            }
        })
        
        // The indicator follows the same pager whose selections are logged above.
        binding.indicator.setViewPager(binding.parallaxContainer.getViewPager())
    }

    private fun showDialog() {
        val dialog = PermissionDialog.newInstance()
        dialog.listener = object : PermissionDialog.PermissionDialogListener {
            override fun onGranted() {
                enableGeoLocation()
            }

            override fun onDenied() {
                finishOnboarding("lets_go_click")
            }
        }
        dialog.show(supportFragmentManager, PermissionDialog.TAG)
    }

    private fun enableGeoLocation() {
        // The geolocation flag is set on the current settings value, which is then handed to
        // saveSettings before onboarding finishes.
        val settings = SettingsLiveData.getInstance().value
        settings.isGeoLocation = true
        SettingsLiveData.getInstance().saveSettings(settings)
        finishOnboarding("lets_go_click")
    }

    /**
     * Both dialog answers end here: the time event is logged, RESULT_OK is returned to the caller,
     * and the activity closes.
     */
    private fun finishOnboarding(event: String) {
        viewModel.logTime(event)
        setResult(RESULT_OK)
        finish()
    }
}
