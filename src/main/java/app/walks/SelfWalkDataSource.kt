/*
 * Wraps the walking feature's remote calls so that each outcome comes back as a NetworkResponse
 * rather than a thrown exception. When the object is built, it reads the stored token and user
 * JSON from shared preferences once. From these it derives the authorization header and user id
 * that later requests reuse. Each suspend method makes a single call on ApiService, or on
 * GeocodingApi for reverse geocoding, and then follows one shared shape. A successful reply with a
 * body becomes a SUCCESS response, an HTTP error goes to the inherited error() with a message and
 * a parsed error model, and a thrown exception goes to error() with a code of 700 or above. Apart
 * from the fields fixed at construction, the methods share no state, so they can be called in any
 * order.
 */
package app.walks

import app.api.ApiService
import app.api.GeocodingApi
import app.api.ResultFactory
import geocoding.ReverseGeocodeResult
import app.util3.AppUtils
import app.util3.SharedPrefs
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.DeleteResponse
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.dogWalking.WalkerFeedback
import com.torvavik.screens.dogWalking.datamodel.ScheduledWalksResponse
import com.torvavik.screens.dogWalking.db.BookATrialData
import com.torvavik.screens.dogWalking.db.GetPlansResponse
import com.torvavik.screens.dogWalking.db.Journey
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import com.torvavik.screens.dogWalking.db.TrialsNPlans
import com.torvavik.screens.dogWalking.db.WalkerProfile
import networking.NetworkResponse
import org.json.JSONObject
import java.net.ConnectException
import java.net.SocketTimeoutException

/**
 * sharedPrefManager is a plain constructor parameter, not a property: only the field initializers
 * below read it, and it is not kept afterwards, so later changes to the stored values are not seen
 * by this instance.
 */
