package app.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import com.app.sploot.R

/**
 * Takes a RowScope receiver, so it can only be placed inside a Row-based slot. The label text is
 * fixed, not a string resource.
 */
val AddTraitButtonComposable: @Composable RowScope.() -> Unit = {
    Text(
        text = "Add trait",
        color = i2.z_2.g_3,
        fontSize = com.google.android.gms.internal.cast.y0_2.g(14),
        fontFamily = AppFonts.sansFamily,
    )
}
val BackIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.back_retro),
        contentDescription = "Back icon",
        modifier = androidx.compose.foundation.layout.f_2.p(Modifier, 20.dp),
        tint = androidx.compose.material3.o0_2.a_5.current.i()
    )
}

val AddPetIconComposable: @Composable () -> Unit = {
    Icon(
        m1.a_2.a(),
        contentDescription = "add new pet icon",
        modifier = androidx.compose.foundation.layout.f_2.p(Modifier, 20.dp),
        tint = androidx.compose.material3.o0_2.a_5.current.i()
    )
}

/**
 * The numbered descriptions ("Icon 1" to "Icon 4") are what accessibility services read aloud for
 * these icons.
 */
val BoneIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.bone_icon),
        contentDescription = "Icon 1",
        modifier = androidx.compose.foundation.layout.f_2.p(Modifier, 20.dp),
        tint = androidx.compose.material3.o0_2.a_5.current.i()
    )
}

val BallIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ball_icon),
        contentDescription = "Icon 2",
        modifier = androidx.compose.foundation.layout.f_2.p(Modifier, 20.dp),
        tint = androidx.compose.material3.o0_2.a_5.current.i()
    )
}
val CalendarIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.calendar_icon),
        contentDescription = "Icon 3",
        modifier = androidx.compose.foundation.layout.f_2.p(Modifier, 20.dp),
        tint = androidx.compose.material3.o0_2.a_5.current.i()
    )
}

/**
 * Same drawable, 20.dp size and description as CalendarIconComposable. Only the tint differs: the
 * fixed AppColors.iconTint instead of the value the other icons read during composition.
 */
val CalendarIconSizedComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.calendar_icon),
        contentDescription = "Icon 3",
        modifier = androidx.compose.foundation.layout.f_2.p(Modifier, 20.dp),
        tint = AppColors.iconTint
    )
}

val NotesIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.notes_icon),
        contentDescription = "Icon 4",
        modifier = androidx.compose.foundation.layout.f_2.p(Modifier, 20.dp),
        tint = androidx.compose.material3.o0_2.a_5.current.i()
    )
}

/**
 * Uses the same "Icon 4" description as NotesIconComposable, so accessibility services announce
 * the two icons identically.
 */
val HealthRecordsIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.healthrecords_icon),
        contentDescription = "Icon 4",
        modifier = androidx.compose.foundation.layout.f_2.p(Modifier, 20.dp),
        tint = androidx.compose.material3.o0_2.a_5.current.i()
    )
}

/**
 * Each getter returns the same shared top-level lambda on every call; no new composable is built
 * per call.
 */
fun getBoneIcon(): (@Composable () -> Unit) = BoneIconComposable
fun getBallIcon(): (@Composable () -> Unit) = BallIconComposable
fun getCalendarIcon(): (@Composable () -> Unit) = CalendarIconComposable
fun getCalendarIconSized(): (@Composable () -> Unit) = CalendarIconSizedComposable
fun getNotesIcon(): (@Composable () -> Unit) = NotesIconComposable
fun getHealthRecordsIcon(): (@Composable () -> Unit) = HealthRecordsIconComposable
