/*
 * Provides the helpers screens call directly: share-sheet intents with campaign-tagged links,
 * one-at-a-time toasts, status bar styling, copying content URIs into cache files, card brand
 * guessing, FAQ JSON parsing, queued downloads, and turning epoch milliseconds into dates, ages
 * and relative times. Most helpers keep no state. The shared state is the last toast, the avatar
 * list filled once in init, and a scale value. The age and relative-time helpers build on
 * secondsSince. The formatters send failures to reportException, which passes each error to
 * Crashlytics, UXCam and Timber. The short members near the end forward to earlier helpers under
 * other names.
 */
package app.util3

import android.Manifest
import android.app.DownloadManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Base64
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsControllerCompat
import kotlin.Pair as NamePair
import app.di.BaseActivity
import app.home.ui.FaqData
import androidx.core.app.NotificationManagerCompat
import kotlin.random.Random as RandomSource
import androidx.core.content.ContextCompat
import com.app.sploot.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.torvavik.model.home.EventModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.lanvaro.ui.NewPostActivity
import com.torvavik.screens.home.SingleFaq
import com.torvavik.screens.learn.Reels
import com.uxcam.UXCam
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.abs
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import ui.FaqItem

/**
 * As an object, its mutable fields are process-wide and shared by every screen that touches them.
 */
object AppUtils {
    /**
     * Held so showToast can cancel the previous toast before showing the next; it stays set after
     * that toast has finished.
     */
    var lastToast: Toast? = null
    /**
     * Filled with four drawable ids by init and read by randomAvatarRes, whose fallback applies
     * only if this list has been emptied.
     */
    val avatarIds = ArrayList<Int>()


    /**
     * Runs once, on first access to the object, so avatarIds is populated before any call to
     * randomAvatarRes.
     */
    init {
        avatarIds.add(R.drawable.avatar_1)
        avatarIds.add(R.drawable.avatar_2)
        avatarIds.add(R.drawable.avatar_3)
        avatarIds.add(R.drawable.avatar_4)
    }

