/*
 * Firestore model holding the experts list, read from the "experts" field and empty by default.
 */
package com.torvavik.screens.learn

import com.google.firebase.firestore.PropertyName as JsonKey

data class ExpertPanelModel(
    @JsonKey("experts") val experts : ArrayList<Experts> = ArrayList(),
)
