/*
 * Shows the device's contacts with a search field and a back button. The permission flag starts
 * false, is set by a one-time READ_CONTACTS check, and is also updated by the launcher's result
 * handler. Whenever the flag turns true, an effect reads contacts on the IO dispatcher into state.
 * Each recomposition filters that state by the query, and the filtered list, flag, launcher and
 * full state go to ContactsListContent, which picks what the list shows. userModel separately
 * parses the stored "USER" JSON on first access.
 */
package com.torvavik.screens.onboarding.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.referral.model.Contact
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel
import app.onboarding.callbacks.fetchContacts as readContacts
import theme.AppFontFamily as appFontFamily
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util3.AppUtils
import app.home.ui.appColorScheme
import app.di.BaseActivity

class UserContactsActivity : BaseActivity() {

    /**
     * Computed once on first access to value and then cached; it is null when the stored entry is
     * null, empty or whitespace, or when parsing fails.
     */
    val userModel: Lazy<NewUserModel?> = lazy {
        val userJson = sharedPref.getString("USER")
        if (userJson.isNullOrBlank()) {
            null
        } else {
            try {
                // Malformed text throws and goes to the catch; the literal text null parses to a
                // JSON null, and fromJson then returns null instead of a model.
                val jsonElement: JsonElement = JsonParser.parseString(userJson)
                val gson = Gson()
                gson.fromJson(jsonElement, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme(colorScheme = appColorScheme) {
                UserContactsScreen()
            }
        }
    }

    @Composable
    fun UserContactsScreen() {
        val context = LocalContext.current

        // Held with remember, not rememberSaveable, so it resets to false when the activity is
        // recreated, and the check below runs again.
        val hasPermission = remember { mutableStateOf(false) }
        // The handler is remembered per state object, so recompositions keep one instance; a
        // denied request writes false.
        val permissionLauncher =
            rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission(),
                onResult = remember(hasPermission) { PermissionResultHandler(hasPermission) })

        // Keyed on Unit, so it runs once each time the screen enters composition; an earlier grant
        // thus skips the permission item after the first frame.
        LaunchedEffect(Unit) {
            hasPermission.value = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) ==
                    PackageManager.PERMISSION_GRANTED
        }

        // Holds the full unfiltered list; only filteredContacts depends on the query.
        val contacts = remember { mutableStateOf<List<Contact>>(emptyList()) }
        val query = remember { mutableStateOf(TextFieldValue("")) }

        // Recomputed on every recomposition with a case-insensitive substring match on name: query
        // "an" keeps "Dana" and "ANNA". A query of only spaces is not empty, so it keeps only
        // names that contain a space.
        val filteredContacts = if (query.value.text.isEmpty()) contacts.value else
            contacts.value.filter { it.name.contains(query.value.text, ignoreCase = true) }

        val focusManager = LocalFocusManager.current

        // Load the device contacts once the permission is granted
        LaunchedEffect(hasPermission.value) {
            // The effect restarts on every flag change. A true value loads contacts off the main
            // thread and assigns them on return; a change to false leaves the previous list in
            // state.
            if (hasPermission.value) {
                contacts.value = withContext(Dispatchers.IO) { readContacts(context) }
            }
        }

        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background, RectangleShape)
                .fillMaxSize()
                .padding(16.dp)
        ) {
            // Edits flow through SearchQueryChangeHandler into query, which refilters the list;
            // the Done key runs ClearSearchFocusAction to hide focus without changing the text.
            TextField(
                value = query.value,
                onValueChange = remember(query) { SearchQueryChangeHandler(query) },
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, Color(0xFFE0E0E0), RoundedCornerShape(12.dp)),
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = appFontFamily
                ),
                placeholder = { Text(text = "Search") },
                leadingIcon = {
                    IconButton(onClick = { finish() }, modifier = Modifier.size(24.dp)) {
                        // Clicking the surrounding button calls finish(), so the back arrow closes
                        // this activity.
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                trailingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = ClearSearchFocusAction(focusManager)),
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(12.dp),
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color(0xFFF9F9F9),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
            Spacer(modifier = Modifier.size(8.dp))
            // The list receives the filtered contacts for its rows and the full contacts state
            // separately for its empty-list item, and the launcher so the permission item can
            // request access.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = ContactsListContent(
                    contacts = filteredContacts,
                    hasPermission = hasPermission,
                    permissionLauncher = permissionLauncher,
                    activity = this@UserContactsActivity,
                    contactsState = contacts
                )
            )
        }
    }

}
