/*
 * Small Compose building blocks for the shop, cart and feed screens: a waitlist alert, a coin
 * counter, image and chart helpers, a pincode delivery checker, savings and coin-earning banners,
 * and post and support dialogs. Most hold only local remembered state. The delivery checker is the
 * exception: it sends the typed pincode to ShopViewModel and copies the view model's
 * deliveryStatus LiveData back into the UI. Timed pieces run LaunchedEffect coroutines that end by
 * calling the caller's dismiss lambda, so the caller removes them from the tree. CoinsEarningInfo
 * reads its rate from SharedPrefs and opens a Fragment bottom sheet, linking Compose to the
 * FragmentManager.
 */
package app.cart

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.feed.PostModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.db.NewTrialsNPlans
import com.torvavik.screens.shop.ShopViewModel
import com.torvavik.screens.shop.model.CoinsPercentage
import kotlinx.coroutines.delay
import kotlin.math.roundToInt
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import app.util3.SharedPrefs
import app.addons.CoinsEarnBottomSheet
import app.compose.button.LabeledButton as PrimaryButton
import theme.AppFontFamily as appFontFamily
import theme.primaryColor
import theme.secondaryTextColor

/**
 * Shows a full-screen dimmed overlay that moves through two cards: first the unserviceable-area
 * notice, then a confirmation that closes itself once Join Waitlist is tapped. onDismiss runs
 * about two seconds after the confirmation first appears.
 */
@Composable
fun AlertDialogBox(
    modifier: Modifier = Modifier,
    analytics: AnalyticsTracker,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // area and waitlist together pick the card: true/false shows the notice and false/true shows
    // the confirmation. Only the button changes them, and it sets both at once, so this code never
    // reaches the both-true or both-false cases.
    var area by remember { mutableStateOf(true) }
    var waitlist by remember { mutableStateOf(false) }

    // The half-transparent black Box fills all the space it is given and centers whichever card is
    // active.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        if (area) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(330.dp)
                    .background(MaterialTheme.colorScheme.error, RoundedCornerShape(18.dp))
                    .padding(24.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_unserviceable_area),
                    contentDescription = ""
                )
                Text(
                    text = "Uh-ho! We are sorry",
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = appFontFamily
                )
                Text(
                    text = "We’re not in your area yet, but we’re expanding fast. Join our waitlist and be the first to know when we launch in your city.",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
                // onClick is called before the state flips, while the notice is still the composed
                // branch; the caller gets its callback before the confirmation appears.
                PrimaryButton(
                    text = "Join Waitlist",
                    onClick = {
                        onClick()
                        area = false
                        waitlist = true
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(52.dp),
                    backgroundColor = primaryColor,
                    cornerRadius = 12,
                    fontSize = 16,
                    fontWeight = FontWeight.W700
                )
            }
        } else if (waitlist) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxWidth()
                    .height(255.dp)
                    .background(MaterialTheme.colorScheme.error, RoundedCornerShape(18.dp))
                    .padding(24.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.plan_confirmation_tick_icon),
                    contentDescription = "",
                    modifier = Modifier.size(93.dp)
                )
                Text(
                    text = "You are in!",
                    color = primaryColor,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W900,
                    fontFamily = appFontFamily
                )
                Text(
                    text = "We’re not in your area yet, but we’re expanding fast. Join our waitlist and be the first to know when we launch in your city.",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center
                )
            }

            // Keyed on Unit and placed inside the waitlist branch, the effect starts once, when
            // the confirmation enters composition. It is cancelled if that branch leaves
            // composition first; otherwise it calls onDismiss after 2000 ms.
            LaunchedEffect(Unit) {
                delay(2000)
                onDismiss()
            }
        }
    }
}

/**
 * A pill that fades in showing amount, shows "+delta" beside it for a moment, then switches to
 * amount + delta and fades out before calling dismiss. Example with amount 120 and delta 30: 120
 * appears, +30 slides in and out, the number becomes 150, and the pill disappears.
 */
