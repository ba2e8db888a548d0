/*
 * Scans an event QR code, or takes one from the "qrCode" extra, and marks the user's attendance.
 * renderScanner shows the camera preview until a reply exists, then shows the reply's message.
 * onScanned sends the code to markAttendance. On success it writes the reply into
 * eventsViewModel.deleteResponse; EventsResponseObserver copies it into Compose state, which swaps
 * the preview for the message. The scanned flag lets only one request run at a time, and a failure
 * clears it so the user can scan again.
 */
package com.torvavik.screens.home.ui

import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import app.di.BaseActivity
import com.torvavik.feature_torvavik_events.presentation.view_model.EventsViewModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.screens.home.HomeViewModel
import kotlinx.coroutines.launch
import networking.NetworkResponse
import scanner.CameraPreviewFactory
import scanner.EventsObserverDisposable

/**
 * Scans an event's QR code and marks the user's attendance at it. The code holds the event id, alone
 * or as the last part of a link; where there is no camera a decoded code is handed in as "qrCode".
 */
class QrCodeScannerActivity : BaseActivity() {

    /**
     * Without "by", this holds the Lazy itself; the view model is created on the first .value
     * access.
     */
    val eventsViewModel = viewModels<EventsViewModel>()
    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * Compose state, so composables that read it recompose when it changes.
     */
    val flashEnabled = mutableStateOf(false)
    /**
     * True from the first accepted code until a failed request clears it.
     */
    private var scanned = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MaterialTheme { QrCodeScannerContent(this) }
        }
        // A code handed in through the extra takes the same path as a camera scan.
        intent.getStringExtra("qrCode")?.let { onScanned(it) }
    }

    @Composable
    fun renderScanner(flash: Boolean) {
        // null means no reply yet, which keeps the camera preview on screen.
        val response = remember { mutableStateOf<DeleteResponse?>(null) }
        // Keyed on Unit, the observer is registered once when this enters composition and removed
        // by onDispose when it leaves.
        DisposableEffect(Unit) {
            val observer = EventsResponseObserver(response)
            // LiveData gives a new observer its latest value, so a reply already stored shows at
            // once when this re-enters composition.
            eventsViewModel.value.deleteResponse.observe(this@QrCodeScannerActivity, observer)
            onDispose { EventsObserverDisposable(this@QrCodeScannerActivity, observer).dispose() }
        }
        Column(modifier = Modifier.fillMaxSize()) {
            Text("Scan the event's QR code", fontSize = 20.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(16.dp))
            val reply = response.value
            if (reply == null) {
                ScannerView(Modifier.fillMaxWidth().weight(1f)) { onScanned(it) }
            } else {
                // An empty message from the server falls back to "Attendance marked".
                Text(reply.message.ifEmpty { "Attendance marked" }, fontSize = 18.sp, modifier = Modifier.padding(16.dp))
            }
        }
    }

    @Composable
    fun ScannerView(modifier: Modifier, onResult: (String) -> Unit) {
        // The remembered state lives as long as this composable does and is handed to the preview
        // factory.
        val resultState = remember { mutableStateOf("") }
        AndroidView(factory = CameraPreviewFactory(this, this, onResult, resultState), modifier = modifier)
    }

    /** Marks attendance at the event the code names; the camera may report a code more than once. */
    fun onScanned(code: String) {
        // The flag is set before the request starts, so a code the camera reports again while the
        // request runs is dropped.
        if (scanned) return
        scanned = true
        // A link whose last path segment is E42 gives E42, and a bare E42 gives E42 as well. When
        // parsing yields no segment, the trimmed code itself is used.
        val eventId = Uri.parse(code.trim()).lastPathSegment ?: code.trim()
        lifecycleScope.launch {
            // This suspends inside lifecycleScope, so the request is cancelled if the activity is
            // destroyed.
            val result = homeViewModel.homeRepository.homeDataSource.markAttendance(eventId)
            // Success counts only with non-null data, since the screen needs a reply to display.
            if (result.type == NetworkResponse.ResponseType.SUCCESS && result.data != null) {
                eventsViewModel.value.deleteResponse.value = result.data
            } else {
                // Clearing the flag accepts the next scan as a new attempt.
                scanned = false
                // When the result carries no message, a fixed text is shown instead.
                Toast.makeText(this@QrCodeScannerActivity, result.message ?: "Could not mark attendance", Toast.LENGTH_LONG).show()
            }
        }
    }
}
