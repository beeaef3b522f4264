// Stands in for firebase-analytics-ktx's holder of the shared FirebaseAnalytics instance behind
// `Firebase.analytics`, and the lock it is made under.
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics

@Volatile
@JvmField
var ANALYTICS: FirebaseAnalytics? = null

@JvmField
val LOCK = Any()