@Composable
fun AnimatedCoinCounter(
    modifier: Modifier = Modifier,
    dismiss: () -> Unit,
    delta: Int,
    amount: Int
) {
    var show = remember { mutableStateOf(false) }
    var image = remember { mutableStateOf(false) }
    // finalNumber is seeded from amount only on first composition. The effect below is keyed on
    // Unit, so later changes to amount or delta neither reset the number nor restart the sequence.
    var finalNumber = remember { mutableIntStateOf(amount) }
    // Timeline from the start of the effect: at 0 ms the pill begins a 1000 ms fade-in, at 500 ms
    // the +delta label starts sliding in, at 2000 ms it begins a 500 ms exit, at 2500 ms the count
    // grows by delta, at 3500 ms the pill begins its 800 ms fade-out, and at 4300 ms dismiss is
    // called.
    LaunchedEffect(Unit) {
        show.value = true
        delay(500)
        image.value = true
        delay(1500)
        image.value = false
        delay(500)

        // increase coins after animation disappears
        finalNumber.intValue += delta

        // The 1000 ms pause keeps the updated total on screen before the fade-out begins.
        delay(1000)
        show.value = false

        // The wait matches the 800 ms exit tween, so dismiss is called only after the fade has
        // finished.
        delay(800)
        dismiss()
    }
    // This outer visibility drives both fades. Hiding the pill does not remove it from
    // composition; that happens only when the caller reacts to dismiss.
    AnimatedVisibility(
        visible = show.value,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(1000)),
        exit = fadeOut(animationSpec = tween(800))
    ) {
        Box(
            modifier = Modifier
                .shadow(4.dp, CircleShape)
                .clip(CircleShape)
                .background(Color(0xFF708D3E))
                .padding(horizontal = 12.dp, vertical = 4.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.ic_torvavik_coin),
                    contentDescription = "Coin",
                    modifier = Modifier.size(30.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = finalNumber.intValue.toString(),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = appFontFamily
                )
                // The enter offset fullHeight starts the label one height below its place, and the
                // exit offset -fullHeight moves it one height up, so the label moves upward on
                // both entry and exit.
                AnimatedVisibility(
                    visible = image.value,
                    enter = fadeIn(animationSpec = tween(1000)) +
                        slideInVertically(animationSpec = tween(1000)) { fullHeight -> fullHeight },
                    exit = fadeOut(animationSpec = tween(500)) +
                        slideOutVertically(animationSpec = tween(500)) { fullHeight -> -fullHeight }
                ) {
                    Text(text = "+$delta", fontFamily = appFontFamily)
                }
            }
        }
    }
}

/**
 * A thin wrapper over Coil's AsyncImage. It loads model with a shared placeholder and error
 * drawable and a 100 ms crossfade, and passes every other parameter through unchanged.
 */