class SelfWalkDataSource(
    private val service: ApiService,
    private val geocodeService: GeocodingApi,
    sharedPrefManager: SharedPrefs
) : ResultFactory() {

    /**
     * Deserializes the stored TOKEN preference into a TokenModel. A missing or blank value
     * short-circuits to null through the safe calls before any parsing starts. Malformed JSON is
     * printed and reported, and it also turns into null instead of letting the parse error
     * propagate out of construction.
     */
    private val token: TokenModel? = sharedPrefManager.prefs.getString(
        "TOKEN",
        null
    )?.takeIf { it.isNotBlank() }?.let {
        try {
            // Parsing to a JsonElement first and then mapping it means that both a syntax error
            // and a shape mismatch surface as exceptions caught just below.
            Gson().fromJson(JsonParser.parseString(it), TokenModel::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            AppUtils.reportException(ex)
            // The labelled return leaves only the let lambda, so the let yields null and the field
            // ends up null.
            return@let null
        }
    }

    /**
     * Takes the same path as the token, reading the USER preference into a NewUserModel; a
     * missing, blank or malformed value leaves user null.
     */
    private val user: NewUserModel? = sharedPrefManager.prefs.getString(
        "USER",
        null
    )?.takeIf { it.isNotBlank() }?.let {
        try {
            Gson().fromJson(JsonParser.parseString(it), NewUserModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
            return@let null
        }
    }

    /**
     * Falls back to an empty string when no user could be read, and that empty id is then passed
     * as-is to the service calls below rather than stopping them.
     */
    private val userId = user?.id ?: ""
    /**
     * Built once from the token: with tokenType "Bearer" and accessToken "abc" the header is
     * "Bearer abc". When token is null, each part interpolates as the text null, giving "null
     * null", and requests still go out with that value.
     */
    private val authorization = "${token?.tokenType} ${token?.accessToken}"

    /**
     * Fetches the plan list, sending only the authorization header. Its body shows the request
     * pattern that every method below repeats; only the service call, its arguments and the
     * error-model type change.
     */
    suspend fun getAllPlans(): NetworkResponse<ResultsResponse<List<GetPlansResponse>>> {
        return try {
            val response = service.getPlans(authorization)
            // Only a 2xx reply with a non-null body counts as success, and its status is recorded
            // as 200 whatever 2xx code arrived. A 2xx reply whose body is null falls into the
            // error branch, where Retrofit gives no error body. It ends as error(code, "code
            // reason", null), for example error(204, "204 No Content", null) over HTTP/1.1.
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                // The error body is read once and kept as a string because OkHttp's
                // ResponseBody.string() consumes the stream; both the message lookup and the model
                // parse below reuse this copy.
                val errorBody = response.errorBody()?.string()
                // Errors without a body fall back to the code-and-reason message below, and so does
                // a body that is not JSON or has no "message" key; the HTTP code is kept.
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                // Gson is handed the raw ResultsResponse class, so the cast to the generic type is
                // unchecked: the type argument is not verified at runtime, and a mismatch would
                // only show where a caller reads the data.
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        ResultsResponse::class.java
                    ) as ResultsResponse<List<GetPlansResponse>>? else null
                } catch (e: Exception) {
                    // Reporting is wrapped in its own try so that a failure while printing or
                    // reporting is swallowed here. Otherwise it would escape to the outer catch,
                    // which would replace the real HTTP code with 702.
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                // For example, a 409 reply with body {"message":"Slot taken"} gives error(409,
                // "Slot taken", model). A 500 reply with an empty body makes both parses yield
                // null and gives error(500, "500 Internal Server Error", null).
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            // Reached when the call itself throws, for example when connecting or reading fails.
            // No HTTP code exists in that case, so the error model passed on is null.
            AppUtils.reportException(ex)
            ex.printStackTrace()
            // 700 and above lie outside the HTTP status range, so callers can tell a connect
            // failure (700) or a timeout (701) from a server reply. 702 covers every other
            // exception.
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Fetches the product credits for the user id read at construction; when no user is stored,
     * the request goes out with an empty id.
     */
    suspend fun getTrialsNPlans(): NetworkResponse<ResultsResponse<ArrayList<TrialsNPlans>>> {
        return try {
            val response = service.getUserProductCredits(authorization, userId)
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                // The message and the model come from two separate parses of the same string, so
                // they can disagree. A body of {} builds a model but has no message key, so the
                // text falls back to code and reason.
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                // This is the same unchecked cast as in getAllPlans, here to
                // ArrayList<TrialsNPlans>.
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        ResultsResponse::class.java
                    ) as ResultsResponse<ArrayList<TrialsNPlans>>? else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            // Uses the same 700, 701 and 702 codes as every other method, so callers can treat
            // failures from any of them alike.
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Asks for the latest walkers with a JSON query built here for the current user and flagged as
     * trial. The reply carries a single WalkerProfile inside ResultsResponse.
     */
    suspend fun getLastTrialWalker(): NetworkResponse<ResultsResponse<WalkerProfile>> {
        return try {
            val queries = JsonObject().apply {
                // Reads user directly, which yields the same value as the userId field: an empty
                // string when no user is stored.
                addProperty("userId", user?.id ?: "")
                // trial is stored as a JSON boolean, not a string, because the Boolean overload of
                // addProperty is chosen.
                addProperty("trial", true)
            }

            val response = service.getLatestWalkers(authorization, queries)
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        ResultsResponse::class.java
                    ) as ResultsResponse<WalkerProfile>? else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * The userId parameter shadows the field of the same name, so this call sends the caller's id
     * rather than the stored one; walkId selects the session.
     */
    suspend fun getWalkData(
        userId: String,
        walkId: String
    ): NetworkResponse<ResultsResponse<ScheduledWalksResponse>> {
        return try {
            val response = service.getWalkingSession(authorization, userId, walkId)
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        ResultsResponse::class.java
                    ) as ResultsResponse<ScheduledWalksResponse>? else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * As in getWalkData, the userId parameter shadows the field, so the subscription is looked up
     * for whichever id the caller passes.
     */
    suspend fun getLatestSubs(userId: String): NetworkResponse<ResultsResponse<LatestPlansModel>> {
        return try {
            val response = service.getLatestSubscription(authorization, userId)
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        ResultsResponse::class.java
                    ) as ResultsResponse<LatestPlansModel>? else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Creates a walking session from the given Journey for the stored user, returning a
     * DeleteResponse body on success.
     */
    suspend fun postSelfWalk(payload: Journey): NetworkResponse<DeleteResponse> {
        return try {
            // Here userId comes before authorization, the reverse of most calls in this class, so
            // the argument order must be checked against each service method rather than copied.
            val response = service.createWalkingSession(userId, authorization, payload)
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    // The error body is parsed straight into DeleteResponse, a concrete class, so
                    // no cast is needed, unlike in the ResultsResponse methods.
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        DeleteResponse::class.java
                    ) else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Passes the caller-built queries object through unchanged; nothing from the stored user is
     * added, so any user fields must come from the caller.
     */
    suspend fun getTrialSlots(
        queries: JsonObject
    ): NetworkResponse<ResultsResponse<List<TrialScheduleResponse>>> {
        return try {
            val response = service.getTrialScheduleSlots(authorization, queries)
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        ResultsResponse::class.java
                    ) as ResultsResponse<List<TrialScheduleResponse>>? else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Books a trial from data. The reply body and the error model share the BookATrialData type,
     * and as in postSelfWalk, userId precedes authorization.
     */
    suspend fun scheduleTrialWalk(data: BookATrialData): NetworkResponse<BookATrialData> {
        return try {
            val response = service.bookTrial(userId, authorization, data)
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        BookATrialData::class.java
                    ) else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Fetches the slots for one date. The date string goes between the header and the q object,
     * and the reply is a list of Long values.
     */
    suspend fun getWalkerSlotsPerDate(
        q: JsonObject,
        date: String
    ): NetworkResponse<ResultsResponse<ArrayList<Long>>> {
        return try {
            val response = service.getWalkerSlots(authorization, date, q)
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        ResultsResponse::class.java
                    ) as ResultsResponse<ArrayList<Long>>? else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Sends params to the auto-matching slot call and returns TrialScheduleResponse entries, the
     * same type that getTrialSlots returns.
     */
    suspend fun getRescheduleSlots(params: JsonObject): NetworkResponse<ResultsResponse<List<TrialScheduleResponse>>> {
        return try {
            val response = service.getAutoMatchingSlots(authorization, params)
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        ResultsResponse::class.java
                    ) as ResultsResponse<List<TrialScheduleResponse>>? else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Sends params to the auto-matching slot-times call; unlike getRescheduleSlots, the reply
     * holds a plain List<Long> rather than schedule entries.
     */
    suspend fun getRescheduleSlotsSubscription(params: JsonObject): NetworkResponse<ResultsResponse<List<Long>>> {
        return try {
            val response = service.getAutoMatchingSlotTimes(authorization, params)
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        ResultsResponse::class.java
                    ) as ResultsResponse<List<Long>>? else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Calls the geocoding service instead of ApiService and sends no authorization header. The key
     * comes only from the caller, never from the stored token.
     */
    suspend fun reverseGeocoding(
        references: String,
        isEnabled: Boolean,
        key: String,
    ): NetworkResponse<ReverseGeocodeResult> {
        return try {
            // references, isEnabled and key are handed to geocode unchanged and in this order.
            val response = geocodeService.geocode(references, isEnabled, key)
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                // The message lookup still expects a top-level message key; a geocoding error body
                // without one falls back to the code and reason text.
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    // The error body is mapped into ReverseGeocodeResult, the same type as a
                    // successful reply.
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        ReverseGeocodeResult::class.java
                    ) else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Loads one walker's profile by id; unlike getLastTrialWalker, it sends no user id or query
     * object.
     */
    suspend fun getWalkerProfile(id: String): NetworkResponse<ResultsResponse<WalkerProfile>> {
        return try {
            val response = service.getWalkerProfile(authorization, id)
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        ResultsResponse::class.java
                    ) as ResultsResponse<WalkerProfile>? else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Updates a session's status for the stored user. Whatever status the caller passes, the
     * payload also carries a fixed cancellation reason, and the call passes the WALK_CANCELLED
     * constant.
     */
    suspend fun patchWalkStatus(id: String, status: String): NetworkResponse<DeleteResponse> {
        return try {
            val payload = JsonObject()
            payload.addProperty("status", status)
            // This reason text is the same for every call; callers cannot set it.
            payload.addProperty("cancellationReason", "User Request for Cancellation")
            val response = service.updateWalkingSessionStatus(
                authorization,
                userId,
                id,
                payload,
                "WALK_CANCELLED"
            )
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        DeleteResponse::class.java
                    ) else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Requests cancellation of subscription subsId for the stored user, always with the
     * CANCEL_AT_CYCLE_END constant; this method offers no other mode.
     */
    suspend fun cancelPlan(subsId: String): NetworkResponse<DeleteResponse> {
        return try {
            val response = service.requestUserSubscriptionCancellation(
                authorization,
                userId,
                subsId,
                "CANCEL_AT_CYCLE_END"
            )
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        DeleteResponse::class.java
                    ) else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Submits feedback for walkId. Only the header, the walk id and the model are sent, with no
     * user id.
     */
    suspend fun submitFeedback(
        walkId: String,
        model: WalkerFeedback
    ): NetworkResponse<DeleteResponse> {
        return try {
            val response = service.submitWalkingFeedback(authorization, walkId, model)
            // As elsewhere, a 2xx reply without a body is returned as an error that carries that
            // 2xx code.
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        DeleteResponse::class.java
                    ) else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }

    /**
     * Sends caller-built fields for walkId under the stored user together with the
     * WALK_RESCHEDULED constant; a success carries a ResultsResponse typed with Unit.
     */
    suspend fun rescheduleWalk(payload: JsonObject,walkId:String): NetworkResponse<ResultsResponse<Unit>> {
        return try {
            val response = service.updateWalkingSessionDetails(authorization,userId, walkId,payload,"WALK_RESCHEDULED")
            if (response.isSuccessful && response.body() != null) NetworkResponse(
                NetworkResponse.ResponseType.SUCCESS, response.body()!!, null, 200)
            else {
                val errorBody = response.errorBody()?.string()
                val errorMessage =
                    if (errorBody != null) runCatching { JSONObject(errorBody).getString("message") }.getOrNull() else null
                val errorModel = try {
                    // The cast to ResultsResponse<Unit> is unchecked, like the other
                    // ResultsResponse casts in this class.
                    if (errorBody != null) Gson().fromJson(
                        JsonParser.parseString(errorBody),
                        ResultsResponse::class.java
                    ) as ResultsResponse<Unit>? else null
                } catch (e: Exception) {
                    try {
                        e.printStackTrace()
                        AppUtils.reportException(e)
                    } catch (e: Exception) {
                    }
                    null
                }
                error(
                    response.code(),
                    errorMessage ?: "${response.code()} ${response.message()}",
                    errorModel
                )
            }
        } catch (ex: Exception) {
            AppUtils.reportException(ex)
            ex.printStackTrace()
            error(
                when (ex) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, ex.message ?: ex.toString(), null
            )
        }
    }
}
