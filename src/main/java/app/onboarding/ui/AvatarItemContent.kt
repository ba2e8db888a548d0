/*
 * Compose item lambda that renders the avatar URL at the given index of items. Its background
 * depends on whether that URL equals UserDetailsActivity.getSelectedAvatar(selectedState). It
 * draws an image that is clickable through a SelectAvatarAction built from selectedState and the
 * URL, and a tick drawable when the URL equals selectedState.value. Before building anything, it
 * folds the scope, index and URL into change-flag bits and can take the composer.k() branch
 * instead.
 */
package app.onboarding.ui

import com.app.sploot.R
import com.torvavik.feature_onboarding.presentation.user_details_screen.SelectAvatarAction
import com.torvavik.feature_onboarding.presentation.user_details_screen.UserDetailsActivity
import v0.q0

class AvatarItemContent(
  val selectedState: r1.z1_2<String?>,
  val items: List<String>
) : Function4<a1.c_2, Int, r1.l_2, Int, Unit> {
  override operator fun invoke(
    scope: a1.c_2,
    index: Int,
    composer: r1.l_2,
    changedFlags: Int,
  ) {
    // If bits 0xe of changedFlags are clear, the scope bit is derived from composer.m(scope), 4
    // when true and 2 when false, and is ORed in; for example, changedFlags 0 with m false gives
    // dirty 2.
    var dirty = if ((changedFlags and 0xe) == 0) {
      (if (composer.m(scope)) 4 else 2) or changedFlags
    } else {
      changedFlags
    }
    // The same is done for the index in bits 0x70, adding 32 when composer.q(index) is true and 16
    // otherwise; for example, dirty 2 becomes 18.
    if ((changedFlags and 0x70) == 0) {
      dirty = dirty or (if (composer.q(index)) 32 else 16)
    }
    // Skip recomposition when the inputs are unchanged and the composer allows it
    if ((dirty and 0x2db) == 146 && composer.c()) {
      // 146 is 128+16+2, and bit 128 can only come from changedFlags; dirty 18 masked by 0x2db
      // stays 18, so that case builds the item.
      composer.k()
    } else {
      // Throws IndexOutOfBoundsException when index is outside 0 until items.size.
      val imageUrl = items[index]
      // Masking with 0xe keeps only the scope bits, so the 0x70 test below is always true and the
      // URL bit, 32 or 16, is always computed.
      var itemDirty = dirty and 0xe
      if ((itemDirty and 0x70) == 0) {
        itemDirty = itemDirty or (if (composer.m(imageUrl)) 32 else 16)
      }
      if ((itemDirty and 0x2d1) == 144 && composer.c()) {
        composer.k()
      } else {
        val modifier = androidx.compose.ui.e_2.a_2.c
        val sizedModifier = androidx.compose.foundation.layout.f_2.p(modifier, 64)
        // Highlight the currently selected avatar
        val backgroundColor = if (imageUrl == UserDetailsActivity.getSelectedAvatar(selectedState)) {
          androidx.compose.ui.graphics.Color(4293128957L)
        } else {
          i2.z_2.f
        }
        val shape = g1.g.a
        val boxModifier = androidx.compose.foundation.c_2.b(sizedModifier, backgroundColor, shape)
        composer.D(733328855)
        val measurePolicy = z0.j_2.c(d2.a_2.a_3.a, false, composer)
        composer.D(-1323940314)
        val keyHash = r1.i_2.a(composer)
        val localMap = composer.d()
        val nodeFactory = x2.e_2.a_2.b_5
        val content = v2.b0_2.b(boxModifier)
        // Work continues only when composer.v() is an r1.e_2; otherwise r1.i_2.c() runs and a
        // NullPointerException is thrown.
        if (composer.v() !is r1.e_2<*>) {
          r1.i_2.c()
          throw NullPointerException()
        }
        composer.h()
        // composer.t() selects between composer.b(nodeFactory) and composer.e(), and it also gates
        // the keyHash update below.
        if (composer.t()) {
          composer.b(nodeFactory)
        } else {
          composer.e()
        }
        r1.g4_2.b(composer, measurePolicy, x2.e_2.a_2.f_4)
        r1.g4_2.b(composer, localMap, x2.e_2.a_2.e_4)
        val setKeyHash = x2.e_2.a_2.i
        // au.a_2.b runs when composer.t() is true or when the stored value from composer.E()
        // differs from keyHash.
        if (composer.t() || composer.E() != keyHash) {
          au.a_2.b(keyHash, composer, keyHash, setKeyHash)
        }
        af.a0_2.d(0, content, androidx.compose.material3.j1_2.e(composer, "composer", composer), composer, 2058660585)
        val boxScope = androidx.compose.foundation.layout.c_2.a
        val contentScale = v2.f_2.a_2.a
        val clippedModifier = f2.h_2.a(modifier, shape)
        composer.D(511388516)
        // Uses or rather than ||, so composer.m is called for both selectedState and imageUrl
        // every time.
        val inputsChanged = composer.m(selectedState) or composer.m(imageUrl)
        // The value from composer.E() is reused unless an input changed or it equals r1.l_2.a_2.a;
        // in those cases a new SelectAvatarAction is stored with composer.z.
        var onClick = composer.E()
        if (inputsChanged || onClick == r1.l_2.a_2.a) {
          onClick = SelectAvatarAction(selectedState, imageUrl)
          composer.z(onClick)
        }
        composer.L()
        // The flags take bits 0x70 of itemDirty shifted down by 3; for example, URL bit 32 becomes
        // 4 and is ORed with 0x180030.
        d7.o_2.a(
          imageUrl,
          "Avatar image",
          androidx.compose.foundation.layout.f_2.e(
            androidx.compose.foundation.f_2.c(clippedModifier, false, onClick as () -> Unit, 7)
          ),
          null, null, null, contentScale, 0.0f, null, 0,
          composer,
          ((itemDirty shr 3) and 0xe) or 0x180030, 952
        )
        // The tick reads selectedState.value directly, while the background goes through
        // getSelectedAvatar; with a null selection, no String URL matches, so no item shows a
        // tick.
        if (imageUrl == selectedState.value) {
          q0.a(
            b3.b_2.a(R.drawable.ic_purple_tick, composer),
            "Selected Tick",
            androidx.compose.foundation.layout.f_2.p(boxScope.a(modifier, d2.a_2.a_3.i), 16),
            null, null, 0.0f, null,
            composer,
            56, 120
          )
        }
        c0.p_2.b(composer)
      }
    }
  }
}
