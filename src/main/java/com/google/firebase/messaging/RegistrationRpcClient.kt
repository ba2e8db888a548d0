package com.google.firebase.messaging

/** The app's client of the messaging registration service. */
class RegistrationRpcClient
