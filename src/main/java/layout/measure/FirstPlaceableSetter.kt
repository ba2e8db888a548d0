package layout.measure

import androidx.compose.ui.layout.Placeable

/** Stores the given placeable as the first item of [placeables]. */
class FirstPlaceableSetter(
  val placeables: Array<Placeable?>
) : Function1<Placeable, Unit> {
  override operator fun invoke(placeable: Placeable) {
    // Overwrites slot 0 on every call, so the array must be non-empty.
    placeables[0] = placeable
  }
}
