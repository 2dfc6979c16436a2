/*
 * Lets the user pick Ukrainian, Russian or English and save the choice. Every check change on a
 * radio button goes to LanguageViewModel, whose changedFlag LiveData controls whether the save
 * menu item is visible. Pressing save hands the checked button id to the view model.
 */
package com.welviria.public_transport.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.widget.CompoundButton
import androidx.activity.viewModels
import com.welviria.public_transport.R
import com.welviria.public_transport.databinding.ActivityLanguageBinding
import com.welviria.public_transport.helper.LanguageHelper

class LanguageActivity : LanguageActivityHiltBase() {

    private val viewModel: LanguageViewModel by viewModels()

    private var menuSaveItem: MenuItem? = null

    override fun inflateBinding(inflater: LayoutInflater) = ActivityLanguageBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupLanguageButtons()
        observeSaveVisibility()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_settings_language, menu)
        // The menu is created after onCreate, so the observer may already have fired while
        // menuSaveItem was still null; setting visibility from the flag's current value here
        // covers that gap.
        menuSaveItem = menu.findItem(R.id.menu_save)?.apply { isVisible = viewModel.changedFlag.value == true }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // let turns the Unit result into true, which marks the item as handled.
            R.id.menu_save -> saveSettings().let { true }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupLanguageButtons() = binding.apply {
        ukrainianRadioButton.text =
            viewModel.buildLabel(R.string.language_ukrainian, R.string.language_ukrainian_en)
        ukrainianRadioButton.setOnCheckedChangeListener(this@LanguageActivity::onUkrainianChecked)
        russianRadioButton.text =
            viewModel.buildLabel(R.string.language_russian, R.string.language_russian_en)
        russianRadioButton.setOnCheckedChangeListener(this@LanguageActivity::onRussianChecked)
        englishRadioButton.text =
            viewModel.buildLabel(R.string.language_english, R.string.language_english_en)
        englishRadioButton.setOnCheckedChangeListener(this@LanguageActivity::onEnglishChecked)
        // The listeners are attached before this pre-check, so checking the saved language also
        // goes through onLanguageChecked; any code other than uk, ru or en leaves every button
        // unchecked.
        when (LanguageHelper.getLanguage(this@LanguageActivity)) {
            "uk" -> ukrainianRadioButton.isChecked = true
            "ru" -> russianRadioButton.isChecked = true
            "en" -> englishRadioButton.isChecked = true
        }
    }

    private fun observeSaveVisibility() {
        viewModel.changedFlag.observe(this) { menuSaveItem?.isVisible = it }
    }

    private fun onUkrainianChecked(button: CompoundButton, checked: Boolean) =
        viewModel.onLanguageChecked(button, checked)

    private fun onRussianChecked(button: CompoundButton, checked: Boolean) =
        viewModel.onLanguageChecked(button, checked)

    private fun onEnglishChecked(button: CompoundButton, checked: Boolean) =
        viewModel.onLanguageChecked(button, checked)

    /**
     * checkedRadioButtonId is -1 when no button is checked, and that value reaches the view model
     * unchanged.
     */
    private fun saveSettings() = viewModel.onLanguageSelected(binding.radioGroup.checkedRadioButtonId)

}
