// Stand-in for com.google.firebase:firebase-dynamic-links-ktx (Firebase.dynamicLinks), which no registry
// here serves. Written from the app's calls; it is not the library's code.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

/** The FirebaseDynamicLinks instance, as `Firebase.dynamicLinks`. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
