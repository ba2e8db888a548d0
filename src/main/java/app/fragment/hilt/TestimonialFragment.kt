/*
 * Shows a paged list of testimonials for the user id passed in the arguments and lets the viewer
 * post a new one. onCreate reads the id. onViewCreated builds the adapter, hooks its load state to
 * the activity loader and collects the view model's paging flow into it. An entry for adding a
 * testimonial is prepended when the profile is not the viewer's own. Submitted text goes through
 * contentListener to a posting coroutine on the view model, and each profile emission refreshes
 * the list.
 */
package app.fragment.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.insertHeaderItem
import app.binding.FragmentTestimonialBinding
import app.di.BaseActivity
import app.feed.adapters.TestimonialAdapter
import app.util3.viewModelLaunchOnIo
import callbacks2.TextInputListener
import com.bumptech.glide.RequestManager
import com.torvavik.screens.userProfilePublic.PublicUserViewModel
import com.torvavik.screens.userProfilePublic.dataModel.PostTestimonialModel
import com.torvavik.screens.userProfilePublic.dataModel.TestimonialModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import publicprofile.PostTestimonialCoroutine

@AndroidEntryPoint
class TestimonialFragment : SearchFragmentHiltBase() {

    companion object {

        // argument key of the expert's user id
        const val ARG_USERID = "user_id"
        const val DEFAULT_INDEX = 0
    }


    // the screen name of this fragment
    override val screenName: String
        get() = title

    /**
     * Stays empty when the argument is missing, in which case posting is skipped.
     */
    var expertId = ""

    @Inject
    lateinit var glide: RequestManager
    private val viewModel: PublicUserViewModel by viewModels()
    /**
     * Valid only after onCreateView, so onViewCreated depends on that call order.
     */
    private lateinit var _binding: FragmentTestimonialBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            expertId = getString(ARG_USERID, "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTestimonialBinding.inflate(layoutInflater)
        return _binding.root
    }

    /**
     * One model is reused for every submission; only its content is overwritten.
     */
    private val testimonial = PostTestimonialModel()
    lateinit var testimonialsAdapter: TestimonialAdapter
    private val title = "Testimonial Frag"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // testimonial adapter
        testimonialsAdapter = TestimonialAdapter(glide, userModel?.id)
        testimonialsAdapter.listener = contentListener

        // set the adapter to the recycler view
        _binding.testimonials.adapter = testimonialsAdapter


        // show progress and errors while the list loads
        testimonialsAdapter.addLoadStateListener {
            // Only the refresh state is checked, so append or prepend loads never show the loader.
            // Errors and every non-loading state call notifyBaseActivity.
            when (it.refresh) {
                is LoadState.Loading -> {
                    (activity as? BaseActivity)?.showLoader(message = null)
                }
                is LoadState.Error -> {
                    notifyBaseActivity()
                    Toast.makeText(
                        requireContext(),
                        "An error occurred!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {
                    notifyBaseActivity()
                }
            }
        }

        // A null userModel makes null != "" true, so collection still starts; only an empty id
        // skips it.
        if (userModel?.id != "") {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection is bound to the view lifecycle, and collectLatest drops work on an
                // older PagingData when a newer one arrives.
                viewModel.getPagedPostsFlow(expertId)
                    .collectLatest { pagingData ->

                        // adds the Testimonial model to the input data,
                        // except on the user's own profile
                        val pagingData = if (expertId != userModel?.id) {
                            // Example: viewer id "a" and expertId "b" get this header item first.
                            // With both ids "b", the data passes through unchanged.
                            val addTestimonialModel = TestimonialModel(content = "addTestimonial")
                            pagingData.insertHeaderItem(item = addTestimonialModel)
                        } else {
                            pagingData
                        }
                        // Each new PagingData replaces what the adapter showed before.
                        testimonialsAdapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
                    }
            }
        }
        // refresh the list once a testimonial was posted
        viewModel.profile.observe(viewLifecycleOwner) {
            (activity as? BaseActivity)?.hideKeyboard()
            Toast.makeText(requireContext(), "Success", Toast.LENGTH_SHORT)
                .show()
            // Reloads the list from its source.
            testimonialsAdapter.refresh()
        }

        // show messages from the view model
        viewModel.title.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Listener that posts the submitted testimonial for [expertId] through [viewModel]
     *
     */
    private val contentListener = object : TextInputListener {
        override fun onTextSubmitted(content: String) {
            testimonial.content = content
            // A blank expert id still records the text on the model but posts nothing.
            if (expertId.isNotBlank()) {
                viewModel.viewModelLaunchOnIo(
                    PostTestimonialCoroutine(
                        viewModel,
                        expertId,
                        testimonial,
                        null
                    )
                )
            }
        }
    }
}