@Composable
fun NetworkImage(
    model: String,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
    onState: ((AsyncImagePainter.State) -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = FilterQuality.Low
) {
    // Loader that can also decode animated GIFs
    val imageLoader = ImageLoader.Builder(LocalContext.current)
        .components {
            // On API 28 and above, the platform ImageDecoder handles animated images; older
            // devices use Coil's GifDecoder instead, so GIFs animate on both.
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    // The same default_image drawable is the placeholder while loading and the fallback when the
    // request fails, so a failed load looks the same as one still in progress.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(model)
        .placeholder(R.drawable.default_image)
        .error(R.drawable.default_image)
        .crossfade(100)
        .build()
    // Passing the custom imageLoader here is what applies the decoders chosen above; without this
    // argument, AsyncImage uses Coil's default loader instead.
    AsyncImage(
        model = request,
        contentDescription = contentDescription,
        imageLoader = imageLoader,
        modifier = modifier,
        transform = transform,
        onState = onState,
        alignment = alignment,
        contentScale = contentScale,
        alpha = alpha,
        colorFilter = colorFilter,
        filterQuality = filterQuality
    )
}

/**
 * A delivery-pincode row. It is prefilled from the user's saved address and accepts only digits as
 * typed. Tapping Check sends the pin to ShopViewModel.getPincodeDetails, and the view model's
 * deliveryStatus text appears underneath.
 */
@Composable
fun CheckDeliveryFromPincode(
    user: NewUserModel,
    shopViewModel: ShopViewModel,
    analytics: AnalyticsTracker
) {
    // pincode is the field's text. pinCodeState holds the latest deliveryStatus value; it stays
    // empty, and so hides the result line, until the view model posts something.
    var pincode by remember { mutableStateOf("") }
    var pinCodeState by remember { mutableStateOf("") }
    // Runs once on first composition. A saved pin other than "0" is loaded into the field and
    // checked at once, and is logged under the same event name as a manual Check tap.
    LaunchedEffect(Unit) {
        // A null address also passes this test, since null differs from "0". In that case pincode
        // becomes an empty string, and that empty value is what gets logged and looked up.
        if (user.address?.pinCode != "0") {
            pincode = user.address?.pinCode ?: ""
            analytics.logEvent("CheckDelivery_Clicked", pincode = pincode)
            shopViewModel.getPincodeDetails(pincode)
        }

    }

    // observeForever is not tied to a lifecycle, so the removal in onDispose is what stops updates
    // once this composable leaves. Keying on the LiveData makes the observer re-register if a
    // different instance is returned.
    DisposableEffect(shopViewModel.deliveryStatus) {
        val observer = Observer<String> { status -> pinCodeState = status }
        shopViewModel.deliveryStatus.observeForever(observer)
        onDispose {
            shopViewModel.deliveryStatus.removeObserver(observer)
        }
    }

    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "Deliver to:",
                modifier = Modifier.padding(start = 16.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
            Row(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 12.dp)
                    .background(MaterialTheme.colorScheme.outline, RoundedCornerShape(8.dp))
                    .border(
                        BorderStroke(0.5.dp, MaterialTheme.colorScheme.inverseSurface),
                        RoundedCornerShape(8.dp)
                    ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = R.drawable.locationsvg,
                    contentDescription = "location pin",
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .size(13.dp)
                )
                // The filter accepts an edit only when every character is a digit. An empty string
                // passes, so the field can be cleared, but any edit containing a space or letter
                // is dropped whole. Char.isDigit accepts Unicode digits beyond ASCII, and no
                // length limit is applied.
                BasicTextField(
                    value = pincode,
                    onValueChange = { pinValue ->
                        // Only digits are accepted
                        if (pinValue.all { it.isDigit() }) {
                            pincode = pinValue
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .padding(8.dp),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // The hint shares a Box with innerTextField and is drawn only while
                            // the field is empty, so it never overlaps typed text.
                            if (pincode.isEmpty()) {
                                Text(
                                    text = "Enter Delivery Pin",
                                    color = Color.Gray,
                                    fontSize = 16.sp
                                )
                            }
                            innerTextField()
                        }
                    }
                )
            }
            Text(
                text = "Check",
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .clickable {
                        // Every tap is logged, even with an empty field, but the lookup is sent
                        // only when some digits have been entered.
                        analytics.logEvent("CheckDelivery_Clicked", pincode = pincode)
                        if (pincode.isNotEmpty()) {
                            shopViewModel.getPincodeDetails(pincode)
                        }
                    },
                color = primaryColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily
            )
        }
        // Shows whatever string deliveryStatus last emitted; an empty status hides the line.
        if (pinCodeState.isNotEmpty())
            Text(
                text = pinCodeState,
                modifier = Modifier.padding(start = 16.dp, top = 6.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily
            )
    }
}

/**
 * A celebration card: a looping coin animation above the saved amount in rupees and a tagline,
 * followed by a full-width looping confetti animation.
 */
@Composable
fun SavingsCelebration(
    amount: Int
) {
    // rememberLottieComposition loads each raw resource asynchronously. The delegated value is
    // null until loading finishes, and LottieAnimation draws nothing while it is null.
    val confetti by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti))
    val coinPopup by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.coin_popup))

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(24.dp)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LottieAnimation(
            composition = coinPopup,
            modifier = Modifier
                .padding(top = 40.dp)
                .size(100.dp),
            iterations = LottieConstants.IterateForever,
            contentScale = ContentScale.None
        )

        // amount is inserted as a plain integer with no grouping, so 1250 shows as "You just Saved
        // ₹1250".
        Text(
            text = "You just Saved ₹${amount}",
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .padding(top = 24.dp),
            color = Color(0xFF616161),
            fontSize = 17.sp,
            fontWeight = FontWeight.ExtraLight,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )

        Text(
            text = "Reap the rewards of better dog parenting",
            modifier = Modifier
                .padding(horizontal = 30.dp)
                .padding(top = 8.dp, bottom = 40.dp),
            color = primaryColor,
            fontSize = 20.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = appFontFamily,
            textAlign = TextAlign.Center
        )
    }

    // This animation is emitted after the Column as a sibling, not inside it, so where the
    // confetti appears depends on the caller's layout: below the card in a Column, over it in a
    // Box. aspectRatio(1f) makes it a full-width square, and ContentScale.None draws the animation
    // at its own size inside that square.
    LottieAnimation(
        composition = confetti,
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f),
        iterations = LottieConstants.IterateForever,
        contentScale = ContentScale.None
    )
}

/**
 * A banner telling the buyer how many coins a purchase of amount earns. Tapping it opens
 * CoinsEarnBottomSheet with the same amount.
 */
