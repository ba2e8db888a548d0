/*
 * Orders elements by their BreedModel name with nulls first; elements that are not BreedModel
 * throw ClassCastException.
 */
package app.onboarding.callbacks

import com.torvavik.screens.onboarding.model.BreedModel

class BreedNameComparator<T> : Comparator<T> {
    override fun compare(breedOne: T, breedTwo: T): Int =
        compareValues((breedOne as BreedModel).name, (breedTwo as BreedModel).name)
}
