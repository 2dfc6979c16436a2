/*
 * Screen for submitting vehicle photos, where the user picks a transport type, enters a number,
 * adds photos through a cropping image picker, accepts the terms and sends everything through the
 * view model. The selected type and the submit result live in the view model, while the photo list
 * lives in PhotoAdapter. Each input change reruns updateSubmitEnabled, and submitPhoto checks the
 * same fields again, stopping at the first one that is missing. After a successful submit a dialog
 * is shown, and dismissing it finishes the activity.
 */
package com.welviria.public_transport.activity

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.firebase.auth.FirebaseUser
import com.welviria.public_transport.R
import com.welviria.public_transport.adapter.PhotoAdapter
import com.welviria.public_transport.adapter.SpinnerTextAdapter
import com.welviria.public_transport.databinding.ActivityVehiclePhotoSubmitBinding
import com.welviria.public_transport.dialog.InfoDialog
import com.welviria.public_transport.model.SuccessResponse
import com.welviria.public_transport.model.TransportType
import com.welviria.public_transport.network.ResultObserver
import com.welviria.public_transport.utils.VerticalSpacingItemDecoration
import com.welviria.public_transport.utils.ktx.dp

class VehiclePhotoSubmitActivity : VehiclePhotoSubmitActivityBase<ActivityVehiclePhotoSubmitBinding>() {
	private val viewModel by viewModels<VehiclePhotoSubmitViewModel>()
	private lateinit var typeAdapter: SpinnerTextAdapter<TransportType>
	private lateinit var photoAdapter: PhotoAdapter

