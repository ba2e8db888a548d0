/*
 * Holds fixed app content in one object: shared date formatters, category colors, feature and help
 * texts with their drawable ids, cancellation reasons, coin tips, booking time slots, guideline
 * sets and avatar image URLs. Everything is created once, on first access to AppContentData, and
 * then read by reference. The ArrayList fields can therefore be changed by any caller, and every
 * later reader sees that change. No member is computed from another, so text repeated across
 * fields must be edited in each place.
 */
package app.util3

import app.coins.CoinInfoItem

import com.app.sploot.R
import com.torvavik.screens.dogWalking.newflows.Guideline
import com.torvavik.screens.dogWalking.newflows.WalkerGuidelines

import androidx.compose.ui.graphics.Color

import java.text.SimpleDateFormat
import java.util.Locale

object AppContentData {


         /**
          * Every formatter is pinned to Locale.ROOT, so output and parsing don't vary with the
          * device's locale. SimpleDateFormat keeps working state inside the instance, so one
          * shared formatter must not be used by two threads at once. The single S is milliseconds:
          * 5 ms formats as .5 and 250 ms as .250, and parsing .5 reads 5 ms, not half a second.
          */
         val timestampFormat: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.ROOT)
         /**
          * dateFormat and mainFormat use the same day-month-year order and differ only in
          * separator, so a string made by one will not parse with the other.
          */
         val dateFormat: SimpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ROOT)
         val mainFormat: SimpleDateFormat =
            SimpleDateFormat("dd.MM.yyyy", Locale.ROOT)
         /**
          * hh is the 1 to 12 hour and a is the AM/PM marker, so 13:05 prints as 01:05 with the PM
          * marker; the " | " between time and date is literal text.
          */
         val linkFormat: SimpleDateFormat =
            SimpleDateFormat("hh:mm a | dd.MM.yyyy", Locale.ROOT)
         /**
          * MMMM gives the full month name and subPlanFormat's MMM the short one; with Locale.ROOT
          * those names come from root-locale data, not the user's language.
          */
         val fullPlanFormat: SimpleDateFormat =
            SimpleDateFormat("dd MMMM yyyy", Locale.ROOT)
         val subPlanFormat: SimpleDateFormat =
            SimpleDateFormat("dd MMM yyyy", Locale.ROOT)
         val timeFormat: SimpleDateFormat = SimpleDateFormat("hh:mm a", Locale.ROOT)

        /**
         * Keys are upper-case category names and values are hex color strings; a lookup with any
         * other spelling returns null from the map.
         */
        val categoryColors = mapOf(
        "MEALS" to "#EEEDF7",
        "GROOMING" to "#F7EDF5",
        "WALKS" to "#FBFAE6",
        "OTHER" to "#FFF0DA",
        "VACCINE" to "#EBF5ED",
        "DEWORMING" to "#F9EDE6"
    )
         /**
          * Three tints of the same gray at alpha 0.9, 0.2 and 0.9, so the first and last entries
          * are equal.
          */
         val tintColors = listOf(Color.LightGray.copy(alpha = 0.9f),
                Color.LightGray.copy(alpha = 0.2f),
                Color.LightGray.copy(alpha = 0.9f))
         /**
          * Keyed by feature title, which must match exactly; each text here equals the second half
          * of the matching featureCards entry.
          */
         val featureDescriptions = mapOf(
        "Symptom Checker" to "Describe symptoms to check your dog’s health.",
        "Dog Talks" to "Ask your dog anything and hear their ‘thoughts’.",
        "Recipe Generator" to "Get recipes tailored to your dog’s diet and age."
    )

     /**
      * Each entry pairs a drawable id with a (title, description) pair, so the title is
      * entry.second.first and the description is entry.second.second.
      */
     val featureCards: List<Pair<Int, Pair<String, String>>> = listOf(
        Pair(R.drawable.sym, Pair("Symptom Checker","Describe symptoms to check your dog’s health.")),
        Pair(R.drawable.dogtalk, Pair("Dog Talks","Ask your dog anything and hear their ‘thoughts’.")),
        Pair(R.drawable.recipe, Pair("Recipe Generator","Get recipes tailored to your dog’s diet and age."))
    )

     /**
      * Four reasons for walk bookings; allCancelReasons below has seven and groomerCancelReasons
      * has four. Each list ends with "Others", and the element type allows null though none is
      * stored.
      */
     val walkerCancelReasons: ArrayList<String?> = ArrayList<String?>(
        listOf<String?>(
            "I am not available",
            "My dog is unwell",
            "Walker asked me to cancel",
            "Others"
        )
    )

     val allCancelReasons: ArrayList<String?> = ArrayList<String?>(
        listOf<String?>(
            "Not required anymore",
            "I am not available",
            "My dog is unwell",
            "Walker asked me to cancel",
            "Incorrect details entered",
            "Date or time issue",
            "Others"
        )
    )

     val groomerCancelReasons: ArrayList<String?> = ArrayList<String?>(
        listOf<String?>(
            "I am not available",
            "My dog is unwell",
            "Groomer asked me to cancel",
            "Others"
        )
    )

     /**
      * walkBenefits and walkBenefitIcons each hold four entries in matching order, so index 2 is
      * the customer-support text in one and dedicated_cx_icon_benefits in the other. Add or remove
      * entries in both to keep them aligned.
      */
     val walkBenefits: ArrayList<String?> = ArrayList<String?>(
        listOf<String?>(
            "Live tracking your doggos walk",
            "Poop picking",
            "Dedicated customer support",
            "Certified Walkers "
        )
    )

     val walkBenefitIcons: ArrayList<Int?> = ArrayList<Int?>(
        listOf<Int?>(
            R.drawable.live_tracking_icon_benefits,
            R.drawable.poop_picking_icon_benefits,
            R.drawable.dedicated_cx_icon_benefits,
            R.drawable.certified_walkers__icon_benefits
        )
    )

     /**
      * helpOptions and helpIcons likewise hold three entries each, in the same order.
      */
     val helpOptions: ArrayList<String?> = ArrayList<String?>(
        listOf<String?>(
            "FAQs & past tickets",
            "Need Help? Chat with us",
            "Terms & Condition"
        )
    )

     val helpIcons: ArrayList<Int?> = ArrayList<Int?>(
        listOf<Int?>(
            R.drawable.ic_faq_plan,
            R.drawable.call_ic,
            R.drawable.tnc_subsplan_icon
        )
    )

     /**
      * Each CoinInfoItem is built from a drawable id, a title and a body text; the first and third
      * items use identical body text.
      */
     val coinTips: ArrayList<CoinInfoItem?> = ArrayList<CoinInfoItem?>(
        listOf<CoinInfoItem?>(
            CoinInfoItem(
                R.drawable.ic_cart,
                "Make purchase",
                "Each time you buy a product or review a product on the Woofly app, you'll earn coins. "
            ),
            CoinInfoItem(
                R.drawable.redeemcoins_icon,
                "Redeem coins",
                "Accumulate your Woofly Coins and use them to get discounts on your subsequent purchases."
            ),
            CoinInfoItem(
                R.drawable.rrdp_icon,
                "Rewarding responsible dog-parents",
                "Each time you buy a product or review a product on the Woofly app, you'll earn coins. "
            )
        )
    )

     // Half-hourly slots from 06:00 to 21:30, in milliseconds since midnight
     val allTimeSlots = arrayListOf(
        21600000L, // 06:00
        23400000L, // 06:30
        25200000L, // 07:00
        27000000L, // 07:30
        28800000L, // 08:00
        30600000L, // 08:30
        32400000L, // 09:00
        34200000L, // 09:30
        36000000L, // 10:00
        37800000L, // 10:30
        39600000L, // 11:00
        41400000L, // 11:30
        43200000L, // 12:00
        45000000L, // 12:30
        46800000L, // 13:00
        48600000L, // 13:30
        50400000L, // 14:00
        52200000L, // 14:30
        54000000L, // 15:00
        55800000L, // 15:30
        57600000L, // 16:00
        59400000L, // 16:30
        61200000L, // 17:00
        63000000L, // 17:30
        64800000L, // 18:00
        66600000L, // 18:30
        68400000L, // 19:00
        70200000L, // 19:30
        72000000L, // 20:00
        73800000L, // 20:30
        75600000L, // 21:00
        77400000L  // 21:30
    )

     // Hourly slots from 09:00 to 18:00, in milliseconds since midnight
     val timeSlots = arrayListOf(
        32400000L, // 09:00
        36000000L, // 10:00
        39600000L, // 11:00
        43200000L, // 12:00
        46800000L, // 13:00
        50400000L, // 14:00
        54000000L, // 15:00
        57600000L, // 16:00
        61200000L, // 17:00
        64800000L  // 18:00
    )

     /**
      * Three Guideline values, each an icon drawable id, a title and a body. groomerGuidelines
      * below uses the same type and reuses the clock and accidents icons.
      */
     val walkerGuidelines: WalkerGuidelines = WalkerGuidelines(
        Guideline(
            R.drawable.plan_inclusions_clock,
            "Start time window",
            "Your walker will arrive within 15 minutes of the start time. Delays may happen occasionally owing to traffic, bad weather conditions, or accidents."
        ),
        Guideline(
            R.drawable.plan_inclusions_hygiene,
            "Hygiene",
            "Walkers are trained to scoop the poop. Please inform the walker about any rules specific to your residential area."
        ),
        Guideline(
            R.drawable.plan_inclusions_accidents,
            "Accidents & Insurance",
            "In case your dog acquires an injury on the walk, Woofly will cover medical expenses up to the price of the plan you have purchased. Any injury to the dog walker is covered by Woofly, as well."
        )
    )

     val groomerGuidelines: WalkerGuidelines = WalkerGuidelines(
        Guideline(
            R.drawable.plan_inclusions_clock,
            "Start time window",
            "Your Groomer will arrive within 15 minutes of the start time. Delays may happen occasionally owing to traffic, bad weather conditions or accidents."
        ),

        Guideline(
            R.drawable.plan_inclusions_clean_up,
            "Post-Service Clean-Up",
            "Groomer will clean the area used for grooming of pet."
        ),
        Guideline(
            R.drawable.plan_inclusions_accidents,
            "Accidents & Insurance",
            "\u00a0In case your dog acquires an inquiry during the session, Woofly will cover medical expenses upto the price of the session you have booked. Any Injury to the dog groomer is covered by Woofly, as well."
        )
    )

     /**
      * Three paragraphs, each opening with an emoji and a heading that ends at the first colon.
      */
     val missionDescriptions: List<String> = listOf(
        "🐾 Learn & Grow: Each day, you’ll get 3 missions tailored to help you strengthen your bond with your dog, improve your pet parenting skills, and engage with the community. As you complete one task, the next one unlocks until you’ve finished all available tasks for the day.",
        "🔄 New Missions Daily: Missions reset every 24 hours, so there’s always something fresh for you to do. Whether training advice, care tips, or sharing your experiences, each mission helps you take another step toward being the best pet parent possible. A countdown timer shows when the next set of missions will be available.",
        "🎯 Progress & Rewards: Some missions are as simple as setting up your profile while others encourage you to keep learning—whether it’s posting helpful tips, asking questions, or sharing milestones. With each mission, you become a better dog parent and earn Woofly Coins which can be used for discounts and exciting rewards."
    )

     /**
      * Six avatar image URLs; each encodes the folder separator as %2F, so the whole object name
      * stays one path segment.
      */
     val walkerAvatarUrls = listOf(
        "https://storage.example/o/Avatars%2Fcaptain_2x.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN",
        "https://storage.example/o/Avatars%2Factress_2x.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN",
        "https://storage.example/o/Avatars%2Fartist_2x.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN",
        "https://storage.example/o/Avatars%2Fcashier_2x.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN",
        "https://storage.example/o/Avatars%2Ffather_2x.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN",
        "https://storage.example/o/Avatars%2Fschool_boy_2x.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    )

     /**
      * Four dog avatar URLs in the same form, one per numbered image.
      */
     val dogAvatarUrls = listOf(
        "https://storage.example/o/DogAvatars%2Fdog_avatar_1.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN",
        "https://storage.example/o/DogAvatars%2Fdog_avatar_2.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN",
        "https://storage.example/o/DogAvatars%2Fdog_avatar_3.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN",
        "https://storage.example/o/DogAvatars%2Fdog_avatar_4.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN"
    )

}
