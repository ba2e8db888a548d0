package com.torvavik.screens.notification

import com.torvavik.networking.api.Data
import com.torvavik.networking.api.ResultsResponse
import networking.NetworkResponse

/** Hands the page of a successful response to block; loading and error responses are skipped. */
fun <T> NetworkResponse<ResultsResponse<T>>.onSuccess(block: (Data<T>) -> Unit) {
    if (type == NetworkResponse.ResponseType.SUCCESS) data?.data?.let(block)
}
