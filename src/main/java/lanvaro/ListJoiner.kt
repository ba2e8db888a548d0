/*
 * Room type converter storing a list as its elements joined with commas.
 */
package lanvaro

import androidx.room.TypeConverter

class ListJoiner {

    @TypeConverter
    fun joinWithCommas(list: List<*>?): String {
        return list?.joinToString(",") ?: ""
    }
}
