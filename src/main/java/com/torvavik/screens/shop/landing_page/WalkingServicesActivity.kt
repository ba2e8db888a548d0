package com.torvavik.screens.shop.landing_page

import app.di.BaseActivity

class WalkingServicesActivity : BaseActivity()
