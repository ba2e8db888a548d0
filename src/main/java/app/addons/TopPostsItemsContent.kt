/*
 * Item content for an indexed list: it reads the Int at the given index of items and passes it,
 * with the text Top posts and a modifier chain, to d7.o_2.a. Flags in changed are combined with
 * answers from the composer. When the masked result matches a fixed value and composer.c() is
 * true, composer.k() runs instead of building the content.
 */
package app.addons

class TopPostsItemsContent(val items: ArrayList<Int>) : (a1.c_2, Int, r1.l_2, Int) -> Unit {
  override fun invoke(scope: a1.c_2, index: Int, composer: r1.l_2, changed: Int) {
    // Recomposition bookkeeping: skip when neither the scope nor the index changed
    var dirty = changed
    // The bits in 0xe are filled only when the caller left them clear; for example, changed 0 with
    // composer.m true gives 4.
    if (changed and 0xe == 0) {
      dirty = (if (composer.m(scope)) 4 else 2) or changed
    }
    // Likewise, the bits in 0x70 get 32 or 16. Adding 16 to 4 gives 20, and 20 and 0x2db is 16,
    // not 146, so the content is built.
    if (changed and 0x70 == 0) {
      dirty = dirty or if (composer.q(index)) 32 else 16
    }
    if (dirty and 0x2db == 146 && composer.c()) {
      composer.k()
    } else {
      // An index outside items throws here.
      val item = items[index]
      var itemDirty = dirty and 0xe
      if (itemDirty and 0x70 == 0) {
        // Unlike the index check, a false answer here gives 16 and a true one gives 32.
        itemDirty = itemDirty or if (!composer.q(item)) 16 else 32
      }
      if (itemDirty and 0x2d1 == 144 && composer.c()) {
        composer.k()
      } else {
        val modifier = f2.h_2.a(
          androidx.compose.foundation.layout.e_2.j(
            androidx.compose.foundation.layout.f_2.t(
              androidx.compose.foundation.layout.f_2.h(androidx.compose.ui.e_2.a_2.c, 412f),
              270f
            ),
            16f, 0f, 0f, 0f, 14
          ),
          g1.g.a(12)
        )
        // The flags passed on are itemDirty shifted right by 3, masked with 0xe, then ORed with
        // 0x180030; an itemDirty of 32 passes 4 in those bits.
        d7.o_2.a(
          item, "Top posts", modifier, null, null, null, v2.f_2.a_2.a, 0f, null, 0, composer,
          itemDirty shr 3 and 0xe or 0x180030, 952
        )
      }
    }
  }
}
