/*
 * Shows a list with one row for each FAQ category, themed from the stored dark-mode flag. onCreate
 * parses the FAQ string stored in shared preferences under "PDFAQ". It then reduces the result to
 * the first item of each category, in order of first appearance, and only after that composes the
 * screen from groupedFaqs. Tapping a row or either of its icons hands that row's item to
 * AppUtils.openFaqCategory. The bottom sheet state starts hidden and is passed, together with the
 * coroutine scope, to AppBarMain.
 */
package com.torvavik.screens.home

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import theme.AppFontFamily
import androidx.compose.animation.core.FastOutSlowInEasing
import app.home.ui.FaqsBase
import app.home.ui.AppColorSchemes.DarkColorScheme
import ui.FaqItem
import app.home.ui.FaqData
import app.home.ui.AppColorSchemes.LightColorScheme
import app.util3.AppUtils

class Faqs : FaqsBase() {
    var isDark = false
    /**
     * Every parsed FAQ. It stays empty when nothing is stored, so after the error toast the list
     * shows no rows.
     */
    var faqs: List<FaqItem> = emptyList()
    /**
     * What the list renders: one FaqItem for each category.
     */
    var groupedFaqs: List<FaqItem> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isDark = sharedPref.getBoolean("ISDARK")
        AppUtils.applyTheme(isDark, this, this)

        val remoteFaq = sharedPref.getString("PDFAQ")
        // A null value and an empty string both count as missing and lead to the toast.
        if (!remoteFaq.isNullOrEmpty()) {
            faqs = AppUtils.parseFaqs(remoteFaq)
        } else {
            Toast.makeText(this,"Error in loading FAQs",Toast.LENGTH_SHORT).show()
        }
        // Keep the first entry of each category, in order
        val lastQuestionsMap = LinkedHashMap<String, FaqItem>()

        faqs.forEach {
            // Example: items with categories A, B, A, C give the rows A (its first item), B and C.
            // The LinkedHashMap keeps insertion order, and containsKey stops later items from
            // replacing the first one.
            if (!lastQuestionsMap.containsKey(it.category)) {
                lastQuestionsMap[it.category] = it
            }
        }

        groupedFaqs = lastQuestionsMap.values.toList()

        // Grouping finishes before setContent, so the first composition already sees groupedFaqs.
        // These are plain fields, not Compose state, so changing them later does not redraw the
        // list.
        setContent {
            renderFaqScreen()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun renderFaqScreen() {
        val scope = rememberCoroutineScope()
        // Starts hidden and skips the half-expanded state, so the sheet moves only between hidden
        // and expanded. It accepts every state change and animates over 400 ms with
        // FastOutSlowInEasing.
        val sheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            animationSpec = tween(durationMillis = 400, easing = FastOutSlowInEasing),
            confirmValueChange = { true },
            skipHalfExpanded = true
        )
        MaterialTheme(colorScheme = if (isDark) DarkColorScheme else LightColorScheme) {
            Scaffold(
                topBar = { AppBarMain(R.string.faqs, sheetState, scope, this@Faqs) { finish() } }
            ) { paddingValues ->
                LazyColumn(Modifier.fillMaxSize().padding(5.dp).padding(paddingValues)) {
                    // Each category's representative item becomes one row, in grouped order.
                    items(groupedFaqs) { renderFaqItem(it) }
                }
            }
        }
    }

    /** A row of a list that holds the FAQs as FaqData (FaqItemContent, FaqsContentRecomposer). */
    @Composable
    fun renderFaqItem(item: FaqData) = renderFaqItem(FaqItem(item.question, item.answer, item.type))

    /**
     * Draws a single row. The public FaqData overload converts question, answer and type into a
     * FaqItem and calls this one, which is chosen by its parameter type.
     */
    @Composable
    private fun renderFaqItem(item: FaqItem) {
        // The whole column, the info icon and the arrow all call openFaqCategory with the same
        // item, so a tap anywhere on the row has the same effect.
        Column(modifier = Modifier.clickable { AppUtils.openFaqCategory(this@Faqs, item) }) {
            // Divider line above each row
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(MaterialTheme.colorScheme.onTertiary)
            )
            Row(
                modifier = Modifier.padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = { AppUtils.openFaqCategory(this@Faqs, item) }) {
                    // The category name serves as the info icon's content description; the arrow
                    // has none.
                    Icon(imageVector = Icons.Default.Info, contentDescription = item.category)
                }
                Text(
                    text = item.category,
                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                    fontSize = 16.sp,
                    fontFamily = AppFontFamily
                )
                // The weighted spacer takes up the leftover width and pushes the arrow to the end
                // of the row.
                Spacer(modifier = Modifier.weight(1f))
                IconButton(onClick = { AppUtils.openFaqCategory(this@Faqs, item) }) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                        tint = Color.LightGray
                    )
                }
            }
        }
    }
}
