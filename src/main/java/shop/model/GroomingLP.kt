/*
 * Holds the grooming landing page content read from Firestore: FAQ entries, banners, video
 * strings, testimonials, nutritional service banners and offer banners. Every list defaults to
 * empty, so a missing field gives an empty list, and carouselImages returns the same banners list,
 * not a copy.
 */
package shop.model

import com.google.firebase.firestore.PropertyName as p_2

data class GroomingLP(
    @p_2("FAQ")
    val FAQ: ArrayList<FAQField> = ArrayList(),
    @p_2("banners")
    val banners: ArrayList<BannerField> = ArrayList(),
    @p_2("videos")
    val videos: ArrayList<String> = ArrayList(),
    @p_2("testimonials")
    val testimonials: ArrayList<Testimonials> = ArrayList(),
    @p_2("nutritionalServices")
    val nutritionalServices: ArrayList<BannerField> = ArrayList(),
    @p_2("offers")
    val offers: ArrayList<BannerField> = ArrayList()
) {
    /** The banners, as the services screen's carousel reads them. */
    val carouselImages: List<BannerField> get() = banners
}
