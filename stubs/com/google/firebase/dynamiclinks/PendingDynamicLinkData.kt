// Stand-in for com.google.firebase:firebase-dynamic-links (PendingDynamicLinkData): the served package
// answers only through Google's servers and an initialised FirebaseApp. Written from the app's calls;
// it is not the library's code.
package com.google.firebase.dynamiclinks

import android.net.Uri

/** The deep link carried by a dynamic link. */
class PendingDynamicLinkData(val link: Uri?)
