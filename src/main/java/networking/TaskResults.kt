/*
 * Adapts Play Services tasks to coroutines, and turns a suspending network call into LiveData that
 * reports loading first and then the call's outcome.
 */
package networking

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T> Task<T>.await(): T? {
    return suspendCancellableCoroutine { continuation ->
        val listener =
            TaskCompletionListener(continuation)
        addOnCompleteListener(listener)
    }
}


/**
 * Runs on the IO dispatcher. A LOADING or FAILURE result from the call emits nothing after the
 * initial LOADING.
 */
fun <T> resultLiveData(networkCall: suspend () -> NetworkResponse<out T>): LiveData<NetworkResponse<T>> = liveData(Dispatchers.IO) {
    emit(NetworkResponse(NetworkResponse.ResponseType.LOADING,null,null,null))
    val result = networkCall.invoke()
    if(result.type == NetworkResponse.ResponseType.SUCCESS){
        // A SUCCESS result is re-emitted with its message dropped and the status always set to
        // 200.
        emit(NetworkResponse(NetworkResponse.ResponseType.SUCCESS,result.data!!, null, 200))
    }else if(result.type == NetworkResponse.ResponseType.ERROR){
        emit(NetworkResponse(NetworkResponse.ResponseType.ERROR,result.data, result.message, result.status))
    }
}
