package app.search

import android.view.View
import com.torvavik.networking.api.ResultsResponse
import kotlinx.coroutines.flow.j_2
import networking.NetworkResponse
import r5.z0_2
import r5.z1_2

class MixResultsHandler(private val fragment: SearchFragment) : (NetworkResponse) -> Unit {
    override fun invoke(resp: NetworkResponse) {
        // Only status ordinal 0 is handled; any other status leaves the lists unchanged.
        if (resp.status.ordinal == 0) {
            fragment.postsAdapter.i(
                fragment.viewLifecycleOwner.lifecycle,
                // A single static page holding the found posts
                z1_2(
                    j_2(z0_2.d_2((resp.data as ResultsResponse?)?.data?.data!!, null, null)),
                    z1_2.d,
                    z1_2.e
                )
            )
            fragment.binding.thirdList.visibility = View.VISIBLE
            fragment.vibrate(50)
            // The users adapter is attached only after a successful posts result.
            fragment.binding.fourthList.setAdapter(fragment.usersAdapter)
            SearchFragment.hideUi(fragment)
        }
    }
}
