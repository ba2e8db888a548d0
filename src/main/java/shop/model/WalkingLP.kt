/*
 * Holds the walking landing page content from Firestore: FAQ entries, banners, video strings and
 * testimonials, each defaulting to an empty list.
 */
package shop.model

import com.google.firebase.firestore.PropertyName as p_2

data class WalkingLP(
    @p_2("FAQ")
    val FAQ: ArrayList<FAQField> = ArrayList(),
    @p_2("banners")
    val banners: ArrayList<BannerField> = ArrayList(),
    @p_2("videos")
    val videos: ArrayList<String> = ArrayList(),
    @p_2("testimonials")
    val testimonials: ArrayList<Testimonials> = ArrayList()
)
