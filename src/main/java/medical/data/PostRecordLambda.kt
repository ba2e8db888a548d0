/*
 * Adds a health record by getting the repository's remote data source and posting the stored
 * medical id, file URL and pet id, returning its result unchanged.
 */
package medical.data

import networking.NetworkResponse

import com.google.gson.JsonObject as s_2
import com.torvavik.networking.api.ResultsResponse

class PostRecordLambda (private val repository: MedicalRepository, private val medicalId: String, private val fileUrl: String,
                        private val petId: String) {

    suspend fun fetch(): NetworkResponse<ResultsResponse<s_2>> {
        val remoteDataSource: MedicalRemoteDataSource = repository.getMedicalRemoteDataSource()
        return remoteDataSource.postRecord(medicalId, fileUrl, petId)
    }

}
