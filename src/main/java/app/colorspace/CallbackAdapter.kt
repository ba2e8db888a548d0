/*
 * Serves several callback interfaces from one stored target and casts target to whatever type the
 * called method needs, so a target of the wrong type throws ClassCastException at that cast. Only
 * then() branches on kind.
 */
package app.colorspace

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.util3.AppUtils
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.torvavik.screens.home.ui.HomeActivity
import com.torvavik.screens.more.ui.PetProfileActivity
import com.torvavik.screens.userprofile.SavedPosts
import java.util.concurrent.CountDownLatch
import app.util5.f1_2
import app.util5.h1_2

/** Callback shared by several call sites; [kind] picks the body where one interface serves more than one site. */
class CallbackAdapter(@JvmField val target: Any, @JvmField val kind: Int) : DoubleOperator, o4.e_2.a_2, ListenerSet.Event<Any?>, cj.b_2<Any?, Any?>, OnFailureListener, PopupMenu.OnMenuItemClickListener, SwipeRefreshLayout.f_2 {
    override fun evaluateCurve(d: Double): Double {
        val params = target as TransferParameters
        // This is a piecewise curve. At or above the break point e it raises (b*d + c) to the
        // power a, and below it it scales linearly by d. With a=2, b=1, c=0, d=0.5 and e=0.1,
        // input 0.5 gives 0.25 and input 0.05 gives 0.025.
        return if (d >= params.e) Math.pow((params.b * d) + params.c, params.a) else d * params.d
    }

    override fun c() {
        val savedPosts = target as SavedPosts
        savedPosts.binding.swipeRefresh.isRefreshing = true
        savedPosts.pagingAdapter.h()
    }

    override fun onFailure(exc: Exception) {
        val activity = target as HomeActivity
        activity.dismissLoadingDialog()
        AppUtils.reportException(exc)
    }

    override fun invoke(obj: Any?) {
        val state = target as f1_2
        (obj as h1_2.c_2).S(state.i.d)
    }

    override fun onCancel() {
        val callback = target as androidx.fragment.app.w0_2.b_2
        callback.a()
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val activity = target as PetProfileActivity
        val itemId = menuItem.itemId
        // The clicked item's id is used directly as a position in genders, so menu item ids must
        // match those positions.
        activity.petModel.setGender(activity.genders[itemId])
        activity.viewModel.gender = b10.d0_2.J(itemId, activity.genders) as String?
        val str = activity.viewModel.gender
        activity.binding.nameInput.setText(str)
        return true
    }

    override fun then(task: Task<Any?>): Any? {
        val obj = target
        val taskArg = task
        return when (kind) {
            3 -> {
                (obj as CountDownLatch).countDown()
                null
            }
            else -> {
                // Any kind other than 3 lands here, so target must be the e_2 reference. A fresh
                // e_2 is built from its a and b and passed on with the task's m() result.
                val reference = obj as com.google.firebase.firestore.e_2
                val firestore = reference.b
                il.t_2(com.google.firebase.firestore.e_2(reference.a, firestore), taskArg.m() as kl.o0_2?, firestore)
            }
        }
    }
}
