/*
 * Shows a Compose list of FAQ entries under a title taken from the intent's "faqType" extra.
 * onCreate reads the theme flag and the stored FAQ text from shared preferences before calling
 * setContent, so FaqScreen sees isDark, faqs and faqType already set. FaqItem draws each entry as
 * a card, and a long press copies its answer to the clipboard.
 */
package com.torvavik.screens.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Card
import androidx.compose.foundation.shape.RoundedCornerShape
import com.app.sploot.R
import app.home.ui.AppColorSchemes
import app.home.ui.FaqData
import app.home.ui.SingleFaqBase
import app.util3.AppUtils

class SingleFaq : SingleFaqBase() {
    /**
     * These are plain fields, not Compose state, so changing them after setContent does not redraw
     * the screen.
     */
    var isDark = false
    /**
     * Stays empty when "PDFAQ" is missing or empty, and the list then draws no rows.
     */
    var faqs: List<FaqData> = emptyList()
    var faqType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isDark = sharedPref.getBoolean("ISDARK")
        AppUtils.setStatusBarStyle(isDark, this, this)

        val data = sharedPref.getString("PDFAQ")
        // parseQuestions is only called with non-empty text.
        if (!data.isNullOrEmpty()) {
            faqs = AppUtils.parseQuestions(data)
        }

        // A null intent or a missing extra leaves the title blank.
        faqType = intent?.getStringExtra("faqType") ?: ""

        setContent {
            FaqScreen()
        }
    }

    @Composable
    fun FaqScreen() {

        // Picks the colour scheme from the stored flag, so the whole screen follows the dark
        // setting read in onCreate.
        val colors = if (isDark) AppColorSchemes.DarkColorScheme else AppColorSchemes.LightColorScheme

        MaterialTheme(colorScheme = colors) {
            Scaffold(
                topBar = {
                    Row(
                        modifier = Modifier.padding(top = 15.dp, start = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Back closes this activity and returns to whatever started it.
                        IconButton(onClick = { finish() }) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_back_arrow),
                                contentDescription = "Back"
                            )
                        }
                        Text(
                            text = faqType,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }
                }
            ) { padding ->
                LazyColumn(
                    Modifier
                        .fillMaxSize()
                        .padding(padding)
                        .padding(horizontal = 20.dp)
                ) {
                    // One FaqItem per parsed entry, in the order parseQuestions returned them.
                    items(faqs) { faq ->
                        FaqItem(faq)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun FaqItem(faq: FaqData) {
        val context = LocalContext.current

        // combinedClickable takes an onClick, so a no-op is passed; only the long press does
        // anything.
        Column(
            modifier = Modifier.combinedClickable(
                onLongClick = {
                    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("FAQ", faq.answer))
                },
                onClick = {}
            )
        ) {
            // A Material 2 Card inside a Material 3 theme. Its background is taken from the
            // Material 3 scheme's inverseSurface, so it flips with isDark.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                shape = RoundedCornerShape(12),
                backgroundColor = MaterialTheme.colorScheme.inverseSurface,
                border = null,
                elevation = 4.dp
            ) {
                Column {
                    Text(
                        text = faq.question,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )

                    // Puts a 10dp gap between the question and its answer.
                    Spacer(modifier = Modifier.height(10.dp))

                    Text(
                        text = faq.answer,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light
                    )
                }
            }
        }
    }
}
