/*
 * Wraps the onboarding-related API calls (pet create, edit and delete, pet notes, breeds, user
 * update and lookup, referrals and pincode lookup) so that each returns a NetworkResponse and
 * catches exceptions from the call instead of passing them to the caller. At construction it reads
 * the stored "TOKEN" and "USER" JSON from shared preferences once and builds two Authorization
 * header strings, so a token saved later is only seen by a new instance. Every method sends one of
 * those headers: some always send the bearer one, others send the login one when its access token
 * is present. Each method treats a 2xx reply with a body as success. Otherwise it reads the error
 * body once, takes its "message" field as the error text and, in most methods, also tries to parse
 * the body into a response model before calling the inherited error builder. An exception from the
 * call is reported and turned into a synthetic code of 700, 701 or 702.
 */
package app.onboarding

import app.api.ApiService
import app.api.ResultFactory
import app.referral.model.ReferralDetailModel
import app.util3.AppUtils as CrashReporter
import app.util3.SharedPrefs as SharedPrefManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.BreedDataModel
import com.torvavik.model.LoginModel
import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.networking.api.ResponseResult
import com.torvavik.model.user.UserModel
import com.torvavik.screens.home.data.NotesData
import com.torvavik.screens.onboarding.PinModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import networking.NetworkResponse
import networking.NetworkResponse.ResponseType
import org.json.JSONObject

/**
 * Inherits error(...) from ResultFactory, and every failure branch below calls it with a status
 * code, a message and an optional parsed error model. The SharedPrefs instance is read only by the
 * three property initializers, so it matters only while the object is being built.
 */
