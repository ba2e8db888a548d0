/*
 * Callback that hands a loaded MockReminders object to its implementer.
 */
package callbacks2

import com.torvavik.screens.medical.model.MockReminders

interface MockRemindersListener {
    fun onMockRemindersLoaded(mockReminders: MockReminders)
}
