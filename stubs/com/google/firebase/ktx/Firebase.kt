// Stand-in for com.google.firebase.ktx.Firebase (firebase-common-ktx, which no registry serves at
// the code's version): the receiver of the ktx extensions.
package com.google.firebase.ktx

object Firebase
