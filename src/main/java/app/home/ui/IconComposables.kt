/*
 * Defines composable lambdas for a text label and a set of icons, each icon drawn at 20 dp. Most
 * take their tint from the theme's onSecondaryContainer color, while the sized calendar variant
 * uses AppColors.iconTint instead. Top-level getter functions return the stored lambdas, so
 * callers can pick an icon through a function.
 */
package app.home.ui

import androidx.compose.material.icons.filled.Add

import androidx.compose.material.icons.Icons

import androidx.compose.ui.unit.sp

import androidx.compose.ui.graphics.Color

import androidx.compose.foundation.layout.size

import androidx.compose.material3.MaterialTheme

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
 * Runs with a RowScope receiver, so it can only be placed as row content such as a button's
 * content slot; the text is white at 14 sp in the sans family.
 */
val AddTraitButtonComposable: @Composable RowScope.() -> Unit = {
    Text(
        text = "Add trait",
        color = Color.White,
        fontSize = 14.sp,
        fontFamily = AppFonts.sansFamily,
    )
}
/**
 * Draws the same drawable as BackIconButtonComposable with the same size and tint.
 */
val BackIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.back_retro),
        contentDescription = "Back icon",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}

/**
 * Uses the built-in filled Add vector rather than a drawable resource.
 */
val AddPetIconComposable: @Composable () -> Unit = {
    Icon(
        Icons.Filled.Add,
        contentDescription = "add new pet icon",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}

val BoneIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.bone_icon),
        contentDescription = "Icon 1",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}

val BallIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ball_icon),
        contentDescription = "Icon 2",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}
val CalendarIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.calendar_icon),
        contentDescription = "Icon 3",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}

/**
 * Shares the calendar drawable, description and 20 dp size with CalendarIconComposable and differs
 * only in its tint.
 */
val CalendarIconSizedComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.calendar_icon),
        contentDescription = "Icon 3",
        modifier = Modifier.size(20.dp),
        tint = AppColors.iconTint
    )
}

val NotesIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.notes_icon),
        contentDescription = "Icon 4",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}

val HealthRecordsIconComposable: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.healthrecords_icon),
        contentDescription = "Icon 4",
        modifier = Modifier.size(20.dp),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}

/**
 * Each getter returns the same stored lambda instance on every call, so no new composable is built
 * per call.
 */
fun getBoneIcon(): (@Composable () -> Unit) = BoneIconComposable
fun getBallIcon(): (@Composable () -> Unit) = BallIconComposable
fun getCalendarIcon(): (@Composable () -> Unit) = CalendarIconComposable
fun getCalendarIconSized(): (@Composable () -> Unit) = CalendarIconSizedComposable
fun getNotesIcon(): (@Composable () -> Unit) = NotesIconComposable
fun getHealthRecordsIcon(): (@Composable () -> Unit) = HealthRecordsIconComposable
