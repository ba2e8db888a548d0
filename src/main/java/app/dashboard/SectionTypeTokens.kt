package app.dashboard

import com.google.gson.reflect.TypeToken
import com.torvavik.model.health.RemindersModel
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse

/** Its .type makes Gson build RemindersModel entries for the reminders section. */
class RemindersListType : TypeToken<MutableList<RemindersModel>>()

/** The courses section's type token, as SectionLoadHandler names it. */
typealias CoursesListType = CoursesTypeToken

/** Its .type makes Gson build the upcoming walks of a quick-actions subsection. */
class WalksListType : TypeToken<List<ScheduledWalksResponse>>()

/** Its .type makes Gson build the upcoming grooming sessions of a quick-actions subsection. */
class GroomingListType : TypeToken<List<ScheduledGroomingResponse>>()
