package com.torvavik.databinding

import app.binding.GroupDetailsBinding

/** The binding of the group details screen under its generated name; app.binding holds it as GroupDetailsBinding. */
typealias ActivityGroupDeatilsBinding = GroupDetailsBinding
