/*
 * Collects app analytics behind one object. Every event method turns its named arguments into a
 * list of key-value pairs and hands it to send, which puts the super properties held in
 * eventTracker first and writes one Firebase event. Screen views take the same path under a fixed
 * event name. Super properties are state shared by all later events of this instance: register
 * adds or overwrites them, reset empties them, and another tracker instance has its own separate
 * set. User attributes take their own path, straight to the WebEngage user, and never reach
 * Firebase.
 */
package app.util3

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.webengage.sdk.android.User
import com.webengage.sdk.android.WebEngage
import org.json.JSONObject

/**
 * The app's analytics. Events and screens go to Firebase Analytics, with each non-null parameter
 * as an event parameter under its own name; user attributes go to the WebEngage user. Screens and
 * view models get a new tracker on each injection (AppComponent2.createNetworkMonitor).
 */
class AnalyticsTracker(val context: Context) {

    /**
     * getInstance is called once, when the tracker is built; every event of this instance is
     * logged through this field.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    /** The WebEngage user that attributes are set on. */
    val webEngageUser: User get() = WebEngage.get().user()

    /** Ends the WebEngage user's session at logout. */
    val trackingClient: User get() = webEngageUser

    /** Properties sent along with every later event, until reset at logout. */
    val eventTracker = SuperProperties()

    /**
     * Returns the very object eventTracker holds, so registering or resetting through either name
     * changes the properties both see.
     */
    val mixpanel: SuperProperties get() = eventTracker

    /** Properties added to every event the tracker logs after they are registered. */
    class SuperProperties {
        /**
         * Key-to-value store of the super properties; a key registered twice keeps only its latest
         * value, and the store lasts as long as the tracker.
         */
        val properties = JSONObject()

        /**
         * Merges rather than replaces: keys in values overwrite, other keys stay. Registering {a:
         * 1} then {a: 2, b: 3} leaves a = 2 and b = 3.
         */
        fun register(values: JSONObject) {
            // Each value is read with get and stored as is, so a JSONObject.NULL entry is kept and
            // later sent as its text.
            values.keys().forEach { properties.put(it, values.get(it)) }
        }

        /**
         * Empties the store in place, so the mixpanel alias and any held reference still point at
         * the live object.
         */
        fun reset() {
            // Keys are copied to a list before removing, since removing entries while walking the
            // live keys() iterator of the same object would disturb that iteration.
            properties.keys().asSequence().toList().forEach { properties.remove(it) }
        }
    }

    /**
     * Same as logScreenView; the three names all log one identical screen-view event.
     */
    fun trackScreen(screenName: String) = logScreenView(screenName)

    fun logScreen(screenName: String) = logScreenView(screenName)

    /**
     * A screen view is an ordinary Firebase event named SCREEN_VIEW carrying the screen under
     * Param.SCREEN_NAME, so super properties are attached to it like any other event.
     */
    fun logScreenView(screenName: String) {
        send(FirebaseAnalytics.Event.SCREEN_VIEW, listOf(FirebaseAnalytics.Param.SCREEN_NAME to screenName))
    }

    fun setUserAttributes(attributes: Map<String, Any?>) {
        // Each entry sets one attribute on the WebEngage user, fetched anew per entry through the
        // webEngageUser getter; each value, null included, is handed to setAttribute as is, and
        // nothing here goes to Firebase.
        attributes.forEach { (key, value) -> webEngageUser.setAttribute(key, value) }
    }

