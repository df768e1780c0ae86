package app.util

/** A time in milliseconds as the app shows dates (DateFormatter). */
fun Long.format(): String = DateFormatter.format(this)
