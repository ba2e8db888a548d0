// Stand-in for Firestore's GeoPoint (firebase-firestore is not served): a latitude and longitude pair kept in a
// document field as is.
package com.google.firebase.firestore

data class GeoPoint(val latitude: Double, val longitude: Double)
