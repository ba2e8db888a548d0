/*
 * Holds reusable composable lambdas for the notes UI: a themed back icon and the empty-state block
 * shown when no notes are saved. They are kept as values, not functions, so callers can pass them
 * straight into content parameters. One is a plain content slot; the other is typed as a lazy-list
 * item body.
 */
package app.home.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import coil.compose.AsyncImage
import com.app.sploot.R

object NoteComposables
{

 // Tinted with the theme's onBackground colour, so the icon follows light and dark schemes.
 val backIcon: @Composable () -> Unit =    {

            Icon(painter= painterResource(id= R.drawable.back_retro), contentDescription="Back icon", tint= MaterialTheme.colorScheme.onBackground,modifier= Modifier.size(20.dp))

        }

    // The LazyItemScope receiver means this can only be invoked as the body of a lazy-list item.
    val emptyNotes: @Composable LazyItemScope.() -> kotlin.Unit = {


            Column(modifier= Modifier.padding(start=30.dp,top=50.dp,end=30.dp).fillMaxWidth(),horizontalAlignment= Alignment.CenterHorizontally)
            {
                // Padding comes after size, so it sits inside the 40dp box. The 16dp bottom
                // padding shrinks the drawn image to 40 by 24dp rather than adding space below it.
                AsyncImage(model= R.drawable.heart_large_gradient, contentDescription="heart icon",modifier= Modifier.size(40.dp).padding(bottom=16.dp))

                Text("UH OH!",fontFamily= AppFonts.sansFamily,fontWeight= FontWeight.Bold,fontSize= 17.sp)

                // Centred text wraps within the 30dp side padding of the column.
                Text("Looks like you haven't saved any notes yet",color= AppColors.secondaryText,fontFamily= AppFonts.sansFamily, textAlign = TextAlign.Center,fontSize= 17.sp,modifier= Modifier.padding(top=10.dp))


            }

        }

}
