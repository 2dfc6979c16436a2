/*
 * Displays a single image loaded from a URL. newInstance puts the URL into the fragment's
 * arguments. onViewCreated reads it back once the binding exists, then builds a Coil request that
 * targets photoView and enqueues it on the app-wide image loader.
 */
package com.welviria.public_transport.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.welviria.public_transport.databinding.FragmentPhotoViewBinding
import com.welviria.public_transport.utils.AppUtils

class PhotoFragment : BaseViewBindingFragment<FragmentPhotoViewBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentPhotoViewBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("KEY_URL")
        binding?.apply {
            val imageLoader = Coil.imageLoader(photoView.context)
            val request = ImageRequest.Builder(photoView.context)
                .data(url)
                .target(photoView)
            // A loading indicator built from the root view's context fills photoView while the
            // request is still loading.
            request.placeholder(AppUtils.instance.createLoadingIndicator(root.context))
            imageLoader.enqueue(request.build())
        }
    }

    companion object {
        fun newInstance(url: String?): PhotoFragment {
            return PhotoFragment().apply {
                // Passing the URL in the arguments bundle lets the fragment read it again after
                // Android recreates it.
                arguments = Bundle().apply { putString("KEY_URL", url) }
            }
        }
    }
}