    /**
     * Process-wide scale value, 1 by default, that callers may read or change.
     */
    var scaleFactor: Float = 1.0f
    /**
     * Builds the link as /type/id/slug followed by '?' and utm, which is appended raw and so must
     * already be a query string. The chooser is launched inside both let blocks, so a null id or
     * slug means nothing opens at all.
     */
    fun shareReel(reels: Reels, type: String, id: String?, slug: String?, utm: String) {

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            id?.let { id_ ->
                slug?.let { slug_ ->
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey buddy, I think you should check this out!: https://app.pawpal.example/$type/$id_/$slug_?$utm"
                    )
                    this.type = "text/plain"
                    reels.startActivity(Intent.createChooser(this, null))

                }
            }

        }
    }

    /**
     * Shares text exactly as given; a null text still opens the chooser, just with a null extra.
     */
    fun shareText(context: Context, text: String?) {

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,text
            )
            type = "text/plain"
        }

        context.startActivity(Intent.createChooser(sendIntent, null))

    }

    /**
     * The link path takes the event's id and slug, and the fixed query marks it as shared from the
     * Android app with content share_event.
     */
    fun shareEvent(context: Context, event: EventModel) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "Woof! Checkout this event on pawpal, I think you’ll really enjoy it: https://app.pawpal.example/events/${event.id}/${event.slug}?utm_source=share&utm_medium=android_app&utm_campaign=android&utm_content=share_event"
            )
            type = "text/plain"
        }

        context.startActivity(Intent.createChooser(sendIntent, null))
    }

    /**
     * Like shareReel, the chooser starts only inside both let blocks, so a null postId or slug
     * silently does nothing.
     */
    fun sharePost(context: Context, postId: String?, slug: String?) {

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            postId?.let { id_ ->
                slug?.let { name ->
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "Hey buddy, I think you should check this out!: https://app.pawpal.example/posts/$id_/$name?utm_source=share&utm_medium=android_app&utm_campaign=android&utm_content=share_post"
                    )
                    type = "text/plain"
                    context.startActivity(Intent.createChooser(this, null))
                }
            }

        }
    }

    /**
     * The profile link carries only the user id plus fixed campaign parameters, after a two-line
     * greeting split by the newline.
     */
    fun shareProfile(context: Context, userId: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "Woof! pawpal aims to make dog parenting easier 🐶\nCheck out this profile: https://app.pawpal.example/public/users/$userId?utm_source=share&utm_medium=android_app&utm_campaign=android&utm_content=share_profile"
            )
            type = "text/plain"
        }

        context.startActivity(Intent.createChooser(sendIntent, null))
    }

    /**
     * Cancelling the earlier toast first keeps rapid calls from queueing a backlog of messages; a
     * null message shows N/A instead.
     */
    fun showToast(context: Context, message: String?) {
        lastToast?.cancel()
        val toast = Toast.makeText(context, message ?: "N/A", Toast.LENGTH_SHORT)
        lastToast = toast
        toast.show()
    }

    /**
     * Dark pairs a black bar with light icons (isAppearanceLightStatusBars false) and light pairs
     * a white bar with dark icons; context only resolves the colour, while the window comes from
     * activity.
     */
    fun setStatusBarStyle(isDark: Boolean, context: Context, activity: AppCompatActivity) {
        if (isDark) {
            activity.window.statusBarColor = ContextCompat.getColor(context, R.color.black)

            WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = false
        } else {
            activity.window.statusBarColor = ContextCompat.getColor(context, R.color.white)
            WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
        }
    }

    /**
     * Recurses into nested Bundles, so a key a holding 1 beside a nested b holding c=2 gives
     * {a:1,b:{c:2}}, with key order following keySet. Other values print through their toString,
     * so null prints as null.
     */
    fun bundleToString(bundle: Bundle): String {
        val sb = StringBuilder("{")
        var first = true
        for (key in bundle.keySet()) {
            if (first) {
                first = false
            } else {
                sb.append(',')
            }
            val value = bundle[key]
            if (value is Bundle) {
                sb.append(key).append(':').append(bundleToString(value))
            } else {
                sb.append(key).append(':').append(value)
            }
        }
        return sb.append('}').toString()
    }


    /**
     * createTempFile runs before the try, so an IOException there reaches the caller rather than
     * returning null. If openInputStream returns null the copy is skipped and an empty file is
     * returned.
     */
    fun copyUriToTempFile(
        context: NewPostActivity,
        contentResolver: ContentResolver,
        uri: Uri
    ): File? {
        // Get a meaningful file extension based on the MIME type of the source URI
        val mimeType = contentResolver.getType(uri)
        val extension = mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
        // For example, image/png maps to .png, while a missing or unknown MIME type falls back to
        // .tmp.
        val fileExtension = if (extension != null) ".$extension" else ".tmp"

        // Create a temporary file with the appropriate extension
        val tempFile =
            File.createTempFile("temp_${System.currentTimeMillis()}", fileExtension, context.cacheDir)

        try {
            // Open an InputStream to read from the content URI
            contentResolver.openInputStream(uri)?.use { inputStream ->
                // Open an OutputStream to write to the destination file
                FileOutputStream(tempFile).use { outputStream ->
                    // Copy the content from the input stream to the output stream
                    inputStream.copyTo(outputStream)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        // Return the temporary file pointing to the copied content
        return tempFile
    }

    /**
     * Each run of ASCII letters becomes uppercase-first, lowercase-rest, so 'hELLO wORLD-x' gives
     * 'Hello World-X'. Digits, punctuation and non-ASCII letters pass through unchanged, and any
     * exception is reported and yields an empty string.
     */
    @Suppress("unused")
    fun capitalizeWords(capString: String): String {
        return try {
            // Define a regular expression pattern to match words
            val pattern: Pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE)

            // Create a Matcher with the input string and the pattern
            val matcher: Matcher = pattern.matcher(capString)

            // StringBuffer to build the result
            val result = StringBuffer()

            // Iterate over matches
            while (matcher.find()) {
                // Capitalize the first letter and make the rest lowercase
                val capitalized = matcher.group(1).uppercase(Locale.ROOT) + matcher.group(2)
                    .lowercase(Locale.ROOT)

                // Append the capitalized word to the result
                matcher.appendReplacement(result, capitalized)
            }

            // Append the remaining portion of the input string to the result
            matcher.appendTail(result)

            // Return the result as a string
            result.toString()
        } catch (e: Exception) {
            reportException(e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * Patterns are tried in order Visa, MasterCard, Amex, RuPay and the first match wins. Each
     * pattern allows zero or more trailing digits, so only the leading digits matter and a partly
     * typed number can already be classified. For example, '5412' is MasterCard, '37' is American
     * Express and '6522' is RuPay, while '652' alone matches nothing yet. Anything unmatched,
     * including an empty string, gets the label Card with the Visa drawable.
     */
    fun detectCardType(cardNumber: String): NamePair<Int, String> {
        val visaRegex = "^4[0-9]{0,15}".toRegex()
        val mastercardRegex = "^5[1-5][0-9]{0,14}".toRegex()
        val amexRegex = "^3[47][0-9]{0,13}".toRegex()
        val rupayRegex = "^(6521|6522|652[5-9]|653[0-9]|654[0-9]|655[0-9])[0-9]{0,12}".toRegex()

        return when {
            visaRegex.containsMatchIn(cardNumber) -> {
                NamePair(R.drawable.card_type_visa, "Visa")
            }

            mastercardRegex.containsMatchIn(cardNumber) -> {
                NamePair(R.drawable.card_type_mastercard, "MasterCard")
            }

            amexRegex.containsMatchIn(cardNumber) -> {
                NamePair(R.drawable.card_type_amex, "American Express")
            }

            rupayRegex.containsMatchIn(cardNumber) -> {
                NamePair(R.drawable.card_type_rupay, "RuPay")
            }

            else -> {
                NamePair(R.drawable.card_type_visa, "Card")
            }
        }
    }

    /**
     * Expects a JSON array of objects, each with string keys ques, ans and type, and keeps their
     * order. Malformed text or a missing key throws JSONException to the caller, and an empty
     * array gives an empty list.
     */
    fun parseQuestions(jsonString: String): ArrayList<FaqData> {
        val jsonArray = JSONArray(jsonString)
        var questionArray = ArrayList<FaqData>()

        for (i in 0 until jsonArray.length()) {
            val jsonObject: JSONObject = jsonArray.getJSONObject(i)
            val questionTitle: String = jsonObject.getString("ques")
            val answerText: String = jsonObject.getString("ans")
            val type: String = jsonObject.getString("type")

            questionArray.add(
                FaqData(
                    question = questionTitle,
                    answer = answerText,
                    type = type
                )
            )
        }
        return questionArray
    }

    /**
     * The clip replaces whatever is on the primary clipboard; 'text' is only its description
     * label.
     */
    fun copyToClipboard(activity: BaseActivity, text: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Returns now minus epochMillis, truncated toward zero to whole seconds, so a time 1500 ms in
     * the future gives -1.
     */
    fun secondsSince(epochMillis: Long): Long {
        val dateFrom = Date(epochMillis)
        val dateTo = Calendar.getInstance().time

        val differenceInMillis = dateTo.time - dateFrom.time
        return TimeUnit.MILLISECONDS.toSeconds(differenceInMillis)
    }

    /**
     * Compares local date-times in the device zone; only a target strictly later than exactly
     * seven days from now counts.
     */
    fun isOverAWeekAway(epochMillis: Long): Boolean {
        val targetDate =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(epochMillis), ZoneId.systemDefault())
        val today = LocalDateTime.now()
        val oneWeekFromNow = today.plusDays(7)

        return targetDate.isAfter(oneWeekFromNow)
    }

    /**
     * The day count compares calendar dates in the device zone and drops the sign through abs,
     * while the Boolean compares exact instants. So a moment earlier today gives (0, true) and any
     * time tomorrow gives (1, false).
     */
    @SuppressWarnings("unused")
    fun daysUntil(epochMillis: Long): NamePair<Int, Boolean> {
        val today = LocalDate.now()
        val targetDate = Instant.ofEpochMilli(epochMillis)
            .atZone(ZoneId.systemDefault())
            .toLocalDate()

        val daysBetween = ChronoUnit.DAYS.between(today, targetDate)
        val isPast = epochMillis < System.currentTimeMillis()
        return NamePair(abs(daysBetween.toInt()), isPast)
    }

    /**
     * From Android 13 the runtime POST_NOTIFICATIONS grant decides; earlier versions have no such
     * permission, so the app-level notification toggle is used instead.
     */
    fun hasNotificationPermission(context: BaseActivity): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    /**
     * Classifies by case-insensitive extension: jpg, jpeg and png are images and mp4 is video.
     * Anything else, including a null name, is a plain file. The class picks the Pictures, Movies
     * or Downloads folder and decides whether the media scanner may index the result.
     */
    fun downloadFile(context: Context, fileUrl: String, fileName: String?) {
        val fileType = when {
            fileName?.endsWith(".jpg", true) == true -> "image"
            fileName?.endsWith(".jpeg", true) == true -> "image"
            fileName?.endsWith(".png", true) == true -> "image"
            fileName?.endsWith(".mp4", true) == true -> "video"
            else -> "file"
        }

        val downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = DownloadManager.Request(Uri.parse(fileUrl)).apply {
            setTitle("Downloading $fileName")
            setDescription("Downloading $fileType...")
            setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                when (fileType) {
                    "image" -> setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_PICTURES,
                        fileName
                    )

                    "video" -> setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_MOVIES,
                        fileName
                    )

                    else -> setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        fileName
                    )
                }
            } else {
                when (fileType) {
                    "image" -> setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_PICTURES,
                        fileName
                    )

                    "video" -> setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_MOVIES,
                        fileName
                    )

                    else -> setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_DOWNLOADS,
                        fileName
                    )
                }
            }

            if (fileType == "image" || fileType == "video") {
                allowScanningByMediaScanner()
            }
        }
        // A failure to enqueue is only printed, so the caller gets no signal that the download
        // never started.
        try {
            downloadManager.enqueue(request)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a Date from dateOfBirth and formats it in the default zone as abbreviated month and
     * two-digit day, such as (Mar, 05).
     */
    fun getBirthMonthAndDay(petModel: NewPetModel): NamePair<String, String> {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat = SimpleDateFormat("MMM")
        val outputDay = SimpleDateFormat("dd")
        val parsedDate = Date(petModel.dateOfBirth)
        val month = outputFormat.format(parsedDate)
        val day = outputDay.format(parsedDate)
        return NamePair(month, day)
    }

    /**
     * Output follows 'd MMMM, EEEE', meaning day, full month name, a comma, then the full weekday
     * name in the default locale. Any exception is reported and gives an empty string.
     */
    fun formatDateWithWeekday(epochMillis: Long): String {
        return try {
            val date = Date(epochMillis)
            val dbFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S")
            val dbFormattedDate = dbFormat.format(date)
            val parsedDate = dbFormat.parse(dbFormattedDate)
            val dateFormatOne = SimpleDateFormat("d MMMM", Locale.getDefault())
            val formattedStringOne = dateFormatOne.format(parsedDate)
            val dateFormatTwo = SimpleDateFormat("EEEE", Locale.getDefault())
            val formattedStringTwo = dateFormatTwo.format(parsedDate)
            "$formattedStringOne, $formattedStringTwo"
        } catch (e: Exception) {
            reportException(e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * Produces a short month and a 12-hour clock with AM/PM marker, joined by two spaces, such as
     * '5 Mar  09:05 PM'.
     */
    fun formatDateAndTime(epochMillis: Long): String {
        return try {
            val date = Date(epochMillis)
            val dbFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S")
            val dbFormattedDate = dbFormat.format(date)
            val parsedDate = dbFormat.parse(dbFormattedDate)
            val dateFormatOne = SimpleDateFormat("d LLL", Locale.getDefault())
            val formattedStringOne = dateFormatOne.format(parsedDate)
            val dateFormatTwo = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            val formattedStringTwo = dateFormatTwo.format(parsedDate)
            "$formattedStringOne  $formattedStringTwo"
        } catch (e: Exception) {
            reportException(e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * Uses a two-digit year and the default locale of SimpleDateFormat's one-argument constructor,
     * such as '5 March 24'.
     */
    fun formatDateLong(epochMillis: Long): String {
        return try {
            val date = Date(epochMillis)
            val dateFormatOne =
                SimpleDateFormat("d MMMM yy")
            dateFormatOne.format(date)
        } catch (e: Exception) {
            reportException(e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * Content URIs ask the resolver; other URIs guess from the URL extension, lowercased so .PNG
     * resolves like .png. Any unknown type becomes the string N/A rather than null.
     */
    fun getMimeType(context: Context, uri: Uri): String {
        return if (uri.scheme == "content") {
            context.contentResolver.getType(uri) ?: "N/A"
        } else {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase()) ?: "N/A"
        }
    }

    /**
     * Gives abbreviated month and four-digit year in the default locale; errors are reported and
     * return an empty string.
     */
    @SuppressWarnings("unused")
    fun formatMonthYear(epochMillis: Long): String {
        return try {
            val date = Date(epochMillis)
            val dbFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S")
            val dbFormattedDate = dbFormat.format(date)
            val parsedDate = dbFormat.parse(dbFormattedDate)
            val dateFormatOne = SimpleDateFormat("MMM yyyy", Locale.getDefault())
            dateFormatOne.format(parsedDate)
        } catch (e: Exception) {
            reportException(e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * Gives only the 12-hour clock time with AM/PM marker, such as 09:05 PM, or an empty string
     * after a reported error.
     */
    @SuppressWarnings("unused")
    fun formatTime(epochMillis: Long): String {
        return try {
            val date = Date(epochMillis)
            val dbFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S")
            val dbFormattedDate = dbFormat.format(date)
            val parsedDate = dbFormat.parse(dbFormattedDate)
            val dateFormatTwo = SimpleDateFormat("hh:mm aa", Locale.getDefault())
            dateFormatTwo.format(parsedDate)
        } catch (e: Exception) {
            reportException(e)
            e.printStackTrace()
            ""
        }
    }

    /**
     * Years count as 365 days and months as 30, with strict comparisons, so exact multiples stay
     * in the smaller unit. For example, 365 days gives '12 months' (5 days left over), 366 gives
     * '1 year' and 730 gives '1 year'. Only the largest non-zero unit is returned. A future
     * timestamp gives negative days, which skip both loops and print as days.
     */
    fun formatAge(result: Long): String {
        val seconds = secondsSince(result)
        // Whole days elapsed, truncated toward zero.
        var totalDays = TimeUnit.SECONDS.toDays(seconds).toInt()


        var years = 0
        var months = 0

        while (totalDays > 365) {
            years += 1
            totalDays -= 365
        }

        while (totalDays > 30) {
            months += 1
            totalDays -= 30
        }
        return if (years != 0) {
            if (years > 1) {
                "$years years"
            } else
                "$years year"
        } else if (months != 0) {
            "$months months"
        } else
            "$totalDays days"
    }

    /**
     * Parses yyyy-MM-dd as local midnight. If parsing fails, parsedDate keeps the current time and
     * the result reads '0 days'.
     */
    fun ageFromDob(dob: String): String {
        val dbFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var parsedDate = Date()
        try {
            parsedDate = dbFormat.parse(dob)
        } catch (e: Exception) {
            reportException(e)
            e.printStackTrace()
        }
        return formatAge(parsedDate.time)
    }


    /**
     * Splits the elapsed seconds into days, hours and minutes and returns only the largest
     * non-zero unit. For example, 90061 seconds gives 1d, 3700 gives 1h and 59 gives '59 secs'.
     * Future times produce negative values in the same way.
     */
    fun formatRelativeTime(epochMillis: Long): String {
        val seconds = secondsSince(epochMillis)

        val days = TimeUnit.SECONDS.toDays(seconds)
        val remainingSecondsAfterDays = seconds - TimeUnit.DAYS.toSeconds(days)

        val hours = TimeUnit.SECONDS.toHours(remainingSecondsAfterDays)
        val remainingSecondsAfterHours = remainingSecondsAfterDays - TimeUnit.HOURS.toSeconds(hours)

        val minutes = TimeUnit.SECONDS.toMinutes(remainingSecondsAfterHours)

        return when {
            days != 0L -> "${days}d"
            hours != 0L -> "${hours}h"
            minutes != 0L -> "${minutes}m"
            else -> "$remainingSecondsAfterHours secs"
        }
    }

    /**
     * nextInt's upper bound is exclusive, so the index always falls within the list and each
     * avatar is equally likely.
     */
    fun randomAvatarRes(): Int {
        return if (avatarIds.isNotEmpty())
            avatarIds[RandomSource.Default.nextInt(0, avatarIds.size)]
        else R.drawable.ic_avatar_1
    }

    /**
     * The package URI built from this app's package name points the system app-details screen at
     * this app.
     */
    fun openAppSettings(context: BaseActivity) {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).also {
            val uri = Uri.fromParts("package", context.packageName, null)
            it.data = uri
            context.startActivity(it)
        }
    }

    /**
     * EXTRA_APP_PACKAGE tells the system which app's notification page to open; the action exists
     * from Android 8 (API 26).
     */
    fun openNotificationSettings(context: Context) {
        val intent = Intent()

        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

        context.startActivity(intent)
    }

    fun extractUrl(text: String): String {
        val regex = "(?:(?:https?|ftp)://)?[\\w/\\-?=%.]+\\.[\\w/\\-&?=%.]+"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(text)
        return if (matcher.find()) {
            var url = matcher.group()
            if (url.startsWith("(") && url.endsWith(")")) {
                url = url.substring(1, url.length - 1)
            }
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://$url"
            }
            return url
        } else ""
    }

    // Does nothing.
    fun Any.logDebug(message: String) {
    }

    /**
     * Null is ignored. Otherwise the same throwable is printed, then recorded in Crashlytics, sent
     * to UXCam and logged by Timber under the Pawpal tag, in that order.
     */
    fun reportException(e: Throwable?) {
        if (e == null) return
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        UXCam.reportExceptionEvent(e)
        Timber.tag("Pawpal").w("logException: ${e.message}", e)
    }

    /** The name most screens report errors under; the same as reportException. */
    fun logException(e: Throwable?) = reportException(e)

    /** Screens that follow the dark-mode setting call this; the same as setStatusBarStyle. */
    fun applyTheme(isDark: Boolean, context: Context, activity: AppCompatActivity) =
        setStatusBarStyle(isDark, context, activity)

    /** Days to or since a subscription's end, and whether it has passed; the same as daysUntil. */
    fun getEndDiff(epochMillis: Long) = daysUntil(epochMillis)

    /** The pager's name for daysUntil. */
    fun expiryStatus(epochMillis: Long) = daysUntil(epochMillis)

    /** One row per FAQ of the "PDFAQ" text, with its type as the category. */
    fun parseFaqs(jsonString: String): List<FaqItem> =
        parseQuestions(jsonString).map { FaqItem(it.question, it.answer, it.type) }

    /** Opens the FAQ screen titled with the row's category. */
    fun openFaqCategory(activity: BaseActivity, item: FaqItem) {
        // The category travels under the faqType extra key, so the opened screen must read that
        // exact key.
        activity.startActivity(Intent(activity, SingleFaq::class.java).putExtra("faqType", item.category))
    }

    /** Shown while a picture loads or when it fails to. */
    fun placeholderImage(): Int = R.drawable.default_image

    /** Shown in place of a commenter's picture while it loads. */
    fun placeholderAvatarRes(): Int = R.drawable.profile_placeholder

    /** Shown for a user without a profile picture. */
    fun defaultProfileImage(): Int = R.drawable.ic_profile_placeholder

    /** Shown for a pet without a picture. */
    fun getDefaultPetImage(): Int = R.drawable.ic_dog_placeholder

    /** Base64 form of the text for an intent extra; urlSafe keeps it free of '+' and '/'. */
    fun encryptData(text: String, urlSafe: Boolean): String =
        Base64.encodeToString(text.toByteArray(), if (urlSafe) Base64.URL_SAFE or Base64.NO_WRAP else Base64.NO_WRAP)

    /**
     * Unlike shareText, the shared text also serves as the chooser's title.
     */
    fun shareTextWithTitle(context: Context, text: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }
        val shareIntent = Intent.createChooser(sendIntent, text)
        context.startActivity(shareIntent)
    }
}
