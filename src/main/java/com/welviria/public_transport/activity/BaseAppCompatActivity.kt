/*
 * Base activity that inflates a subclass-supplied view binding, makes it the content view and
 * takes the window title from the manifest label. It also offers shared helpers for permission
 * requests, alert dialogs and a loading dialog. Subclasses must implement inflateBinding, which
 * onCreate calls before anything reads binding. The loading dialog reference is the only mutable
 * state, and showLoading and hideLoading share it. Most show* helpers lead into showAlertDialog,
 * and LoadingCallback ties a ResultObserver's loading, finish and error events to these helpers.
 */
package com.welviria.public_transport.activity

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.fondesa.kpermissions.allDenied
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.extension.checkPermissionsStatus
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.fondesa.kpermissions.isGranted
import com.welviria.public_transport.R
import com.welviria.public_transport.dialog.NonCancelableDialog
import com.welviria.public_transport.helper.LanguageHelper
import com.welviria.public_transport.network.ResultObserver
import com.welviria.public_transport.utils.ktx.handleGranted
import com.welviria.public_transport.utils.ktx.handleRationale
import com.welviria.public_transport.view.paralax.ParallaxContextWrapper

abstract class BaseAppCompatActivity<B : ViewBinding> : AppCompatActivity() {

    /**
     * Null until the first showLoading; it is not cleared when hideLoading dismisses the dialog.
     */
    private var loadingDialog: NonCancelableDialog? = null

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding is assigned before setContentView and before any subclass code that runs after
        // super.onCreate and uses it.
        binding = inflateBinding(layoutInflater)
        setContentView(binding.root)

        updateTitleFromManifest()
    }

    protected abstract fun inflateBinding(inflater: LayoutInflater): B

    private fun updateTitleFromManifest() {
        try {
            val activityInfo = packageManager.getActivityInfo(componentName, PackageManager.GET_META_DATA)

            // labelRes is 0 when the activity entry declares no label resource, and then the
            // current title is kept.
            if (activityInfo.labelRes != 0) {
                setTitle(activityInfo.labelRes)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed lookup only logs, so the title stays unchanged and the activity still
            // starts.
            Log.e(TAG, "Error updating title", e)
        }
    }

    fun hideLoading() {
        loadingDialog?.dismissAllowingStateLoss()
    }

    fun hasPermissions(vararg permissions: String): Boolean {
        // All permissions after the first one
        val others = if (permissions.size > 1) {
            // The permissions array must not be empty, because the first element is passed
            // separately from the rest; for example [A, B, C] becomes A plus [B, C].
            permissions.toMutableList().apply { removeFirst() }.toTypedArray()
        } else {
            emptyArray()
        }

        // True only when every listed permission is granted.
        return checkPermissionsStatus(permissions[0], *others).all { it.isGranted() }
    }

    fun requestPermissions(
        permissions: Array<String>,
        onDenied: () -> Unit,
        ifGranted: () -> Unit
    ) {
        // All permissions after the first one
        val others = if (permissions.size > 1) {
            permissions.toMutableList().apply { removeFirst() }.toTypedArray()
        } else {
            emptyArray()
        }
        val request = permissionsBuilder(permissions[0], *others).build()

        // The branches are tested in order, so a list with one permanently denied entry goes to
        // the rationale handler even if the others were granted. A mix of granted and denied
        // entries with no permanent denial matches no branch and runs neither callback.
        request.send { list ->
            when {
                list.allGranted() -> handleGranted(this, list, ifGranted)
                list.anyPermanentlyDenied() -> handleRationale(
                    this, list, request, ifGranted
                )
                list.allDenied() -> onDenied()
            }
        }
    }

    fun showAlertDialog(title: String, message: String, onPositive: Runnable?) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                onPositive?.run()
            }
            .create()
            .show()
    }

    override fun attachBaseContext(context: Context) {
        // A context that is already a ParallaxContextWrapper is passed through unchanged; any
        // other context is wrapped by LanguageHelper before it reaches the superclass.
        val wrappedContext = if (context is ParallaxContextWrapper) {
            context
        } else {
            LanguageHelper.wrapWithSavedLocale(context)
        }

        super.attachBaseContext(wrappedContext)
    }

    fun showLoading() {
        // Any dialog from an earlier call is dismissed first, so replacing loadingDialog never
        // leaves an older dialog on screen without a reference.
        hideLoading()

        loadingDialog = NonCancelableDialog.FACTORY.newInstance().apply {
            show(supportFragmentManager, NonCancelableDialog.FACTORY.tag)
        }
    }

    fun showRetryDialog(title: String, message: String, onRetry: Runnable?, onCancel: Runnable?) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.retry) { dialog, which ->
                onRetry?.run()
            }
            .setNegativeButton(android.R.string.cancel) { dialog, which ->
                onCancel?.run()
            }
            .show()
    }

    fun showDefaultError(stringRes: Int) {
        showResourceError(R.string.error, stringRes)
    }

    fun showResourceError(titleRes: Int, messageRes: Int) {
        showMessageDialog(getString(titleRes), getString(messageRes))
    }

    fun showErrorMessage(message: String) {
        showAlertDialog(getString(R.string.error), message, null)
    }

    fun showMessageDialog(title: String, message: String) {
        showAlertDialog(title, message, null)
    }

    fun showDialog(title: String, message: String, positiveButtonListener: () -> Unit) =
        showAlertDialog(title, message, Runnable { positiveButtonListener() })

    fun showError(title: String, message: String) = showMessageDialog(title, message)

    fun showError(message: String) = showErrorMessage(message)

    /**
     * The app name is used as the dialog title.
     */
    fun showMessage(@StringRes messageRes: Int) =
        showMessageDialog(getString(R.string.app_name), getString(messageRes))

    /**
     * Same as requestPermissions, with the two callbacks in the opposite parameter order.
     */
    fun requestPermissionsWithCallbacks(
        permissions: Array<String>,
        onGranted: () -> Unit,
        onDenied: () -> Unit
    ) = requestPermissions(permissions, onDenied, onGranted)

    /**
     * This is an inner class so the callbacks can reach this activity's dialogs: onLoading shows
     * the loading dialog, onFinish hides it, and errors appear under the generic error title. It
     * is abstract, so subclasses still provide whatever ResultObserver leaves open.
     */
    protected abstract inner class LoadingCallback<T> : ResultObserver<T>() {
        override fun onLoading() = showLoading()

        override fun onFinish() = hideLoading()

        override fun onError(message: String) = showErrorMessage(message)
    }

    companion object {
        private val TAG = BaseAppCompatActivity::class.java.simpleName
    }
}