class OnBoardingRemoteDataSource(
    private val service: ApiService,
    private val sharedPrefManager: SharedPrefManager
) :
    ResultFactory() {
    /**
     * Parsed once when the instance is built. If the stored JSON is malformed, the error is
     * printed and reported and the property becomes null instead of the parse error being thrown
     * from the constructor.
     */
    private val loginModel: LoginModel? = run {
        // getString returns null when the key is absent, and isNullOrBlank also treats an empty or
        // whitespace-only entry as nothing stored, so no parse is attempted in those cases.
        val stringPref = sharedPrefManager.prefs.getString("TOKEN", null)
        if (!stringPref.isNullOrBlank()) {
            try {
                // JsonParser builds a tree first and Gson maps that tree onto LoginModel. Callers
                // test loginModel?.accessToken, not just loginModel, so a parsed object without a
                // token counts the same as no object.
                val converter = JsonParser().parse(stringPref)
                val gson = Gson()
                gson.fromJson(converter, LoginModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                // This runs during construction, so a corrupt stored token is reported again every
                // time a new instance is created.
                CrashReporter.reportException(e)
                null
            }
        } else null
    }

    /**
     * Reads the same "TOKEN" entry as loginModel but maps it onto TokenModel. The two parses are
     * independent, so one can succeed while the other fails, and each failure is reported
     * separately.
     */
    private val tokenModel: TokenModel? = run {
        val stringPref = sharedPrefManager.prefs.getString("TOKEN", null)
        if (!stringPref.isNullOrBlank()) {
            try {
                val converter = JsonParser().parse(stringPref)
                val gson = Gson()
                gson.fromJson(converter, TokenModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.reportException(e)
                null
            }
        } else null
    }

    /**
     * Holds the stored "USER" JSON, parsed once on the same terms as the token entries. Only
     * getSinglePet reads it, for the id it sends.
     */
    private val userModel: NewUserModel? = run {
        val stringPref = sharedPrefManager.prefs.getString("USER", null)
        if (!stringPref.isNullOrBlank()) {
            try {
                val converter = JsonParser().parse(stringPref)
                val gson = Gson()
                gson.fromJson(converter, NewUserModel::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.reportException(e)
                null
            }
        } else null
    }

    /**
     * Built once from tokenType and accessToken; for example, tokenType "Bearer" and accessToken
     * "abc" give "Bearer abc". The string template renders a null part as the word null, which is
     * why every method sends this header only after checking that loginModel?.accessToken is
     * non-null.
     */
    private val loginAuthorization = "${loginModel?.tokenType} ${loginModel?.accessToken}"
    /**
     * A fixed "Bearer " prefix plus the token from tokenModel. It is the fallback in the
     * login-or-bearer methods and the only header used for the pet-note, delete and edit calls.
     */
    private val bearerAuthorization = "Bearer ${tokenModel?.accessToken}"


    /**
     * Creates a pet for userId by posting requestBody through service.createPet, preferring the
     * login header. The methods below repeat its success test, error-body handling and
     * exception-to-code mapping with other endpoints and result types.
     */
    suspend fun callWithAuth(requestBody: JsonObject, userId: String): NetworkResponse<Any?> {
        try {
            // The branch decides only the header. Both calls hit the same endpoint with the same
            // userId and body.
            val response = if (loginModel?.accessToken != null) {
                service.createPet(userId, requestBody, loginAuthorization)
            } else {
                service.createPet(userId, requestBody, bearerAuthorization)
            }

            val body = response.body()
            // Success needs both a 2xx status and a non-null body, so a 2xx reply without a body
            // goes on to the error path with its real code. For example, a 204 has no body and
            // errorBody() is null, so the result is error(204, "204 " plus the reason phrase,
            // null). The success result is built with 200 rather than response.code().
            if (response.isSuccessful && body != null) {
                return NetworkResponse<Any?>(
                    ResponseType.SUCCESS,
                    body,
                    null,
                    200
                )
            }
            // The error body is a one-shot stream, so it is read into a string once here. Both the
            // message lookup and the model parse below work from that string, because a second
            // read of errorBody() would not return the text again.
            val errorBody = response.errorBody()?.string()
            // If the error body is not JSON or has no "message" key, the message is left null, so
            // such a reply still comes back with its HTTP code and the fallback text below.
            val errorMessage = errorBody?.let {
                try {
                    JSONObject(it).getString("message")
                } catch (e: Exception) {
                    null
                }
            }
            // Tries to map the same text onto ResultsResponse so the caller also gets the server's
            // structured error when it matches. A parse failure only leaves the model null; the
            // code and message are still returned.
            val error = if (errorBody != null) {
                try {
                    val converter = JsonParser().parse(errorBody)
                    val gson = Gson()
                    // Parsed as a raw ResultsResponse with no type argument, so Gson has no
                    // element type for any generic data inside it and builds plain maps and lists
                    // for that part.
                    gson.fromJson(converter, ResultsResponse::class.java)
                } catch (e: Exception) {
                    // The inner try stops a failure inside the reporting calls from escaping to
                    // the outer catch, where it would replace the real HTTP code with a 700-range
                    // code.
                    try {
                        e.printStackTrace()
                        CrashReporter.reportException(e)
                    } catch (ex: Exception) {
                        // ignore reporting failures
                    }
                    null
                }
            } else null
            // The message comes from the server's "message" field if present, otherwise from the
            // code plus the reason phrase. Example: a 400 with {"message":"Invalid breed"} yields
            // "Invalid breed", while a 502 with an HTML page yields "502 " followed by the reason
            // phrase.
            return error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", error)
        } catch (e: Exception) {
            // Reached when the call itself throws, for example with no network or a read timeout,
            // or when reading the error body throws.
            CrashReporter.reportException(e)
            e.printStackTrace()
            // Failures with no HTTP reply get codes above any standard HTTP status, so callers can
            // tell them from server answers: 700 for a refused or failed connection, 701 for a
            // timeout, 702 for anything else.
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            // The model is null because there is no reply to parse. The message falls back to
            // toString() when the exception has none, so a message-less exception is described by
            // its class name.
            return error(
                statusCode,
                e.message ?: e.toString(),
                null
            )
        }
    }

    /**
     * Adds a note to petId through service.addPetNote. Unlike callWithAuth, it always sends the
     * bearer header and never checks for the login one; the rest of the flow is the same.
     */
    suspend fun requestWithAccessToken(requestBody: JsonObject, petId: String): NetworkResponse<Any?> {
        try {
            val response = service.addPetNote(petId, requestBody, bearerAuthorization)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return NetworkResponse<Any?>(
                    ResponseType.SUCCESS,
                    body,
                    null,
                    200
                )
            }
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { try { JSONObject(it).getString("message") } catch (e: Exception) { null } }
            val error = if (errorBody != null) {
                try {
                    val converter = JsonParser().parse(errorBody)
                    val gson = Gson()
                    gson.fromJson(converter, ResultsResponse::class.java)
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        CrashReporter.reportException(e)
                    } catch (ex: Exception) {
                        // ignore reporting failures
                    }
                    null
                }
            } else null
            return error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", error)
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            e.printStackTrace()
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            return error(
                statusCode,
                e.message ?: e.toString(),
                null
            )
        }
    }


    /**
     * Deletes petId under userId. Note that service.deletePet takes the header as its first
     * argument, whereas the create and update calls take it last.
     */
    suspend fun deletePet(
        userId: String,
        petId: String
    ): NetworkResponse<DeleteResponse> {
        try {
            val response = service.deletePet(
                bearerAuthorization,
                userId,
                petId
            )

            val body = response.body()
            if (response.isSuccessful && body != null) {
                return NetworkResponse<DeleteResponse>(
                    ResponseType.SUCCESS,
                    body,
                    null,
                    200
                )
            }
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { try { JSONObject(it).getString("message") } catch (e: Exception) { null } }
            val error = if (errorBody != null) {
                try {
                    val converter = JsonParser().parse(errorBody)
                    val gson = Gson()
                    // The error text is mapped onto DeleteResponse rather than ResultsResponse,
                    // matching the success type, so callers get a DeleteResponse in both branches.
                    gson.fromJson(converter, DeleteResponse::class.java)
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        CrashReporter.reportException(e)
                    } catch (ex: Exception) {
                        // ignore reporting failures
                    }
                    null
                }
            } else null
            return error<DeleteResponse>(response.code(), errorMessage ?: "${response.code()} ${response.message()}", error)
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            e.printStackTrace()
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            return error<DeleteResponse>(
                statusCode,
                e.message ?: e.toString(),
                null
            )
        }
    }


    /**
     * Updates the pet through service.updateUserPet and returns a user model in ResultsResponse.
     * editPetNew below calls service.updatePet with the same arguments and returns a pet model
     * instead; both always send the bearer header.
     */
    suspend fun editPet(
        userId: String,
        petId: String,
        requestBody: JsonObject
    ): NetworkResponse<ResultsResponse<NewUserModel>> {
        try {
            val response = service.updateUserPet(
                userId,
                petId,
                requestBody,
                bearerAuthorization
            )

            val body = response.body()
            if (response.isSuccessful && body != null) {
                return NetworkResponse<ResultsResponse<NewUserModel>>(
                    ResponseType.SUCCESS,
                    body,
                    null,
                    200
                )
            }
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { try { JSONObject(it).getString("message") } catch (e: Exception) { null } }
            val error = if (errorBody != null) {
                try {
                    val converter = JsonParser().parse(errorBody)
                    val gson = Gson()
                    // As in callWithAuth, the error model is a raw ResultsResponse, which is then
                    // passed to error typed as ResultsResponse<NewUserModel>.
                    gson.fromJson(converter, ResultsResponse::class.java)
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        CrashReporter.reportException(e)
                    } catch (ex: Exception) {
                        // ignore reporting failures
                    }
                    null
                }
            } else null
            return error<ResultsResponse<NewUserModel>>(response.code(), errorMessage ?: "${response.code()} ${response.message()}", error)
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            e.printStackTrace()
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            return error<ResultsResponse<NewUserModel>>(
                statusCode,
                e.message ?: e.toString(),
                null
            )
        }
    }



    suspend fun editPetNew(
        userId: String,
        petId: String,
        requestBody: JsonObject
    ): NetworkResponse<ResultsResponse<NewPetModel>> {
        try {
            // service.updatePet takes the same argument order as updateUserPet: userId, petId,
            // body, then header.
            val response = service.updatePet(
                userId,
                petId,
                requestBody,
                bearerAuthorization
            )

            val body = response.body()
            if (response.isSuccessful && body != null) {
                return NetworkResponse<ResultsResponse<NewPetModel>>(
                    ResponseType.SUCCESS,
                    body,
                    null,
                    200
                )
            }
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { try { JSONObject(it).getString("message") } catch (e: Exception) { null } }
            val error = if (errorBody != null) {
                try {
                    val converter = JsonParser().parse(errorBody)
                    val gson = Gson()
                    gson.fromJson(converter, ResultsResponse::class.java)
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        CrashReporter.reportException(e)
                    } catch (ex: Exception) {
                        // ignore reporting failures
                    }
                    null
                }
            } else null
            return error<ResultsResponse<NewPetModel>>(response.code(), errorMessage ?: "${response.code()} ${response.message()}", error)
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            e.printStackTrace()
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            return error<ResultsResponse<NewPetModel>>(
                statusCode,
                e.message ?: e.toString(),
                null
            )
        }
    }

    /**
     * Updates one note through service.updatePetNote, passing userId and noteId as given, with the
     * bearer header only.
     */
    suspend fun patchNote(userId: String, noteId: String, requestBody: JsonObject): NetworkResponse<ResultsResponse<NotesData>> {
        try {
            val response = service.updatePetNote(userId,noteId,requestBody,bearerAuthorization)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return NetworkResponse<ResultsResponse<NotesData>>(
                    ResponseType.SUCCESS,
                    body,
                    null,
                    200
                )
            }
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { try { JSONObject(it).getString("message") } catch (e: Exception) { null } }
            val error =
                if (errorBody != null) {
                    try {
                        val converter = JsonParser().parse(errorBody)
                        val gson = Gson()
                        gson.fromJson(converter, ResultsResponse::class.java)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            CrashReporter.reportException(e)
                        } catch (ex: Exception) {
                            // ignore reporting failures
                        }
                        null
                    }
                } else null
            return error<ResultsResponse<NotesData>>(
                response.code(),
                errorMessage ?: "${response.code()} ${response.message()}",
                error
            )
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            e.printStackTrace()
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            return error<ResultsResponse<NotesData>>(
                statusCode,
                e.message ?: e.toString(),
                null
            )
        }
    }


    /**
     * Lists the notes for petId through service.getPetNotes. The success body is passed through
     * unchanged, so an empty list still arrives as a success as long as the wrapper object is
     * present.
     */
    suspend fun getAllNotes(petId: String): NetworkResponse<ResultsResponse<List<NotesData>>> {
        try {
            val response = service.getPetNotes(petId, bearerAuthorization)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return NetworkResponse<ResultsResponse<List<NotesData>>>(
                    ResponseType.SUCCESS,
                    body,
                    null,
                    200
                )
            }
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { try { JSONObject(it).getString("message") } catch (e: Exception) { null } }
            val error =
                if (errorBody != null) {
                    try {
                        val converter = JsonParser().parse(errorBody)
                        val gson = Gson()
                        gson.fromJson(converter, ResultsResponse::class.java)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            CrashReporter.reportException(e)
                        } catch (ex: Exception) {
                            // ignore reporting failures
                        }
                        null
                    }
                } else null
            // The type argument is left to inference here, unlike in the catch branch below; the
            // declared return type fixes it to ResultsResponse<List<NotesData>>.
            return error(
                response.code(),
                errorMessage ?: "${response.code()} ${response.message()}",
                error
            )
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            e.printStackTrace()
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            return error<ResultsResponse<List<NotesData>>>(
                statusCode,
                e.message ?: e.toString(),
                null
            )
        }
    }


    /**
     * Fetches the breed list through service.getPetBreeds, with the login header when available.
     * It takes no arguments, so the only input is the stored token.
     */
    suspend fun getBreads(): NetworkResponse<ResultsResponse<BreedDataModel>> {
        try {
            val response = if (loginModel?.accessToken != null) {
                service.getPetBreeds(loginAuthorization)
            } else {
                service.getPetBreeds(bearerAuthorization)
            }

            val body = response.body()
            if (response.isSuccessful && body != null) {
                return NetworkResponse<ResultsResponse<BreedDataModel>>(
                    ResponseType.SUCCESS,
                    body,
                    null,
                    200
                )
            }
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { try { JSONObject(it).getString("message") } catch (e: Exception) { null } }
            val error =
                if (errorBody != null) {
                    try {
                        val converter = JsonParser().parse(errorBody)
                        val gson = Gson()
                        gson.fromJson(converter, ResultsResponse::class.java)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            CrashReporter.reportException(e)
                        } catch (ex: Exception) {
                            // ignore reporting failures
                        }
                        null
                    }
                } else null
            return error(
                response.code(),
                errorMessage ?: "${response.code()} ${response.message()}",
                error
            )
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            e.printStackTrace()
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            return error<ResultsResponse<BreedDataModel>>(
                statusCode,
                e.message ?: e.toString(),
                null
            )
        }
    }

    /**
     * Fetches one pet through service.getPet. The stored user's id from userModel goes in the
     * first slot and the userId parameter in the second. With no stored user, or one whose id is
     * null, an empty string is sent in the first slot.
     */
    suspend fun getSinglePet(userId: String): NetworkResponse<ResultsResponse<NewPetModel>> {
        try {
            val response = if (loginModel?.accessToken != null) {
                service.getPet(userModel?.id ?: "", userId, loginAuthorization)
            } else {
                service.getPet(userModel?.id ?: "", userId, bearerAuthorization)
            }

            val body = response.body()
            if (response.isSuccessful && body != null) {
                return NetworkResponse<ResultsResponse<NewPetModel>>(
                    ResponseType.SUCCESS,
                    body,
                    null,
                    200
                )
            }
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { try { JSONObject(it).getString("message") } catch (e: Exception) { null } }
            val error =
                if (errorBody != null) {
                    try {
                        val converter = JsonParser().parse(errorBody)
                        val gson = Gson()
                        gson.fromJson(converter, ResultsResponse::class.java)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            CrashReporter.reportException(e)
                        } catch (ex: Exception) {
                            // ignore reporting failures
                        }
                        null
                    }
                } else null
            return error(
                response.code(),
                errorMessage ?: "${response.code()} ${response.message()}",
                error
            )
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            e.printStackTrace()
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            return error<ResultsResponse<NewPetModel>>(
                statusCode,
                e.message ?: e.toString(),
                null
            )
        }
    }



    /**
     * Saves the given fields on the user (name, photo, referral, onboarding flags). The login header
     * is used when present. On success the updated user comes back.
     */
    suspend fun registerUser(userId: String, fields: JsonObject): NetworkResponse<ResultsResponse<NewUserModel>> {
        // Unlike most methods here, the error body is not mapped to a model. Only the message is
        // extracted and null is passed as the model, and neither failure path prints a stack
        // trace.
        try {
            val response = if (loginModel?.accessToken != null) {
                service.updateUser(loginAuthorization, userId, fields)
            } else {
                service.updateUser(bearerAuthorization, userId, fields)
            }
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return NetworkResponse<ResultsResponse<NewUserModel>>(ResponseType.SUCCESS, body, null, 200)
            }
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { try { JSONObject(it).getString("message") } catch (e: Exception) { null } }
            // Example: a 422 whose body is {"message":"Name required"} returns error(422, "Name
            // required", null).
            return error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", null)
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            // Transport failures map to 700, 701 or 702 as in callWithAuth, but the exception is
            // only reported, not printed.
            return error(statusCode, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the signed-in user (the home view of the account). The login header is used when
     * present.
     */
    suspend fun getCurrentUser(): NetworkResponse<ResponseResult<UserModel>> {
        try {
            // The header choice is inlined into the call but follows the same rule as the if/else
            // used elsewhere. The result type here is ResponseResult rather than ResultsResponse,
            // and the error model passed below is always null.
            val response = service.getHomeUser(if (loginModel?.accessToken != null) loginAuthorization else bearerAuthorization)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                return NetworkResponse<ResponseResult<UserModel>>(ResponseType.SUCCESS, body, null, 200)
            }
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { try { JSONObject(it).getString("message") } catch (e: Exception) { null } }
            return error(response.code(), errorMessage ?: "${response.code()} ${response.message()}", null)
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            return error(statusCode, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the referral list for the signed-in account. No user id is passed, so the chosen
     * header is the only input to service.getReferrals.
     */
    suspend fun getUserReferrals(): NetworkResponse<ResultsResponse<List<ReferralDetailModel>>> {
        try {
            val response = if (loginModel?.accessToken != null) {
                service.getReferrals(loginAuthorization)
            } else {
                service.getReferrals(bearerAuthorization)
            }

            val body = response.body()
            if (response.isSuccessful && body != null) {
                return NetworkResponse<ResultsResponse<List<ReferralDetailModel>>>(
                    ResponseType.SUCCESS,
                    body,
                    null,
                    200
                )
            }
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { try { JSONObject(it).getString("message") } catch (e: Exception) { null } }
            val error =
                if (errorBody != null) {
                    try {
                        val converter = JsonParser().parse(errorBody)
                        val gson = Gson()
                        gson.fromJson(converter, ResultsResponse::class.java)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            CrashReporter.reportException(e)
                        } catch (ex: Exception) {
                            // ignore reporting failures
                        }
                        null
                    }
                } else null
            return error(
                response.code(),
                errorMessage ?: "${response.code()} ${response.message()}",
                error
            )
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            e.printStackTrace()
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            return error<ResultsResponse<List<ReferralDetailModel>>>(
                statusCode,
                e.message ?: e.toString(),
                null
            )
        }
    }

    /**
     * Looks up pincode through service.lookupPincode, header first and then the code string, which
     * is sent as given without trimming or checking. On success the body is an ArrayList of
     * PinModel inside ResultsResponse.
     */
    suspend fun getLocationPin(pincode : String): NetworkResponse<ResultsResponse<ArrayList<PinModel>>> {
        try {
            val response = if (loginModel?.accessToken != null) {
                service.lookupPincode(loginAuthorization,pincode)
            } else {
                service.lookupPincode(bearerAuthorization,pincode)
            }

            val body = response.body()
            if (response.isSuccessful && body != null) {
                return NetworkResponse<ResultsResponse<ArrayList<PinModel>>>(
                    ResponseType.SUCCESS,
                    body,
                    null,
                    200
                )
            }
            val errorBody = response.errorBody()?.string()
            val errorMessage = errorBody?.let { try { JSONObject(it).getString("message") } catch (e: Exception) { null } }
            val error =
                if (errorBody != null) {
                    try {
                        val converter = JsonParser().parse(errorBody)
                        val gson = Gson()
                        gson.fromJson(converter, ResultsResponse::class.java)
                    } catch (e: Exception) {
                        try {
                            e.printStackTrace()
                            CrashReporter.reportException(e)
                        } catch (ex: Exception) {
                            // ignore reporting failures
                        }
                        null
                    }
                } else null
            return error(
                response.code(),
                errorMessage ?: "${response.code()} ${response.message()}",
                error
            )
        } catch (e: Exception) {
            CrashReporter.reportException(e)
            e.printStackTrace()
            val statusCode = when (e) {
                is ConnectException -> 700
                is SocketTimeoutException -> 701
                else -> 702
            }
            return error<ResultsResponse<ArrayList<PinModel>>>(
                statusCode,
                e.message ?: e.toString(),
                null
            )
        }
    }




}
