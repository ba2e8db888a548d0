/*
 * Exposes its ImageDataSource publicly so continuations can call it directly, and wraps media
 * uploads in LiveData through resultLiveData.
 */
package app.di2

import androidx.lifecycle.LiveData
import app.api.ResultFactory
import app.datasource.ImageDataSource
import networking.NetworkResponse
import networking.resultLiveData
import okhttp3.RequestBody

class ImageRepository(
    val imageDataSource: ImageDataSource
) : ResultFactory() {

    fun uploadMediaSingle(
        contentType: String,
        url: String,
        body: RequestBody
    ): LiveData<NetworkResponse<Unit>> {
        // contentType, url and body pass unchanged to uploadMedia inside the resultLiveData block,
        // and the resulting LiveData is returned.
        return resultLiveData {
            imageDataSource.uploadMedia(contentType, url, body)
        }
    }
}
