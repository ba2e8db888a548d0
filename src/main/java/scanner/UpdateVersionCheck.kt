package scanner

import com.torvavik.screens.home.ui.HomeActivity
import il.g
import app.addons.WhatsNewModel
import util.launchOnMain

internal class UpdateVersionCheck(private val activity: HomeActivity) : (g) -> Unit {
    override fun invoke(response: g) {
        if (response.a()) {
            val data = response.e(WhatsNewModel::class.java)
            // The sheet opens only when androidVersion is exactly "4.7.4". Null data never
            // matches.
            if (data?.androidVersion == "4.7.4") {
                launchOnMain { WhatsNewSheetCoroutine(activity).run() }
            }
        }
    }
}
