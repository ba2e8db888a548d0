package com.torvavik.screens.shop

import app.shop.ui.AllProductsActivity

class AllProducts : AllProductsActivity()
