/*
 * Base fragment that owns a view binding and an Rx disposable bag for the lifetime of its view.
 * onCreateView stores the binding built by the subclass's createBinding and returns its root.
 * onDestroyView drops the binding and clears the bag. Subclasses reach both through final getters
 * and can show OK/Cancel alert dialogs from literal strings or from string resources.
 */
package com.welviria.public_transport.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseViewBindingFragment<B extends ViewBinding> extends Fragment {
    /**
     * Created once per fragment and cleared, not disposed, in onDestroyView, so the same bag can
     * collect subscriptions again when the view is recreated.
     */
    private final CompositeDisposable disposables =
            new CompositeDisposable();
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private B binding;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        binding =
                createBinding(inflater, container, savedInstanceState);
        // A subclass that returns null from createBinding gets a fragment with no view.
        if (binding != null) {
            return binding.getRoot();
        } else {
            return null;
        }
    }

    protected abstract B createBinding(LayoutInflater inflater,
                                        ViewGroup container,
                                        Bundle
                                        savedInstanceState);

    /**
     * Empty hooks by default; subclasses override only the ones they need.
     */
    public void onShowView() { }

    public void onHideView() { }

    public void onRefreshView() { }

    /**
     * Returns null before onCreateView and after onDestroyView, so callers must use it only while
     * the view exists.
     */
    protected final B getBinding() {
        return binding;
    }

    protected final CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy even though the fragment instance lives
        // on.
        binding = null;
        disposables.clear();
    }

    /**
     * requireContext throws if the fragment is not attached; OK invokes onAccepted and Cancel only
     * dismisses.
     */
    protected final AlertDialog showAlertDialog(final String title, final String message,
            final DialogInterface.OnClickListener onAccepted) {
        return new AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, onAccepted).setNegativeButton(
                android.R.string.cancel, null).show();
    }

    // Default-argument entry point: bit 4 of the mask means the listener was omitted.
    public static AlertDialog showAlertDialogWithDefaults(BaseViewBindingFragment fragment, String title,
            String message, DialogInterface.OnClickListener onAccepted, int defaultsMask, Object superMarker) {
        if (superMarker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAlertDialog");
        }
        // Example: mask 6 (binary 110) has the 4 bit set, so the listener is replaced by null;
        // mask 3 leaves it in place.
        return fragment.showAlertDialog(title, message, (defaultsMask & 4) != 0 ? null : onAccepted);
    }

    protected final AlertDialog showAlertDialogWithResIds(int titleId, int messageId,
            DialogInterface.OnClickListener onAccepted) {
        // Both ids are resolved through the fragment's resources, so this also needs an attached
        // fragment.
        final String title = getString(titleId);
        final String message = getString(messageId);
        return showAlertDialog(title, message, onAccepted);
    }
}
