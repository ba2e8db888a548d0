package com.torvavik.databinding

import app.binding.ImageActionsBinding

/** The binding of layout activity_full_image_view under its generated name; app.binding holds it as ImageActionsBinding. */
typealias ActivityFullImageViewBinding = ImageActionsBinding
