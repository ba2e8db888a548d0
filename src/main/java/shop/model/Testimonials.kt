/*
 * Models a testimonial read from Firestore, with each property bound to its stored field name
 * through the p_2 annotation. Properties are read-only with defaults, and date defaults to the
 * moment the object is created.
 */
package shop.model

import com.google.firebase.firestore.PropertyName as p_2
import com.google.firebase.Timestamp as j_2

class Testimonials{
    @p_2("date")
    val date: j_2 = j_2.now()
    @p_2("description")
    val description: String = ""
    @p_2("stars")
    val stars: Int = 0
    @p_2("title")
    val title: String = ""
    @p_2("username")
    val username: String = ""

    /**
     * Two testimonials are equal when all five properties match, so hashCode below must combine
     * exactly the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Testimonials) return false

        if (date != other.date) return false
        if (description != other.description) return false
        if (stars != other.stars) return false
        if (title != other.title) return false
        if (username != other.username) return false

        return true
    }

    /**
     * Starting from the date hash, each step multiplies the running result by 31 and adds the next
     * field's hash. Stars is added as its raw value.
     */
    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + stars
        result = 31 * result + title.hashCode()
        result = 31 * result + username.hashCode()
        return result
    }

    override fun toString(): String {
        return "Testimonials(date=$date, description=$description, stars=$stars, title=$title, username=$username)"
    }
}
