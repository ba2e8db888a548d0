/*
 * Shows the details of one placed order in Jetpack Compose. onCreate reads the order and its
 * product list from the launching intent, then sets content. OrderHistoryItems feeds that order to
 * OrderDetailsContent, which works out the totals from the line items and draws the screen top to
 * bottom: status chip, header, tracking steps for food orders, refund timeline, item rows, price
 * cards and a track button. TrackingRefund, RefundStepRow and TrackingStep are sub-views driven by
 * plain status strings, so those strings must match exactly. The stored user is parsed lazily from
 * shared preferences JSON.
 */
package com.torvavik.screens.shop

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import shop.model.LineItem
import shop.model.PlacedOrderModel
import app.shop.ui.OrderHistoryDetailsActivity
import app.shop.ui.ProductCard as OrderItemRow
import app.home.ui.AppColorSchemes.LightColorScheme as AppColorScheme
import theme.AppColors
import app.design.fonts.AppFonts
import app.util3.AppUtils
import widgets.StepConnector

class OrderHistoryDetails : OrderHistoryDetailsActivity() {
    /**
     * Replaced in onCreate by the intent extra, or an empty model when there is none; TrackingStep
     * reads its shipment status from here rather than from the order passed down.
     */
    var orderDetails = PlacedOrderModel()
    /**
     * Filled from the "productList" extra in onCreate, falling back to an empty list when the
     * extra is missing.
     */
    private var productList = ArrayList<LineItem>()
    /**
     * The order matters: each index becomes the step passed to TrackingStep (0 received, 1
     * shipped, 2 in transit, 3 delivered), and index 3 is drawn without a trailing connector.
     */
    val statusIcons =
        arrayListOf(
            R.drawable.order_received,
            R.drawable.order_shipped,
            R.drawable.intrnsit,
            R.drawable.delivered_tick,
        )

