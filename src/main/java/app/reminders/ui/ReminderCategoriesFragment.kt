/*
 * Shows four reminder category tiles and a back button, and a tapped tile swaps in
 * CategoryRemindersFragment for that category. The binding is created in onCreateView and then
 * used in onViewCreated to attach the listeners, so the framework's call order is relied on.
 */
package app.reminders.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CategoryGridBinding
import app.reminder.ui.CategoryRemindersFragment
import com.app.sploot.R
import com.torvavik.screens.reminder.ui.ReminderHiltFragment

class ReminderCategoriesFragment : ReminderHiltFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override val screenName: String = "Reminder Categories"

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CategoryGridBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = CategoryGridBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { requireActivity().onBackPressed() }
        binding.healthTile.setOnClickListener { openCategory("Health") }
        binding.behaviourTile.setOnClickListener { openCategory("Behaviour") }
        binding.groomingTile.setOnClickListener { openCategory("Grooming") }
        binding.nutritionTile.setOnClickListener { openCategory("Nutrition") }
    }

    /**
     * The tile label is passed on unchanged as the category argument, and the pet argument is
     * stored explicitly as null. requireActivity throws IllegalStateException if the fragment is
     * detached when this runs.
     */
    fun openCategory(category: String) {
        val fragment = CategoryRemindersFragment()
        val bundle = Bundle().also {
            it.putParcelable(fragment.PET_PARAM, null)
            it.putString(fragment.CATEGORY_PARAM, category)
        }
        fragment.arguments = bundle
        (requireActivity().supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment)
            // Back then pops the replacement and shows this grid again.
            addToBackStack(null)
        }).commit()
    }


}
