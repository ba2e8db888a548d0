/*
 * Shows one FAQ as a padded column, with the question as a bold heading and the answer below as
 * clickable text. Every http or https URL in the answer is drawn blue and underlined. The answer
 * is scanned with a regex and rebuilt piece by piece into an annotated string, where each URL
 * carries a "URL" annotation whose value is the URL itself. OpenUrlAction gets this same annotated
 * string, so a tap offset leads back to the annotation set here.
 */
package app.home.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.appFontFamily
import com.torvavik.screens.home.SingleFaq

class LinkifiedTextContent(
    private val faqItem: FaqData,
    private val context: Context,
    private val faq: SingleFaq,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.padding(17.dp)
        ) {
            // A null answer becomes empty text, which leaves the question with an empty clickable
            // line below it.
            val source = faqItem.answer ?: ""
            val regex = Regex("(https?://[\\w&=%?./-]+)")
            val annotatedString = buildAnnotatedString {
                // lastIndex marks where the text not yet appended begins.
                var lastIndex = 0
                for (match in regex.findAll(source)) {
                    append(source.substring(lastIndex, match.range.first))
                    // The annotation is pushed before the styled URL and popped after it, so it
                    // covers exactly the URL's characters.
                    pushStringAnnotation(
                        tag = "URL",
                        annotation = match.value
                    )
                    withStyle(
                        SpanStyle(
                            color = Color.Blue,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(match.value)
                    }
                    pop()
                    // range.last is inclusive, hence the +1.
                    lastIndex = match.range.last + 1
                }
                // Appends whatever follows the last match, or the whole answer when nothing
                // matched.
                append(source.substring(lastIndex))
            }
            Text(
                text = faqItem.question,
                modifier = Modifier.padding(bottom = 10.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 21.sp,
                fontWeight = FontWeight.W700,
                fontFamily = appFontFamily
            )
            // The click handler gets the same annotated string that is displayed, so the character
            // offsets it receives match the annotation ranges.
            ClickableText(
                text = annotatedString,
                modifier = Modifier.padding(bottom = 10.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onTertiary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily,
                    lineHeight = 21.sp
                ),
                onClick = OpenUrlAction(
                    text = annotatedString,
                    context = context,
                    faq = faq
                )
            )
        }
    }
}