    /**
     * Lazy, so preferences are read only on first access; yields null when "USER" is missing or
     * blank, or when parsing throws, after the exception is reported.
     */
    private val user: NewUserModel? by lazy {
        val userString = sharedPref.prefs.getString("USER", null)
        if (!userString.isNullOrBlank()) {
            try {
                // The string is parsed to a JSON tree first and then mapped onto NewUserModel;
                // malformed JSON throws here and is caught below.
                val parse = JsonParser.parseString(userString)
                Gson().fromJson(parse, NewUserModel::class.java)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        } else {
            null
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null intent or a missing "orderDetails" extra still leaves an empty model, so the
        // screen renders without crashing.
        val args = intent?.getParcelableExtra<PlacedOrderModel>("orderDetails")
        orderDetails = args ?: PlacedOrderModel()
        productList = intent?.getParcelableArrayListExtra<LineItem>("productList") ?: ArrayList()

        setContent {
            MaterialTheme(colorScheme = AppColorScheme) {
                OrderHistoryItems()
            }
        }

    }

    @Composable
    fun OrderHistoryItems() {
        // The remembered list holds the orders shown; the order from the intent is added to it
        // before the LazyColumn draws it.
        val shipmentList = remember { mutableStateOf(ArrayList<PlacedOrderModel>()) }
        shipmentList.value.add(orderDetails)
        LazyColumn(modifier = Modifier.padding(horizontal = 20.dp)) {
            item {
                Spacer(Modifier.height(20.dp))
            }
            items(shipmentList.value) { order ->
                OrderDetailsContent(order)
            }
        }
    }


    /**
     * Draws the refund amount from data.amount and then a fixed three-step timeline; refundStatus
     * decides how many steps count as completed.
     */
    @Composable
    fun TrackingRefund(data: PlacedOrderModel, refundStatus: String) {
        val refundSteps = listOf("Refund initiated", "Refund pending", "Refund successful")

        Column(modifier = Modifier.fillMaxWidth()) {

            Spacer(Modifier.size(14.dp))
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                val refundAmount = buildAnnotatedString {
                    append("Total refund amount\n")
                    withStyle(SpanStyle(color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.W600)) {
                        append("\u20b9 ${data.amount}")
                    }
                }
                Text(
                    refundAmount,
                    color = AppColors.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = AppFonts.main,
                    textAlign = TextAlign.Left
                )
            }

            Spacer(Modifier.size(16.dp))

            Text(
                "Refund status",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.W700,
                fontFamily = AppFonts.main
            )

            Spacer(Modifier.size(14.dp))

            // Example: "PENDING" completes the first two steps and leaves "Refund successful" gray
            // and dashed; any value other than "SUCCESS" or "PENDING" completes only the first
            // step. The caller never passes null, empty or "FAILED".
            val activeSteps = when (refundStatus) {
                "SUCCESS" -> setOf("Refund initiated", "Refund pending", "Refund successful")
                "PENDING" -> setOf("Refund initiated", "Refund pending")
                else -> setOf("Refund initiated")
            }

            refundSteps.forEach { step ->
                val completed = step in activeSteps
                // Starts as an empty string, so completed steps pass "" and RefundStepRow still
                // draws an empty Text; incomplete steps set null, which hides the subtitle row.
                var subtitle: String? = ""
                val color: Color
                val dashed: Boolean
                val description: String
                // The three named branches share the same color and dash rule and differ only in
                // their description; the else branch exists so every val is assigned, since step
                // always comes from refundSteps.
                when (step) {
                    "Refund initiated" -> {
                        if (!completed) subtitle = null
                        color = if (completed) AppColors.stepCompleted else Color.Gray
                        dashed = !completed
                        description = "We have processed your request"
                    }
                    "Refund pending" -> {
                        if (!completed) subtitle = null
                        color = if (completed) AppColors.stepCompleted else Color.Gray
                        dashed = !completed
                        description = "Bank will process the refund"
                    }
                    "Refund successful" -> {
                        if (!completed) subtitle = null
                        color = if (completed) AppColors.stepCompleted else Color.Gray
                        dashed = !completed
                        description = "Amount credited in your account"
                    }
                    else -> {
                        color = Color.Gray
                        dashed = false
                        description = ""
                        subtitle = null
                    }
                }
                RefundStepRow(
                    title = step,
                    description = description,
                    subtitle = subtitle,
                    done = completed,
                    color = color,
                    dashed = dashed
                )

            }
            Spacer(Modifier.size(14.dp))

            Divider()
        }

    }

    /**
     * Lays out one timeline row with the icon column on the left and the texts on the right; done
     * picks the title color, while color and dashed style both the icon and the connector.
     */
    @Composable
    fun RefundStepRow(
        title: String,
        description: String,
        subtitle: String? = null,
        done: Boolean,
        color: Color,
        dashed: Boolean
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Step icon with the connector line down to the next step
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(
                    Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = color
                )
                // The connector is drawn below every title except "Refund successful", so the
                // timeline ends at the last step; a renamed last step would get a dangling line.
                if (title != "Refund successful") {
                    StepConnector(Modifier.height(60.dp).padding(top = 4.dp), dashed, color)
                }
            }
            Spacer(Modifier.width(8.dp))
            Column {
                Text(
                    title,
                    color = if (done) MaterialTheme.colorScheme.onSurface else AppColors.textSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W500,
                    fontFamily = AppFonts.main,
                    lineHeight = 18.sp,
                    maxLines = 2
                )

                Text(
                    description,
                    color = AppColors.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W400
                )
                // Only null hides this line; an empty string still adds an empty Text.
                if (subtitle != null) {
                    Text(
                        subtitle,
                        color = AppColors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = AppFonts.main
                    )
                }
            }
        }
    }

    /**
     * Totals are recomputed from data.lineItems on every composition instead of being read from
     * the order; hasFood decides whether the tracking row appears.
     */
    @Composable
    private fun OrderDetailsContent(data: PlacedOrderModel) {
        val coroutineScope = rememberCoroutineScope()
        var discount = 0.0
        var subtotal = 0.0
        val hasFood = remember { mutableStateOf(false) }

        for (item in data.lineItems ?: emptyList()) {
            // A missing quantity or price counts as 0; for example, quantity 2 at price 150 adds
            // 300.0 to the subtotal.
            subtotal += (item.quantity ?: 0) * (item.price?.toDouble() ?: 0.0)
        }

        // A discount is either a fixed amount or a percentage of the subtotal
        if (data.appliedDiscount?.value != 0.0) {
            // Example: type "fixed_amount" with value 50 gives a discount of 50.0; any other type
            // with value 10 on a subtotal of 300.0 gives 30.0. A null appliedDiscount passes the
            // check above (null != 0.0) but yields 0.0 through the percentage branch.
            discount = if (data.appliedDiscount?.type == "fixed_amount") {
                data.appliedDiscount?.value ?: 0.0
            } else {
                subtotal * (data.appliedDiscount?.value ?: 0.0) / 100.0
            }
        }

        Column(modifier = Modifier.padding(top = 20.dp)) {
            val status = data.status
            val tracking = data.shipment
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .background(
                        if (status != "CANCELLED") AppColors.chipBackground else Color(0x4DFF0200),
                        RoundedCornerShape(10.dp)
                    )
            ) {
                // A non-cancelled order shows the shipment status capitalized, or "In Progress"
                // when there is no shipment or status; a cancelled order shows its raw status
                // text.
                val statusText = if (status != "CANCELLED") {
                    tracking?.status?.capitalize() ?: "In Progress"
                } else {
                    status.orEmpty()
                }
                Text(
                    statusText,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 8.dp, vertical = 2.dp),
                    color = if (status != "CANCELLED") AppColors.chipText else Color(0xFFFF0000),
                    fontSize = 12.sp,
                    fontFamily = AppFonts.main
                )
            }
            Text(
                "Order #" + data.shopifyOrderId,
                modifier = Modifier.padding(top = 10.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.main
            )
            // A missing createdAt is passed as 0L to formatDateLong.
            Text(
                AppUtils.formatDateLong(data.createdAt ?: 0L),
                modifier = Modifier.padding(top = 5.dp),
                color = AppColors.textSecondary,
                fontSize = 15.sp,
                fontFamily = AppFonts.main
            )

            val items = data.lineItems
            // The loop sets hasFood when any line item has productType "FOOD"; only then are the
            // tracking steps shown.
            if (!items.isNullOrEmpty()) {
                for (item in items) {
                    if (item.productType == "FOOD") {
                        hasFood.value = true
                    }
                }
            }

            if (hasFood.value) {
                Text(
                    "Tracking Details",
                    modifier = Modifier.padding(top = 10.dp),
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.main
                )
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The list index becomes TrackingStep's step number, which picks both the
                    // label and which status string lights the icon.
                    itemsIndexed(statusIcons) { index, icon ->
                        TrackingStep(icon, index, orderDetails.shipment?.status)
                    }
                }
            }

            val refundStatus = data.refundStatus
            // Refund details appear only for a non-empty status other than "FAILED", so
            // TrackingRefund never sees those values.
            if (!refundStatus.isNullOrEmpty() && refundStatus != "FAILED") {
                TrackingRefund(data, refundStatus)
            }

            Column(modifier = Modifier.padding(top = 10.dp)) {
                for (item in items ?: emptyList()) {
                    // Each line item is drawn by OrderItemRow, which is given this activity,
                    // analytics and the activity title as text.
                    OrderItemRow(this@OrderHistoryDetails, analytics, title.toString(), item)
                }
            }

            Text(
                "Details",
                modifier = Modifier.padding(top = 20.dp, bottom = 6.dp),
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.main
            )
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, Color.LightGray)
            ) {
                Column(modifier = Modifier.padding(15.dp)) {
                    // Amounts use Double's default toString, so 300 shows as "300.0"; the discount
                    // line appears only when the discount is positive.
                    Text("Item total: \u20b9 $subtotal", fontFamily = AppFonts.main)
                    if (discount > 0) {
                        Text("Discount: - \u20b9 $discount", fontFamily = AppFonts.main)
                    }
                    // Example: a subtotal of 300.0 with a discount of 30.0 shows a total of 270.0;
                    // the next card shows data.amount as stored, not derived.
                    Text("Total: \u20b9 ${subtotal - discount}", fontFamily = AppFonts.main)
                }
            }
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, Color.LightGray)
            ) {
                Column(modifier = Modifier.padding(15.dp)) {
                    Text("Amount: \u20b9 ${data.amount}", fontFamily = AppFonts.main)
                }
            }

            Row(modifier = Modifier.padding(top = 15.dp, bottom = 20.dp)) {
                // The button appears only when the shipment has a non-empty tracking URL; a click
                // hands that URL to any app that handles ACTION_VIEW.
                if (!tracking?.trackingUrl.isNullOrEmpty()) {
                    Text(
                        "Track order",
                        modifier = Modifier
                            .background(AppColors.accentLight, RoundedCornerShape(8.dp))
                            .padding(horizontal = 15.dp, vertical = 10.dp)
                            .clickable {
                                startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(data.shipment?.trackingUrl.orEmpty()))
                                )
                            },
                        color = AppColors.accent,
                        fontSize = 15.sp,
                        fontFamily = AppFonts.main
                    )
                }
            }
        }
    }

    /**
     * Step 0 is always accent-colored. Steps 1 to 3 are accent only when status equals their exact
     * string, so earlier steps turn gray once the shipment moves on. For example, "in_transit"
     * colors steps 0 and 2 and leaves 1 and 3 gray.
     */
    @Composable
    private fun TrackingStep(icon: Int, step: Int, status: String?) {
        // Highlights the step only when the shipment is currently in that state
        var color = AppColors.accent
        val label = when (step) {
            0 -> "Order Received"
            1 -> {
                color = if (status != "ready_for_pickup") Color.Gray else AppColors.accent
                "Order shipped"
            }
            2 -> {
                color = if (status != "in_transit") Color.Gray else AppColors.accent
                "In Transit"
            }
            3 -> {
                color = if (status != "delivered") Color.Gray else AppColors.accent
                "Delivered"
            }
            else -> "Order Received"
        }

        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .height(49.dp)
                        .width(47.dp)
                        .border(BorderStroke(1.dp, color), CircleShape)
                ) {
                    // The click handler is empty; the IconButton is used here only to hold the
                    // icon.
                    IconButton(onClick = {}) {
                        Icon(
                            painter = painterResource(id = icon),
                            contentDescription = null,
                            tint = color
                        )
                    }
                }
                // The horizontal line joins this step to the next one and takes this step's color;
                // step 3 is the last, so it has no line.
                if (step != 3) {
                    Spacer(
                        Modifier
                            .height(1.dp)
                            .width(40.dp)
                            .background(color)
                    )
                }
            }
            // The fixed 50dp width wraps longer labels such as "Order Received" onto two centered
            // lines under the circle.
            Text(
                label,
                modifier = Modifier
                    .width(50.dp)
                    .padding(top = 5.dp),
                color = Color.Black,
                fontSize = 12.sp,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Center
            )
        }
    }


}
