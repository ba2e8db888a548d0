/*
 * Inflates the view binding that a subclass supplies in onCreate, sets its root as the content
 * view, and lazily reads the stored user.
 */
package app.di

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.util3.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.model.user.NewUserModel

abstract class BaseBindingActivity<V : ViewBinding> : BaseActivity() {

    abstract fun getBindingInflater(): (LayoutInflater) -> V
    lateinit var binding: V

    /**
     * Parsed once, on first access, from the "USER" pref. Blank JSON gives null; unparsable JSON
     * is reported and gives null. Later changes to the pref are not seen.
     */
    val user: NewUserModel? by lazy {
        val jsonString = sharedPref.prefs.getString("USER", null)
        if (jsonString.isNullOrBlank()) null
        else {
            try {
                val userResponse = JsonParser.parseString(jsonString)
                Gson().fromJson(userResponse, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                AppUtils.reportException(e)
                null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = getBindingInflater()
        binding = inflate.invoke(layoutInflater)
        setContentView(binding.root)
    }

}