    /**
     * Each argument is sent under its own parameter name, and all default to null, which send
     * drops: logEvent("x", city = "A") sends only city plus the super properties. Names differing
     * only in case or wording, such as postId and postID or dob and dateOfBirth, are separate
     * keys, so filling one leaves the other absent.
     */
    fun logEvent(
        eventName: String,
        action: Any? = null,
        auth: Any? = null,
        bannerType: Any? = null,
        breed: Any? = null,
        category: Any? = null,
        challengeTagged: Any? = null,
        content: Any? = null,
        city: Any? = null,
        contentID: Any? = null,
        contentType: Any? = null,
        source: Any? = null,
        count: Any? = null,
        dateOfBirth: Any? = null,
        discountCode: Any? = null,
        dob: Any? = null,
        error: Any? = null,
        creatorName: Any? = null,
        errorMessage: Any? = null,
        eventId: Any? = null,
        failureReason: Any? = null,
        feedbackScore: Any? = null,
        firstLogin: Any? = null,
        fromScreen: Any? = null,
        galleryType: Any? = null,
        postId: Any? = null,
        feedType: Any? = null,
        gender: Any? = null,
        groupMembersCount: Any? = null,
        groupName: Any? = null,
        groupType: Any? = null,
        hashtags: Any? = null,
        image: Any? = null,
        isMemory: Any? = null,
        isPendingPost: Any? = null,
        itemId: Any? = null,
        itemName: Any? = null,
        layout: Any? = null,
        location: Any? = null,
        loginProvider: Any? = null,
        medium: Any? = null,
        memoryTagged: Any? = null,
        message: Any? = null,
        name: Any? = null,
        navTitle: Any? = null,
        orderId: Any? = null,
        orderValue: Any? = null,
        otherAttributes: Any? = null,
        page: Any? = null,
        permissionGranted: Any? = null,
        petName: Any? = null,
        pets: Any? = null,
        phoneNumber: Any? = null,
        pincode: Any? = null,
        postID: Any? = null,
        postType: Any? = null,
        prevFrag: Any? = null,
        private: Any? = null,
        productId: Any? = null,
        productName: Any? = null,
        productType: Any? = null,
        productVariantId: Any? = null,
        products: Any? = null,
        promptId: Any? = null,
        promptText: Any? = null,
        publish: Any? = null,
        rating: Any? = null,
        reason: Any? = null,
        reportAdId: Any? = null,
        reportPostId: Any? = null,
        reportUserName: Any? = null,
        screenName: Any? = null,
        sectionName: Any? = null,
        sessionId: Any? = null,
        startDate: Any? = null,
        status: Any? = null,
        subTitle: Any? = null,
        subject: Any? = null,
        tabSectionName: Any? = null,
        tagList: Any? = null,
        tagNumber: Any? = null,
        tagString: Any? = null,
        tags: Any? = null,
        ticketId: Any? = null,
        title: Any? = null,
        url: Any? = null,
        userId: Any? = null,
        v2TypeClick: Any? = null,
        value: Any? = null,
        variantName: Any? = null,
        video: Any? = null,
        videoTagged: Any? = null,
        viewType: Any? = null,
        walkDistance: Any? = null,
        walkRequestId: Any? = null,
        walkTime: Any? = null,
        walkerName: Any? = null,
        xp: Any? = null,
    ) = send(
        eventName, listOf(
            "action" to action,
            "auth" to auth,
            "bannerType" to bannerType,
            "breed" to breed,
            "category" to category,
            "challengeTagged" to challengeTagged,
            "content" to content,
            "city" to city,
            "contentID" to contentID,
            "contentType" to contentType,
            "source" to source,
            "count" to count,
            "dateOfBirth" to dateOfBirth,
            "discountCode" to discountCode,
            "dob" to dob,
            "error" to error,
            "creatorName" to creatorName,
            "errorMessage" to errorMessage,
            "eventId" to eventId,
            "failureReason" to failureReason,
            "feedbackScore" to feedbackScore,
            "firstLogin" to firstLogin,
            "fromScreen" to fromScreen,
            "galleryType" to galleryType,
            "postId" to postId,
            "feedType" to feedType,
            "gender" to gender,
            "groupMembersCount" to groupMembersCount,
            "groupName" to groupName,
            "groupType" to groupType,
            "hashtags" to hashtags,
            "image" to image,
            "isMemory" to isMemory,
            "isPendingPost" to isPendingPost,
            "itemId" to itemId,
            "itemName" to itemName,
            "layout" to layout,
            "location" to location,
            "loginProvider" to loginProvider,
            "medium" to medium,
            "memoryTagged" to memoryTagged,
            "message" to message,
            "name" to name,
            "navTitle" to navTitle,
            "orderId" to orderId,
            "orderValue" to orderValue,
            "otherAttributes" to otherAttributes,
            "page" to page,
            "permissionGranted" to permissionGranted,
            "petName" to petName,
            "pets" to pets,
            "phoneNumber" to phoneNumber,
            "pincode" to pincode,
            "postID" to postID,
            "postType" to postType,
            "prevFrag" to prevFrag,
            "private" to private,
            "productId" to productId,
            "productName" to productName,
            "productType" to productType,
            "productVariantId" to productVariantId,
            "products" to products,
            "promptId" to promptId,
            "promptText" to promptText,
            "publish" to publish,
            "rating" to rating,
            "reason" to reason,
            "reportAdId" to reportAdId,
            "reportPostId" to reportPostId,
            "reportUserName" to reportUserName,
            "screenName" to screenName,
            "sectionName" to sectionName,
            "sessionId" to sessionId,
            "startDate" to startDate,
            "status" to status,
            "subTitle" to subTitle,
            "subject" to subject,
            "tabSectionName" to tabSectionName,
            "tagList" to tagList,
            "tagNumber" to tagNumber,
            "tagString" to tagString,
            "tags" to tags,
            "ticketId" to ticketId,
            "title" to title,
            "url" to url,
            "userId" to userId,
            "v2TypeClick" to v2TypeClick,
            "value" to value,
            "variantName" to variantName,
            "video" to video,
            "videoTagged" to videoTagged,
            "viewType" to viewType,
            "walkDistance" to walkDistance,
            "walkRequestId" to walkRequestId,
            "walkTime" to walkTime,
            "walkerName" to walkerName,
            "xp" to xp,
        )
    )

