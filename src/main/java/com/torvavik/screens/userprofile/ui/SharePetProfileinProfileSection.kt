/*
 * Lists the stored user's pets that are not deleted, with each item handled by
 * SharePetProfileCallback. The list is rebuilt from the "USER" preference on every resume, so
 * changes made on other screens show up on return.
 */
package com.torvavik.screens.userprofile.ui

import android.os.Bundle
import app.binding.ListContentBinding
import app.family.FamilyAdapter
import handlers.PetProfileBaseActivity
import app.userprofile.handlers.SharePetProfileCallback
import app.util3.AppUtils
import com.bumptech.glide.RequestManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel

class SharePetProfileinProfileSection : PetProfileBaseActivity() {
    private lateinit var binding: ListContentBinding
    private var user: NewUserModel? = null
    lateinit var glide: RequestManager
    val pets = ArrayList<NewPetModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListContentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        val data = sharedPref.preferences.getString("USER", null)
        // Blank or unparsable data leaves user null, which produces an empty list rather than an
        // error; parse failures are reported.
        user = if (data.isNullOrBlank()) null else try {
            val json = JsonParser.parseString(data)
            Gson().fromJson(json, NewUserModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
            null
        }
        // Cleared before refilling, so repeated resumes don't add the same pets twice.
        pets.clear()

        val listOfPets = user?.petProfiles?.filter { !it.isDeleted }
        if (!listOfPets.isNullOrEmpty()) pets.addAll(listOfPets)

        binding.listView.adapter = FamilyAdapter(pets, this, SharePetProfileCallback(this), glide)

    }


}
