/*
 * Helpers that launch a coroutine on the IO or Main dispatcher in a new standalone scope, or on IO
 * within a ViewModel's scope so that it is cancelled with the ViewModel.
 */
package app.util3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun launchOnIo (builder: suspend CoroutineScope.() -> Unit){
    CoroutineScope(Dispatchers.IO).launch {
        builder()
    }
}

fun launchOnMain (builder: suspend CoroutineScope.() -> Unit): Job {
    return CoroutineScope(Dispatchers.Main).launch {
        builder()
    }
}

fun ViewModel.viewModelLaunchOnIo (builder: suspend CoroutineScope.() -> Unit): Job {
    return viewModelScope.launch(Dispatchers.IO) {
        builder()
    }
}