    /**
     * A smaller subset of logEvent's keys under identical names; any value passed here reaches
     * Firebase exactly as the same argument to logEvent would.
     */
    fun trackEvent(
        eventName: String,
        prevFrag: Any? = null,
        productName: Any? = null,
        productType: Any? = null,
        productId: Any? = null,
        v2TypeClick: Any? = null,
        viewType: Any? = null,
        memoryTagged: Any? = null,
        videoTagged: Any? = null,
        tags: Any? = null,
        galleryType: Any? = null,
        contentID: Any? = null,
        navTitle: Any? = null,
        tagString: Any? = null,
        challengeTagged: Any? = null,
        page: Any? = null,
        tagNumber: Any? = null,
        title: Any? = null,
        location: Any? = null,
        publish: Any? = null,
        private: Any? = null,
        postID: Any? = null,
        xp: Any? = null,
        subTitle: Any? = null,
        tagList: Any? = null,
    ) = send(
        eventName, listOf(
            "prevFrag" to prevFrag,
            "productName" to productName,
            "productType" to productType,
            "productId" to productId,
            "v2TypeClick" to v2TypeClick,
            "viewType" to viewType,
            "memoryTagged" to memoryTagged,
            "videoTagged" to videoTagged,
            "tags" to tags,
            "galleryType" to galleryType,
            "contentID" to contentID,
            "navTitle" to navTitle,
            "tagString" to tagString,
            "challengeTagged" to challengeTagged,
            "page" to page,
            "tagNumber" to tagNumber,
            "title" to title,
            "location" to location,
            "publish" to publish,
            "private" to private,
            "postID" to postID,
            "xp" to xp,
            "subTitle" to subTitle,
            "tagList" to tagList,
        )
    )

    /**
     * Another subset of logEvent's keys, routed through send the same way.
     */
    fun track(
        eventName: String,
        source: Any? = null,
        bannerType: Any? = null,
        status: Any? = null,
        breed: Any? = null,
        gender: Any? = null,
        dateOfBirth: Any? = null,
        petName: Any? = null,
        postType: Any? = null,
    ) = send(
        eventName, listOf(
            "source" to source,
            "bannerType" to bannerType,
            "status" to status,
            "breed" to breed,
            "gender" to gender,
            "dateOfBirth" to dateOfBirth,
            "petName" to petName,
            "postType" to postType,
        )
    )

    /**
     * Sends members under the key groupMembers, which differs from logEvent's groupMembersCount,
     * so the two calls produce different parameter names for the count.
     */
    fun trackGroupClickEvent(
        eventName: String,
        screenName: Any? = null,
        groupName: Any? = null,
        groupMembers: Any? = null,
        source: Any? = null,
        category: Any? = null,
    ) = send(
        eventName, listOf(
            "screenName" to screenName,
            "groupName" to groupName,
            "groupMembers" to groupMembers,
            "source" to source,
            "category" to category,
        )
    )

    /**
     * Logs the fixed event GroupMember_Clicked; its three arguments are non-null strings, so all
     * three keys are present on every such event.
     */
    fun trackGroupMemberClick(targetId: String, userID: String, username: String) = send(
        "GroupMember_Clicked", listOf("targetId" to targetId, "userID" to userID, "username" to username)
    )

    /**
     * Logs one event: the registered super properties, then the given parameters that are not
     * null. Booleans and whole numbers keep their type, other numbers become doubles, anything
     * else its text.
     */
    private fun send(eventName: String, params: List<Pair<String, Any?>>) {
        // A fresh Bundle for each event, so only the super properties carry over between calls.
        val bundle = Bundle()
        // Super properties come first and the call's parameters after, so a parameter sharing a
        // key with a super property is written later and wins: a registered screenName of "Home"
        // plus screenName = "Cart" sends "Cart". A null parameter is skipped instead, leaving the
        // super property's value.
        val all = eventTracker.properties.keys().asSequence().map { it to eventTracker.properties.get(it) } + params
        for ((key, value) in all) {
            // Branch order matters: Int and Long are caught before the general Number branch and
            // sent as longs, so 5 goes out as the long 5, while a Short or Float becomes a double
            // (2.5f as 2.5). An enum or a list is sent as its toString text.
            when (value) {
                // Null skips the key entirely, so the event has no such parameter rather than an
                // empty one.
                null -> {}
                is Boolean -> bundle.putBoolean(key, value)
                is Int -> bundle.putLong(key, value.toLong())
                is Long -> bundle.putLong(key, value)
                is Number -> bundle.putDouble(key, value.toDouble())
                else -> bundle.putString(key, value.toString())
            }
        }
        // The only place Firebase is called; the WebEngage user is touched solely by
        // setUserAttributes.
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