	/**
	 * Registered as a field initializer so it exists before the activity starts, which the
	 * Activity Result API requires; every result goes to onPickerResult.
	 */
	private val pickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPickerResult)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Must run before bindViews, which attaches the lateinit adapters to the views.
		setupAdapters()
		bindViews()
		observeViewModel()
		viewModel.trackSubmit("shown")
	}

	private fun onPickerResult(result: ActivityResult) {
		// Other result codes, such as a cancelled pick, are ignored; the returned Uri may be null.
		when (result.resultCode) {
			Activity.RESULT_OK -> photoAdapter.onPhotoPicked(result.data?.data)
			ImagePicker.RESULT_ERROR -> showError(ImagePicker.getError(result.data))
		}
	}

	/**
	 * Called back through the adapter's onPhotoAdded callback, so the button state follows each
	 * new photo.
	 */
	private fun addPhoto(uri: Uri?) {
		photoAdapter.addPhotoItem(uri)
		updateSubmitEnabled()
	}

	private fun onPhotosChanged() {
		updateSubmitEnabled()
	}

	private fun launchImagePicker() {
		// Each picked image is cropped, compressed with a limit of 2048 and bounded to 2560 by
		// 2560 pixels before the result comes back.
		ImagePicker.with(this)
			.crop()
			.compress(2048)
			.maxResultSize(2560, 2560)
			.createIntent(pickerLauncher::launch)
	}

	private fun submitPhoto() {
		val email = binding.emailEditText.text?.trim().toString()
		val name = binding.nameEditText.text?.trim().toString()
		// Checks run in the order type, number, photos, terms, and name and email are never
		// validated.
		val type = viewModel.selectedType.value
		if (type == null) {
			binding.typeTextView.error = getString(R.string.error_text_empty)
			binding.typeTextView.requestFocus()
			return
		}
		val number = binding.numberEditText.text?.trim().toString()
		if (number.isBlank()) {
			binding.numberEditText.error = getString(R.string.error_text_empty)
			binding.numberEditText.requestFocus()
			return
		}
		// A copy, so later changes in the adapter do not alter the map handed to the view model.
		val photos = photoAdapter.getPhotos().toMutableMap()
		if (photos.isEmpty()) {
			showMessage(R.string.error_pick_photo)
			return
		}
		if (!binding.termsCheckBox.isChecked) {
			showMessage(R.string.error_terms)
			return
		}
		viewModel.submit(name, email, type, number, photos)
		// The tracking event is sent after submit is requested and carries the type and number.
		viewModel.trackSubmit("submit_click", bundleOf("type" to type, "number" to number))
	}

	private fun onUserChanged(user: FirebaseUser?) {
		// With a null user, both fields are set to null text.
		binding.nameEditText.setText(user?.displayName)
		binding.emailEditText.setText(user?.email)
	}

	private fun setupAdapters() {
		// Only three types are offered, each labelled by its titleResId.
		typeAdapter = SpinnerTextAdapter(this, R.layout.list_item_spinner, R.id.text_view, arrayOf(TransportType.TRAM, TransportType.TROLLEY, TransportType.TAXI)) { type ->
			type?.let { getString(it.titleResId) }
		}
		photoAdapter = PhotoAdapter(
			onAddClick = { launchImagePicker() },
			onPhotoAdded = { addPhoto(it) },
			onPhotoRemoved = { onPhotosChanged() }
		)
	}

	private fun observeViewModel() {
		viewModel.currentUser.observe(this) { onUserChanged(it) }
		viewModel.selectedType.observe(this) {
			updateSubmitEnabled()
		}
		viewModel.submitSuccess.observe(this, object : ResultObserver<SuccessResponse>() {
			override fun onSuccess(value: SuccessResponse) {
				showSuccessDialog()
			}
		})
	}

	private fun bindViews() {
		binding.requiredTextView.text = viewModel.getRequiredText(this)
		binding.typeInputLayout.hint = viewModel.getLabel(this, R.string.type)
		binding.numberInputLayout.hint = viewModel.getLabel(this, R.string.text_view_number)
		binding.typeTextView.setAdapter(typeAdapter)
		// Restores a selection kept in the view model; passing false keeps the dropdown from
		// filtering on this text.
		viewModel.selectedType.value?.let {
			binding.typeTextView.setText(getString(it.titleResId), false)
		}
		binding.typeTextView.setOnItemClickListener { _, _, p, _ -> onTypeSelected(p) }
		binding.numberEditText.setText(viewModel.number)
		binding.numberEditText.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
			override fun afterTextChanged(s: Editable?) {
				updateSubmitEnabled()
			}
		})
		binding.recyclerView.adapter = photoAdapter
		binding.recyclerView.addItemDecoration(VerticalSpacingItemDecoration(10.dp))
		// The terms text carries a clickable part that opens the terms dialog, and
		// LinkMovementMethod is needed for that part to receive clicks.
		binding.termsCheckBox.text = viewModel.getTermsText(this) { showTermsDialog() }
		binding.termsCheckBox.movementMethod = LinkMovementMethod.getInstance()
		binding.termsCheckBox.setOnCheckedChangeListener { _, _ -> updateSubmitEnabled() }
		binding.sendButton.setOnClickListener { submitPhoto() }
	}

	private fun onTypeSelected(position: Int) {
		// Setting the value fires the selectedType observer, which refreshes the send button.
		viewModel.selectedType.value = typeAdapter.getItem(position)
	}

	private fun showSuccessDialog() {
		InfoDialog.FACTORY.newInstance(R.drawable.il_photo_terms, getString(R.string.you_are_super), getString(R.string.photo_submit_description), Gravity.CENTER)
			.apply {
				// Leaves the screen once the user closes the success dialog.
				setDismissListener {
					finish()
				}
			}.show(supportFragmentManager, InfoDialog.FACTORY.tag)
	}

	private fun showTermsDialog() {
		InfoDialog.FACTORY.newInstance(R.drawable.il_photo_terms, getString(R.string.terms_and_conditions), getString(R.string.photo_terms_description))
			.show(supportFragmentManager, InfoDialog.FACTORY.tag)
	}

	private fun updateSubmitEnabled() {
		// Mirrors the checks in submitPhoto; for example, type TRAM with number "  " trims to
		// empty and keeps the button disabled.
		binding.sendButton.isEnabled = viewModel.selectedType.value != null && binding.numberEditText.text?.trim().toString().isNotEmpty() && photoAdapter.getPhotos().isNotEmpty() && binding.termsCheckBox.isChecked
	}

	override fun getTitleResId(): Int? {
		return R.string.photo_add
	}

	override fun inflateBinding(inflater: LayoutInflater): ActivityVehiclePhotoSubmitBinding {
		return ActivityVehiclePhotoSubmitBinding.inflate(inflater)
	}
}
