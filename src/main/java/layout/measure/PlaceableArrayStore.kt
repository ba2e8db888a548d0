package layout.measure

import androidx.compose.ui.layout.Placeable

/** Stores the given placeable at [index] + 1 in [placeables]. */
class PlaceableArrayStore(
  val placeables: Array<Placeable?>,
  val index: Int
) : Function1<Placeable, Unit> {
  override operator fun invoke(placeable: Placeable) {
    // Writes one slot past index, for example index 2 writes slot 3. The array needs at least
    // index + 2 entries.
    placeables[index + 1] = placeable
  }
}