@Composable
fun CoinsEarningInfo(
    amount: Int,
    supportFragmentManager: FragmentManager,
    sharedPref: SharedPrefs
) {

    // The rate comes from a JSON string stored in SharedPrefs under "coinsPercentage". A missing,
    // blank or unparseable value leaves coinsPercentage null, and a default-constructed
    // CoinsPercentage is used instead. Parse errors are printed and passed to
    // AppUtils.logException rather than thrown.
    var coinsPercentage: CoinsPercentage? = null
    // The preference is read on every recomposition, so a newly stored rate shows the next time
    // this banner recomposes.
    val coins = sharedPref.preferences.getString("coinsPercentage", null)
    if (!coins.isNullOrBlank()) {
        try {
            coinsPercentage = Gson().fromJson(JsonParser.parseString(coins), CoinsPercentage::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.logException(e)
        }
    }
    val percentage = coinsPercentage ?: CoinsPercentage()

    // shopEarnPercentage is treated as a percent and scaled by 0.01 before multiplying. Example: 5
    // percent of 499 is 24.95, which roundToInt makes 25. roundToInt rounds halves up, so 2.5
    // becomes 3.
    val coinsEarnAmount: Int =
        (percentage.shopEarnPercentage * 0.01 * amount).roundToInt()

    Row(
        modifier = Modifier
            .clickable {
                // Each tap builds a new sheet instance, and the amount reaches it through the
                // fragment arguments under "totalAmount". commit() schedules the add instead of
                // running it immediately.
                val earnCoinsBottomSheet = CoinsEarnBottomSheet()
                earnCoinsBottomSheet.arguments = Bundle().apply {
                    putInt("totalAmount", amount)
                }
                supportFragmentManager.beginTransaction()
                    .add(earnCoinsBottomSheet, "coins earning desc bottomsheet")
                    .commit()
            }
            .padding(top = 12.dp)
            .background(
                Brush.horizontalGradient(
                    listOf(Color(0xFFD69B36), Color(0xFFF5B858), Color(0xFFFBD376))
                )
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = buildAnnotatedString {
                // The three spans share size and font but differ in color and weight, so only the
                // coin count stands out.
                withStyle(SpanStyle(color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.ExtraLight)) {
                    append("You'll earn ")
                }
                withStyle(SpanStyle(color = Color(0xFF8D4011), fontSize = 17.sp, fontWeight = FontWeight.Medium)) {
                    append("$coinsEarnAmount pawly coins ")
                }
                withStyle(SpanStyle(color = Color.White, fontSize = 17.sp, fontWeight = FontWeight.ExtraLight)) {
                    append("on this purchase")
                }
            },
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            fontFamily = appFontFamily
        )
        AsyncImage(
            model = R.drawable.ic_torvavik_coin,
            contentDescription = "",
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .size(40.dp)
        )
    }
}

/**
 * A ring chart with optional text in the middle. Its segments grow from zero to full size over one
 * second after first composition. Each value gets a sweep of value / total * 360 degrees, segments
 * are drawn end to end from 150 degrees, and colors are matched to values by index.
 */
@Composable
fun DoughnutChartWithText(
    data: List<Float>,
    colors: List<Color>,
    modifier: Modifier = Modifier,
    total: Float = data.sum(),
    strokeWidth: Float = 15f,
    centerText: String = ""
) {
    // progress runs from 0 to 1 once. Every segment's sweep is scaled by it, so all segments grow
    // together while each later segment's start point moves along with them.
    val progress = remember { Animatable(0f) }

    LaunchedEffect(Unit) {
        progress.animateTo(1f, animationSpec = tween(durationMillis = 1000, easing = FastOutSlowInEasing))
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The ring uses the shorter side of the canvas and is centered along the longer side,
            // so a non-square modifier still gives a circle.
            val diameter = size.minDimension
            // strokeWidth is multiplied by density, so it behaves like a dp value: 15 at density
            // 2.75 gives 41.25 px.
            val strokeWidthPx = density * strokeWidth
            // Compose measures arc angles clockwise from the 3 o'clock position, so 150 degrees
            // puts the first segment's start at the lower left.
            var startAngle = 150f
            // colors is indexed by each value's position in data, so it needs at least data.size
            // entries. Example: data [1, 3] with the default total 4 gives sweeps of 90 and 270;
            // halfway through the animation these are 45 and 135, with the second starting at 195.
            // A larger total, such as 8 for data [1, 1], leaves 270 degrees of the ring empty.
            data.forEachIndexed { index, value ->
                val sweepAngle = value / total * 360f
                val animatedSweep = progress.value * sweepAngle
                drawArc(
                    color = colors[index],
                    startAngle = startAngle,
                    sweepAngle = animatedSweep,
                    useCenter = false,
                    topLeft = Offset((size.width - diameter) / 2, (size.height - diameter) / 2),
                    size = Size(diameter, diameter),
                    style = Stroke(width = strokeWidthPx)
                )
                // Advancing by the animated sweep rather than the final one keeps segments
                // touching while they grow, with no gaps between them.
                startAngle += animatedSweep
            }
        }

        // Text in center
        if (centerText.isNotEmpty()) {
            Text(
                text = centerText,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = appFontFamily,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * A two-button confirmation for deleting a post. A back press, an outside tap and Cancel all call
 * onDismiss; Delete calls only onDelete, so closing the dialog after a delete is up to the
 * caller's state.
 */
@Composable
fun DeleteConfirmationDialog(
    onDismiss: () -> Unit,
    onDelete: () -> Unit
) {
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(MaterialTheme.colorScheme.onSurfaceVariant)
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "This action can't be undone",
                        color = MaterialTheme.colorScheme.onSecondaryContainer,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = "Are you sure you want to delete post?",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = appFontFamily,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // The LightGray row background sits behind both buttons, and each button
                    // paints its own background over it. Each button has weight 1f, so they split
                    // the width evenly.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(Color.LightGray)
                    ) {
                        Text(
                            text = "Cancel",
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.onSurfaceVariant, RectangleShape)
                                .weight(1f)
                                .clickable { onDismiss() }
                                .padding(vertical = 12.dp),
                            color = secondaryTextColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = appFontFamily,
                            letterSpacing = (-0.43).sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp
                        )
                        Spacer(modifier = Modifier.height(1.dp))
                        Text(
                            text = "Delete",
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.onSurfaceVariant, RectangleShape)
                                .weight(1f)
                                .clickable { onDelete() }
                                .padding(vertical = 12.dp),
                            color = Color.Red,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = appFontFamily,
                            letterSpacing = (-0.43).sp,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * A full-width dialog for acting on a feed post, with rows supplied by ReportLazyContent; a
 * dialogType of "Report" opens it in report mode.
 */
@Composable
fun PostActionDialog(
    dialogType: String,
    analytics: AnalyticsTracker,
    context: Context,
    feedData: PostModel,
    onDismiss: () -> Unit
) {

    // The comparison is exact and case-sensitive, and because it is remembered it is fixed at
    // first composition. The MutableState object itself is passed down, so the content reads it as
    // state and can also write to it.
    val isReport = remember { mutableStateOf(dialogType == "Report") }

    // usePlatformDefaultWidth = false removes the platform's width limit, so fillMaxWidth reaches
    // the screen edges minus the 16 dp outer padding.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // The padding before clip acts as an outer margin, and the padding after background is
        // inner spacing on the rounded card.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(MaterialTheme.colorScheme.onSurfaceVariant)
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // ReportLazyContent returns a function of the list scope; calling it with this puts
            // its items into this LazyColumn.
            ReportLazyContent(onDismiss, 0, isReport, feedData, analytics, context)(this)
        }
    }
}

/**
 * Uses the same dialog shell as PostActionDialog, filled by PlanDetailsLazyContent. plans may be
 * null and is passed through as is, together with the contact-support and dismiss callbacks.
 */
@Composable
fun ContactSupportDialog(
    plans: NewTrialsNPlans?,
    context: Context,
    onContactSupportClick: () -> Unit,
    onDismiss: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(RoundedCornerShape(18.dp))
                .background(MaterialTheme.colorScheme.onSurfaceVariant)
                .padding(16.dp)
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // As with the post dialog, the returned function is applied to this list scope so the
            // plan rows become this column's items.
            PlanDetailsLazyContent(0, context, plans, onDismiss, onContactSupportClick)(this)
        }
    }
}

@Composable
fun DashedDivider(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    color: Color = Color.Gray
) {
    Canvas(modifier = modifier.width(1.dp)) {
        val pathDash: PathEffect? =
            if (enabled) {
                // Dash and gap are each 10 raw pixels, not dp, so they look shorter on denser
                // screens; a phase of 0 starts the line with a dash at the top.
                PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
            } else null
        // The line runs at x = 0 from the top to size.height, with a 1 dp stroke converted to
        // pixels; pathEffect null gives a solid line.
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(0f, size.height),
            strokeWidth = 1.dp.toPx(),
            pathEffect = pathDash
        )
    }
}
