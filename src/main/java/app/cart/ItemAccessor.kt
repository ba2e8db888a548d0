package app.cart

import com.torvavik.screens.subscribers_pd.model.DailyMissions

class ItemAccessor(private val missions: List<DailyMissions?>) : (Int) -> Any? {
    // invoke is a special operator function in Kotlin that allows an object to be called as if it's a function.
    // When a class has an invoke method defined, its instances can be directly "invoked" using parentheses ().
    // When a class implements the invoke function, it can be used as a lambda function.
    override fun invoke(index: Int): Any? {
        // Looks up the item at the index; no content type is given for it
        missions[index]
        return null
    }
}
