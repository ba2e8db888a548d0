package com.torvavik.screens.shop.newShopApiModel

import app.di.BaseActivity

class SearchShopActivity : BaseActivity()
