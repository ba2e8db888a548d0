package app.util3

/** The name some screens give the app's settings store. */
typealias SharedPrefManager = SharedPrefs
