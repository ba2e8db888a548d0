/*
 * Draws the ongoing grooming session as a tinted OTP row above a card with rounded top corners.
 * From the session the card reads the first pet, the partner and the booked products. It also
 * lists the shop products passed in separately, and a missing title shows as an empty line. Two
 * taps lead off the screen: the partner's profile, opened by partner id, and the support chat. The
 * composable holds no state, so recomposing with a new session redraws every part.
 */
package com.torvavik.screens.dogGrooming.ui

import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.shop.search.ShopResponseList
import app.util3.AppUtils
import coil.compose.AsyncImage
import com.torvavik.screens.chat.help_and_support.ui.TorvavikSupportActivity
import com.torvavik.screens.dogGrooming.model.response.ScheduledGroomingResponse
import com.torvavik.screens.dogWalking.WalkerProfileActivity
import shop.model.ShopProductsModel
import widgets.SectionTitle

/**
 * The card under the ongoing session's header: the OTP that ends the session, the pet and its
 * groomer, the services booked, the shop's grooming products and a way to ask for help.
 * [shopResponse] holds the shop's sections; the card draws none of them.
 */
@Composable
fun SessionDetails(
    session: ScheduledGroomingResponse,
    products: List<ShopProductsModel>,
    shopResponse: ShopResponseList
) {
    val context = LocalContext.current
    // The OTP row sits on this tinted background; the card below rounds only its top corners over
    // it.
    Column(modifier = Modifier.background(Color(0xFFF9EBFF))) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "OTP", fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.sansFamily)
            // One box a digit, e.g. 4821 shows 4 8 2 1. A session without an OTP shows none.
            Row {
                session.otpForSessionEnd?.toString()?.forEach { digit ->
                    Text(
                        text = digit.toString(),
                        modifier = Modifier
                            .padding(start = 6.dp)
                            .background(AppColors.background, RoundedCornerShape(6.dp))
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.sansFamily
                    )
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                .padding(16.dp)
        ) {
            // Only the first pet is shown. With no pets the picture falls back to an avatar and
            // the name line ends after "&".
            val pet = session.pets.firstOrNull()
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = pet?.profilePicUrl?.ifEmpty { null } ?: AppUtils.randomAvatarRes(),
                    contentDescription = "Pet Image",
                    modifier = Modifier.size(45.dp).clip(CircleShape)
                )
                Text(
                    text = "${session.partner.name} & ${pet?.name ?: ""}",
                    modifier = Modifier.padding(start = 10.dp),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.sansFamily
                )
            }
            Spacer(modifier = Modifier.size(18.dp))
            // The count is the number of booked products; for example, three give "SERVICES
            // INCLUDED (3)".
            SectionTitle("SERVICES INCLUDED (${session.products.size})")
            // One line per service: its product title, or an empty line when the title is null.
            session.products.forEach { service ->
                Text(
                    text = service.product.title ?: "",
                    modifier = Modifier.padding(start = 10.dp, top = 8.dp),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.sansFamily
                )
            }
            Spacer(modifier = Modifier.size(18.dp))
            SectionTitle("GROOMER DETAILS")
            Row(modifier = Modifier.padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(
                    model = session.partner.photoUrl.ifEmpty { AppUtils.randomAvatarRes() },
                    contentDescription = "groomer Image",
                    modifier = Modifier
                        .size(55.dp)
                        .border(BorderStroke(1.dp, AppColors.accent), CircleShape)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    Text(
                        text = session.partner.name.ifEmpty { "Pawhaven groomer" },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.sansFamily
                    )
                    Text(
                        text = "View Profile",
                        modifier = Modifier.clickable {
                            context.startActivity(
                                Intent(context, WalkerProfileActivity::class.java).putExtra("partnerId", session.partner.id)
                            )
                        },
                        color = AppColors.accent,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.sansFamily
                    )
                }
            }
            Spacer(modifier = Modifier.size(18.dp))
            SectionTitle("FROM THE SHOP")
            // These come from the products argument, not from the session's booked services.
            products.forEach { product ->
                Text(
                    text = product.title ?: "",
                    modifier = Modifier.padding(start = 10.dp, top = 8.dp),
                    fontSize = 15.sp,
                    fontFamily = AppFonts.sansFamily
                )
            }
            Spacer(modifier = Modifier.size(18.dp))
            SectionTitle("QUICK ACCESS")
            Text(
                text = "Need Help? Chat with us",
                modifier = Modifier
                    .clickable { context.startActivity(Intent(context, TorvavikSupportActivity::class.java)) }
                    .padding(vertical = 10.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.sansFamily
            )
        }
    }
}
