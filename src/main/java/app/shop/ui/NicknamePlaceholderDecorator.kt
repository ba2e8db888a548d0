package app.shop.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

private class NicknamePlaceholderDecorator(
    private val inputNickName: MutableState<String>
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(textField: Function2<Composer, Int, Unit>, composer: Composer, i: Int) {
        val innerTextField = textField
        // Only mask 14 is tracked here: 4 if composer.G(innerTextField) is true, else 2.
        var i2 = if ((i and 14) == 0) i or (if (composer.G(innerTextField)) 4 else 2) else i
        // Skipped only when i2 and 91 equals 18 and composer.c() is true.
        if (((i2 and 91).xor(18) != 0).takeIf { it } == null) {
            if (composer.c()) {
                composer.k()
                return
            }
        }


        composer.D(1_8340_75308)

        // isBlank means whitespace-only input still shows the placeholder.
        if (inputNickName.value.isBlank()) {
            k1.ba_2.b(
                "Card Nickname (for easy identification)",
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
               null,
                0L,
                0,
                false,
                0,
                0,
                null,
               null,
                composer,
                6,
                0,
                131070
            )
        }

        composer.L()
        // The inner field is always drawn after any placeholder and gets only the bits under mask
        // 14.
        innerTextField.invoke(composer, i2 and 14)
        return
    }
}
