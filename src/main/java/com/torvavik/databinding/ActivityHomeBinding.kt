package com.torvavik.databinding

import app.binding.BottomNavBaseBinding

/** The binding of layout activity_home under its generated name; app.binding holds it as BottomNavBaseBinding. */
typealias ActivityHomeBinding = BottomNavBaseBinding
