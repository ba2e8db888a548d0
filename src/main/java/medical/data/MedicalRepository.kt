/*
 * Hands out the single remote data source given at construction.
 */
package medical.data

class MedicalRepository (private val medicalRemoteDataSource: MedicalRemoteDataSource) {

    fun getMedicalRemoteDataSource(): MedicalRemoteDataSource {
        return medicalRemoteDataSource
    }

}
