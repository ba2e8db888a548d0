// Stand-in for Cloud Firestore's PropertyName annotation (see FirebaseFirestore.kt): names a model field in its document.
package com.google.firebase.firestore

@Target(AnnotationTarget.FIELD, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class PropertyName(val value: String)
