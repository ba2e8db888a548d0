/*
 * Deletes one health record by getting the repository's remote data source and passing it the
 * stored medical and record ids unchanged.
 */
package medical.data

import networking.NetworkResponse

import com.torvavik.networking.api.DeleteResponse

class DeleteMedicalLambda (private val repository: MedicalRepository, private val medicalId: String, private val recordId: String) {

    suspend fun fetch(): NetworkResponse<DeleteResponse> {
        val remoteDataSource: MedicalRemoteDataSource = repository.getMedicalRemoteDataSource()
        return remoteDataSource.deleteMedical(medicalId,recordId)
    }

}
