/*
 * Orders country models by name with compareValues, which places a null name before any non-null
 * one.
 */
package app.onboarding.callbacks

import com.torvavik.model.CountryModel

class CountryNameComparator : Comparator<CountryModel> {
    override fun compare(o1: CountryModel, o2: CountryModel): Int {
        return compareValues(o1.name, o2.name)
    }
}
