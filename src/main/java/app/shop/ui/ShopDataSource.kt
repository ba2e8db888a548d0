/*
 * Wraps the shop backend calls as suspend functions. They cover saved payments, cash-on-delivery
 * confirmation, orders, product and collection lookups, search, ratings and reviews, discounts,
 * shipping and city or location checks. When constructed, the class reads a stored token and user
 * from preferences once. Every method then sends the authorization header built from that token,
 * and some also send the user's id. Each method calls one ApiService endpoint and wraps a non-null
 * 2xx body as SUCCESS with code 200. Any other outcome goes to the inherited error() with a status
 * code, a message and an optional parsed ResultsResponse; thrown exceptions get the codes 700 to
 * 702. Only createDraftOrder and createCartDeal build their request JSON themselves; nothing
 * mutable is shared, so calls may run in any order.
 */
package app.shop.ui

import app.api.ApiService
import app.api.ResultFactory
import app.shop.search.ShopResponseList
import app.shop.search.ShopifyReviewsData
import app.util3.AppUtils
import app.util3.SharedPrefs
import app.util4.toJsonObject
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.torvavik.model.TokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.networking.api.ResultsResponse
import com.torvavik.screens.shop.SavedPaymentMethodsModel
import com.torvavik.screens.shop.ServiceableModel
import com.torvavik.screens.shop.WalkingCityModel
import com.torvavik.screens.shop.model.GroomingServicesModel
import com.torvavik.screens.shop.model.TotalRatingsModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import networking.NetworkResponse
import org.json.JSONObject
import shop.model.CreateShopifyProfileModel as CreateShopifyProfile
import shop.model.DataDraftOrderModel
import shop.model.DraftOrderModel
import shop.model.PlacedOrderModel
import shop.model.ShippingEstimation
import shop.model.ShopDiscountModel
import shop.model.ShopProductsModel
import shop.model.ShopifyShippingProfile
import shop.model.ValidateDiscountModel

/**
 * Holds the API service and the preferences store. The token and user fields are computed from the
 * store during construction and never change afterwards. ResultFactory supplies error(), which
 * every method uses to build its failure result.
 */
class ShopDataSource(
    private val service: ApiService,
    private val sharedPrefManager: SharedPrefs
) : ResultFactory() {
    /**
     * Parsed from the "TOKEN" preference only when that value is present and not blank. Otherwise
     * the field is null. The preference is read twice: once for the blank test and again for
     * parsing. Because this is a val computed at construction, a token saved later is not seen by
     * this instance, and a new ShopDataSource is needed to pick it up.
     */
    private val token: TokenModel? = if (!sharedPrefManager.prefs.getString("TOKEN", null).isNullOrBlank())
        /**
         * Text that is not valid JSON, or does not fit TokenModel, throws inside this try.
         * Construction therefore never fails because of a bad stored token.
         */
        try {
            // JsonParser turns the stored text into a JsonElement first, and Gson then maps that
            // tree onto TokenModel.
            Gson().fromJson(JsonParser.parseString(sharedPrefManager.prefs.getString("TOKEN", "")),
                TokenModel::class.java)
        } catch (e: Exception) {
            // The stack trace is printed and the exception is reported. It is not rethrown, so the
            // instance still gets built.
            e.printStackTrace()
            // Reporting happens before the field falls back to null. The failure is therefore
            // recorded even though callers only see a missing token.
            AppUtils.reportException(e)

            // A null token makes every `token?.` read in authHeader come out null.
            null
        }
    else
        null

    /**
     * Same pattern as the token, applied to the "USER" preference and NewUserModel. The user's id,
     * name, phone number and pet profiles feed several requests. When the field is null, methods
     * that need the id send an empty string in its place, except getUserDiscounts, which passes
     * the null through. createCartDeal also sends empty strings for the name, number and pet
     * fields.
     */
    private val user: NewUserModel? = if (!sharedPrefManager.prefs.getString("USER", null).isNullOrBlank())
        try {
            // Parsing goes through a JsonElement, as for the token. Malformed text throws here and
            // goes to the catch below.
            Gson().fromJson(JsonParser.parseString(sharedPrefManager.prefs.getString("USER", "")),
                NewUserModel::class.java)
        } catch (e: Exception) {
            // A parse failure is printed and reported, and the field becomes null. The caller gets
            // no exception.
            e.printStackTrace()
            // Reported before null is returned, so a corrupt stored user leaves a trace even
            // though the requests still go out.
            AppUtils.reportException(e)

            // A null user changes what the id-dependent requests send. It does not stop them from
            // being made.
            null
        }
    else
        null

    // Authorization header value: "<tokenType> <accessToken>"
    private val authHeader = "" + token?.tokenType + " " + token?.accessToken

    /**
     * Asks the backend to delete the saved payment with paymentId, using the deletePayment
     * endpoint and the shared auth header. The payload type is Unit, so on success callers only
     * learn that the call went through.
     */
    suspend fun deleteSavedPaymentMethods(paymentId:String): NetworkResponse<ResultsResponse<Unit>> {

        // The whole request, including reading any error body, runs inside this try. Anything
        // thrown ends as a 700, 701 or 702 result instead of propagating to the caller.
        return try {
            // This suspends until the HTTP exchange finishes. A connection or timeout failure
            // arrives as an exception, not as a response object.
            val response = service.deletePayment(
                authHeader,paymentId
            )
            // isSuccessful is true for status codes 200 to 299. Any other code takes the else
            // branch below.
            if (response.isSuccessful) {
                // The body is read once into a local so the null test and the SUCCESS wrapper use
                // the same value.
                val body = response.body()
                // A non-null body is wrapped with code 200 whatever the real 2xx code was, so a
                // 201 also reads as 200. A 2xx reply without a body does not count as success. It
                // goes through error() with its own code, so a 204 with no content yields an error
                // result carrying 204.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The third argument to error() is the error text parsed as a
                            // ResultsResponse. It is null when there is no text or when parsing
                            // fails.
                            try {
                                // Parsing targets the raw ResultsResponse class. Any generic
                                // payload in the error is therefore not mapped to this method's
                                // model type.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // This inner try stops a failure while printing or reporting from
                                // leaving the lambda. The parse then still yields null instead of
                                // jumping to the outer catch.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Returning null here means error() still gets the status code and
                                // message but no parsed body.
                                null
                            }
                        })
                }
            } else {
                // The error body is read once with string() and kept in errorText, because an
                // OkHttp response body can be consumed only once. Both the "message" lookup and
                // the Gson parse below use this one copy. The plain let (not ?.let) runs even when
                // there is no error body, so errorText may be null and every use below checks for
                // that. When errorText is null the message falls back to "<code> <reason>", e.g.
                // "500 Internal Server Error" when the server sends that reason phrase. Error text
                // that is not a JSON object holding a "message" key falls back the same way.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // A failure in the message lookup above is dropped silently by
                            // runCatching. A failure in this parse, by contrast, is printed and
                            // reported.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Any failure in printing or reporting is swallowed, so a broken
                                // reporter cannot turn an HTTP error into a 702 result.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // For a 4xx or 5xx reply without a parseable body, error()
                                // receives only the code and message text.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // This catch also covers exceptions thrown while reading the error body or while
            // building the error result. Reporting always happens before the exception is mapped
            // to a code.
            AppUtils.reportException(e)

            // The stack trace is printed after reporting. The mapping below then decides the code
            // the caller sees.
            e.printStackTrace()
            // Failures without an HTTP status are mapped to codes above the HTTP range, so callers
            // can tell them apart from a server status. A ConnectException gives 700 and a
            // SocketTimeoutException gives 701. Anything else gives 702. The text is the
            // exception's message, or its toString() when the message is null, and no parsed body
            // is passed.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Confirms a cash-on-delivery order with the chosen paymentMethod. It sends the auth header
     * and the user's id to confirmCodOrder. The payload is left as a raw JsonObject for the caller
     * to read.
     */
    suspend fun initiatePOD(paymentMethod: String): NetworkResponse<ResultsResponse<JsonObject>> {

        // Same try structure as the other calls: HTTP statuses come back through the if and else
        // branches, and thrown failures through the catch.
        return try {
            // When no user was loaded, the id argument is an empty string. The request is still
            // sent, so nothing fails locally.
            val response = service.confirmCodOrder(
                authHeader,user?.id?:"",paymentMethod
            )
            // Only 2xx replies can become SUCCESS. Everything else is built from the error body
            // below.
            if (response.isSuccessful) {
                // Read once so that the null check and the SUCCESS value are the same object.
                val body = response.body()
                // The success code is fixed at 200. A 2xx reply whose body is null is passed to
                // error() with its real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The error text is parsed into a ResultsResponse only when the text
                            // exists.
                            try {
                                // Gson reads the tree produced by JsonParser. Text that does not
                                // form a JSON object throws and leads to a null third argument.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Guards the logging, so a parse failure always ends as null and
                                // never as an outer exception.
                                try {
                                    // Printing comes before reporting here. Both are wrapped by
                                    // the surrounding try, which ignores their failures.
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null tells error() that there is no structured error body.
                                null
                            }
                        })
                }
            } else {
                // Example: a 404 whose error body is {"message":"Order not found"} becomes
                // error(404, "Order not found", parsed body). A 404 with no body becomes
                // error(404, "404 Not Found", null) when the server sends that reason phrase.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The same error text that supplied the message is parsed again here.
                            // That works because it was read into errorText only once.
                            try {
                                // Parsing uses the raw ResultsResponse class, not
                                // ResultsResponse<JsonObject>.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Any exception from printing or reporting is ignored so that the
                                // lambda can still return null.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // With no parsed body, callers can rely only on the code and
                                // message from this result.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reached for transport failures and for any failure while handling the response.
            // Every such case is reported before mapping.
            AppUtils.reportException(e)

            // The trace is printed after reporting, in the opposite order to the parse-failure
            // handlers above.
            e.printStackTrace()
            // The code is chosen from the exception type, as in every method of this class. The
            // message falls back to toString() when the exception has none.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Requests a payment order via createPaymentOrder, sending only the auth header. The result is
     * a DraftOrderModel, the same payload type that createDraftOrder returns.
     */
    suspend fun savePaymentMethodCreateOrder(): NetworkResponse<ResultsResponse<DraftOrderModel>> {

        // All failures inside this try, including a failure while reading the error body, come out
        // as an error result and are never thrown.
        return try {
            // No user id or other input is sent. The auth header alone tells the backend whose
            // order this is.
            val response = service.createPaymentOrder(
                authHeader
            )
            // 2xx replies are handled here and all other codes in the else branch.
            if (response.isSuccessful) {
                // This single read of the body feeds both the null test and the SUCCESS wrapper.
                val body = response.body()
                // A non-null body gives SUCCESS with 200. A null body on a 2xx reply is treated
                // like an error and keeps the real status code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The optional parsed error body is built only when error text exists.
                            try {
                                // Gson maps the JSON tree onto the raw ResultsResponse type. A
                                // text that is not a JSON object lands in the catch.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Failures in printing or reporting are ignored so that the parse
                                // result stays null.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // A null parsed body still leaves error() with the code and the
                                // message text.
                                null
                            }
                        })
                }
            } else {
                // The error body is consumed here once. Later parts of the lambda use only
                // errorText.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The message lookup and this parse read the same errorText. Either
                            // one can fail without affecting the other.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // This nested try keeps logging problems from escaping into the
                                // outer catch.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null here means the HTTP error carries no structured body.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Covers exceptions thrown by the request and by the response handling. Each is
            // reported once before the code mapping.
            AppUtils.reportException(e)

            // Printing follows reporting and does not change the result.
            e.printStackTrace()
            // A ConnectException gives 700, a SocketTimeoutException 701, and any other exception
            // 702.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the list of walking cities by calling createCustomCity with only the auth header.
     * The payload is an ArrayList of WalkingCityModel.
     */
    suspend fun getAllWalkingCities(): NetworkResponse<ResultsResponse<ArrayList<WalkingCityModel>>> {

        // The same try layout as every other method here, so callers always receive a
        // NetworkResponse and never an exception.
        return try {
            // The only argument is the auth header, so every caller gets the same request.
            val response = service.createCustomCity(
                authHeader
            )
            // A 2xx status alone is not enough for SUCCESS. The body must also be non-null.
            if (response.isSuccessful) {
                // Read once, because the value is both tested and stored.
                val body = response.body()
                // A non-null list is returned with code 200, whether it is empty or not. A missing
                // body on a 2xx reply goes to error() with that reply's code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Parsed only when error text was present.
                            try {
                                // The result is a raw ResultsResponse. Its data is not turned into
                                // WalkingCityModel objects.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Keeps a failing reporter from replacing the null fallback with
                                // an exception.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Without a parsed body, error() relies on the code and the
                                // message.
                                null
                            }
                        })
                }
            } else {
                // Handles any non-2xx code with the same message and parse steps as the
                // success-without-body case.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Both the message lookup and this parse use the single errorText read
                            // above.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Any logging failure is ignored so the lambda returns.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null signals that the error body was missing or could not be
                                // parsed.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Every thrown exception is reported here, whatever its type.
            AppUtils.reportException(e)

            // Prints after reporting. The code mapping follows.
            e.printStackTrace()
            // Transport failures map to 700 or 701, and everything else to 702, so they never
            // overlap with HTTP status codes.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches a list of GroomingServicesModel from the getStoreCollections endpoint, sending only
     * the auth header.
     */
    suspend fun getUserOtherProducts(): NetworkResponse<ResultsResponse<List<GroomingServicesModel>>> {

        // Wraps both the call and the error handling, so no exception reaches the caller.
        return try {
            // The request has no parameters beyond the auth header.
            val response = service.getStoreCollections(
                authHeader
            )
            // Non-2xx codes skip straight to the error branch.
            if (response.isSuccessful) {
                // The body is taken once and checked for null before it is wrapped.
                val body = response.body()
                // An empty list still counts as a non-null body and returns SUCCESS with 200. Only
                // a null body on a 2xx reply is routed to error().
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Builds the optional structured error from the text, if there is any.
                            try {
                                // Gson parses into the raw ResultsResponse, so the grooming model
                                // type plays no part in reading errors.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Logging inside its own try means the method still returns a
                                // result if reporting fails.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // The null parsed body leaves only the code and message in the
                                // error.
                                null
                            }
                        })
                }
            } else {
                // For a non-2xx reply, the body text is consumed once and shared by the message
                // and parse steps.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The parse happens only when errorText is not null.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // A failure while printing or reporting is dropped here.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Returning null keeps error() from receiving a half-parsed
                                // object.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reports every exception raised in the try before it is turned into an error code.
            AppUtils.reportException(e)

            // Printing the trace does not affect the returned value.
            e.printStackTrace()
            // The error message is the exception's message, or toString() when the message is
            // null.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the user's past orders as PlacedOrderModel items by calling getUserOrders with the
     * auth header and the user's id.
     */
    suspend fun getUserPastOrders(): NetworkResponse<ResultsResponse<List<PlacedOrderModel>>> {

        // Failures from the request and from the error handling are both caught below.
        return try {
            // When the stored user is missing, the id argument is an empty string and the request
            // is still made.
            val response = service.getUserOrders(
                authHeader,user?.id?:""
            )
            // Only a 2xx status leads to the SUCCESS path.
            if (response.isSuccessful) {
                // A single read, used for both the null check and the wrapper.
                val body = response.body()
                // Any non-null list, including an empty one, is SUCCESS with 200. A null body
                // takes the error route with the real 2xx code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The structured error exists only if error text was present and
                            // parses.
                            try {
                                // Gson works on the already-parsed tree and targets the raw
                                // ResultsResponse class.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // The inner try protects the null fallback from exceptions thrown
                                // by the logging.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // No parsed body: error() relies on the code and message alone.
                                null
                            }
                        })
                }
            } else {
                // Example: a 401 with body {"message":"Unauthorized"} yields error(401,
                // "Unauthorized", parsed body).
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Reuses errorText instead of reading the body again, which could not
                            // be done twice.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Printing or reporting failures are ignored so the parse result
                                // remains null.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // A null parsed body marks an error text that was missing or not
                                // in the expected shape.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reached for transport failures and for any exception in the handling code. It is
            // reported first.
            AppUtils.reportException(e)

            // Printing the trace comes after reporting.
            e.printStackTrace()
            // Maps the exception type to 700, 701 or 702, using the same rule as every method
            // here.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Searches products by posting the caller's JsonObject to searchShopifyProducts. The JSON is
     * passed on unchanged, so its content is the caller's responsibility.
     */
    suspend fun searchShop(body:JsonObject): NetworkResponse<ResultsResponse<List<ShopProductsModel>>> {

        // The try covers both the request and the reply handling.
        return try {
            // This is the only place the body parameter is used. Later in the success branch, the
            // name body refers to the response body.
            val response = service.searchShopifyProducts(
                authHeader,body
            )
            // Non-2xx replies go to the else branch.
            if (response.isSuccessful) {
                // This local shadows the body parameter. From here on in this branch, body means
                // the response body.
                val body = response.body()
                // A non-null product list becomes SUCCESS with code 200. A 2xx reply with no body
                // still ends as an error with its real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The error text is parsed only when there is some.
                            try {
                                // Parsing targets the raw ResultsResponse, so product models are
                                // not built from error replies.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // This try keeps the parse failure path from throwing on account
                                // of its own logging.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null leaves error() with just the code and message.
                                null
                            }
                        })
                }
            } else {
                // Any non-2xx reply is described by its error text, read here once.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The same errorText feeds this parse and the message lookup above.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Exceptions from printing or reporting are swallowed.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // The structured error is absent when the text could not be
                                // parsed.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Catches every exception from the call and the reply handling, and reports it.
            AppUtils.reportException(e)

            // Printed after being reported.
            e.printStackTrace()
            // The code depends only on the exception type. The message comes from the exception
            // itself.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Posts the caller's JsonObject to createCallMask with the auth header. The raw JsonObject
     * reply is handed back to the caller without any mapping.
     */
    suspend fun createCallMask(body:JsonObject): NetworkResponse<ResultsResponse<JsonObject>> {

        // As elsewhere, every path returns a NetworkResponse.
        return try {
            // The request JSON is forwarded exactly as given.
            val response = service.createCallMask(
                authHeader,body
            )
            // The success branch needs a 2xx code and a body that is not null.
            if (response.isSuccessful) {
                // This shadows the body parameter within this branch.
                val body = response.body()
                // A present body gives SUCCESS with 200. A missing one goes to error() with the
                // reply's own 2xx code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The structured error is built only from existing error text.
                            try {
                                // Gson maps the text's JSON tree onto the raw ResultsResponse
                                // class.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Logging failures are contained, so the lambda can still yield
                                // null.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // A null here means error() gets no parsed body.
                                null
                            }
                        })
                }
            } else {
                // Example: a 500 with no error body gives error(500, "500 " plus the reason
                // phrase, null).
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Parsed from the same single read of the error body.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // A failing reporter cannot change the outcome here.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // The parsed body stays null when the text was not a JSON object
                                // in the expected shape.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Any exception is reported before it is mapped.
            AppUtils.reportException(e)

            // Prints the stack trace after reporting.
            e.printStackTrace()
            // Connect failures become 700, timeouts 701 and all other exceptions 702.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the TotalRatingsModel for a product id by calling getProductRatings with the auth
     * header and productId.
     */
    suspend fun getTotalRatings(productId:Long): NetworkResponse<ResultsResponse<TotalRatingsModel>> {

        // The try makes sure the caller gets a result even when the request throws.
        return try {
            // The Long productId is passed as given. No range check happens here.
            val response = service.getProductRatings(
                authHeader,productId
            )
            // Only 2xx replies are candidates for SUCCESS.
            if (response.isSuccessful) {
                // The body is read once before it is checked.
                val body = response.body()
                // A present ratings object gives SUCCESS with 200. A 2xx reply without a body
                // becomes an error with that code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The error text is parsed only if it exists.
                            try {
                                // The target is the raw ResultsResponse, not a typed ratings
                                // response.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // The nested try stops reporting failures from escaping the parse
                                // handler.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // A null parsed body still leaves the code and message available.
                                null
                            }
                        })
                }
            } else {
                // For codes outside 200 to 299, the error body text is captured once here.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Reuses the captured text, because the body stream cannot be read a
                            // second time.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Logging problems are ignored here.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null means no structured error object.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reports any exception thrown by the request or the handling.
            AppUtils.reportException(e)

            // The trace is printed after reporting.
            e.printStackTrace()
            // The same 700, 701 and 702 mapping as the other methods.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Checks a discount code with the backend via validateDiscountCode, sending the auth header
     * and the code as given. The verdict arrives as a ValidateDiscountModel.
     */
    suspend fun validateDiscount(code:String): NetworkResponse<ResultsResponse<ValidateDiscountModel>> {

        // The call and all reply handling run inside this try.
        return try {
            // The code is sent unchanged. Trimming or case handling, if any, is left to the
            // backend.
            val response = service.validateDiscountCode(
                authHeader,code
            )
            // A rejected code that comes back with a non-2xx status goes to the else branch.
            if (response.isSuccessful) {
                // One read of the body for both the check and the wrapper.
                val body = response.body()
                // A present body is SUCCESS with 200, even if it describes an invalid code. A
                // missing body on a 2xx reply becomes an error with the real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Builds the optional structured error from existing text.
                            try {
                                // Gson parses the error into the raw ResultsResponse class.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Failures in the logging are swallowed so the result is still
                                // null.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // With null, error() carries only the code and message.
                                null
                            }
                        })
                }
            } else {
                // Example: a 422 with {"message":"Code expired"} becomes error(422, "Code
                // expired", parsed body).
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Parses the same text that supplied the message.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // A logging failure does not affect the returned value.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // The parsed body is null when the error text is not in the
                                // expected form.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reports any exception before mapping it.
            AppUtils.reportException(e)

            // Prints the stack trace after reporting.
            e.printStackTrace()
            // The code comes from the exception type alone.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the user's shop profile as a CreateShopifyProfile by calling checkUserId with the
     * auth header and the user's id.
     */
    suspend fun shopifyUserProfile(): NetworkResponse<ResultsResponse<CreateShopifyProfile>> {

        // Every outcome, including thrown exceptions, becomes a NetworkResponse.
        return try {
            // Sends an empty string as the id when no user is stored, so the request still goes
            // out.
            val response = service.checkUserId(
                authHeader,user?.id?:""
            )
            // A 2xx status is required before the body is even considered.
            if (response.isSuccessful) {
                // The body is stored once for the null test and the result.
                val body = response.body()
                // A profile body gives SUCCESS with 200. A 2xx reply with a null body is sent to
                // error() with its real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The structured error is created only when error text exists.
                            try {
                                // Parsing targets the raw ResultsResponse class.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // The inner try isolates logging failures from the parse result.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // A null parsed body leaves error() with the code and message.
                                null
                            }
                        })
                }
            } else {
                // For any non-2xx code, the error body is consumed exactly once here.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Uses the captured errorText, the same text the message came from.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Errors raised while printing or reporting are ignored.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null indicates there is no usable structured error.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reports every exception caught from the call or the handling.
            AppUtils.reportException(e)

            // Printing comes after reporting.
            e.printStackTrace()
            // The same exception-to-code mapping as every other method.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the products of one collection by calling getCollectionProducts with the auth header
     * and category. A null category is passed to the service unchanged.
     */
    suspend fun getProductsPerCategory(category:String?): NetworkResponse<ResultsResponse<List<ShopProductsModel>>> {

        // Wraps the request and reply handling so that no exception leaks out.
        return try {
            // The category is forwarded without any check, including when it is null.
            val response = service.getCollectionProducts(
                authHeader,category
            )
            // Only 2xx codes can give a product list.
            if (response.isSuccessful) {
                // Read once and reused.
                val body = response.body()
                // A non-null list, even an empty one, is SUCCESS with 200. A null body on a 2xx
                // reply goes through error() with the real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The error text is parsed only when present.
                            try {
                                // Parsing uses the raw ResultsResponse class, so no product models
                                // are built from errors.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Logging failures are contained inside this try.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Without a parsed body, the error holds just the code and
                                // message.
                                null
                            }
                        })
                }
            } else {
                // The error body of a non-2xx reply is read once into errorText.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Shares the captured text with the message lookup.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Any failure in printing or reporting is dropped.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null marks error text that was absent or not parseable.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Any exception from the try is reported here.
            AppUtils.reportException(e)

            // The trace is printed after reporting.
            e.printStackTrace()
            // Maps connection failures to 700, timeouts to 701 and everything else to 702.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Lists the user's saved payment methods from getSavedPayments, sending only the auth header.
     * The ids in this list are presumably what deleteSavedPaymentMethods takes, though this file
     * never links them.
     */
    suspend fun getSavedPaymentMethods(): NetworkResponse<ResultsResponse<ArrayList<SavedPaymentMethodsModel>>> {

        // Every path returns a NetworkResponse. The catch turns exceptions into error results.
        return try {
            // No other parameter is sent. The auth header decides whose payments come back.
            val response = service.getSavedPayments(
                authHeader
            )
            // Non-2xx replies skip to the else branch.
            if (response.isSuccessful) {
                // A single read of the body.
                val body = response.body()
                // A non-null list is SUCCESS with 200, even when empty. A null body on a 2xx reply
                // ends in error() with the real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The structured error is built only from text that exists.
                            try {
                                // Gson targets the raw ResultsResponse type here.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // The inner try keeps logging failures from propagating.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // A null parsed body leaves error() with the code and message.
                                null
                            }
                        })
                }
            } else {
                // Captures the error body of a non-2xx reply, which can only be consumed once.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Reuses the captured text.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Printing or reporting failures are ignored.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null indicates no structured error object.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reports every exception before it is turned into a code.
            AppUtils.reportException(e)

            // Prints after reporting.
            e.printStackTrace()
            // The same 700, 701 and 702 rule as every method in this class.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Builds the order request JSON from a DataDraftOrderModel and posts it to createOrder with
     * the auth header and the user's id. It returns the created DraftOrderModel. The JSON is
     * assembled inside the try, so a failure while building it is reported and mapped to a code.
     */
    suspend fun createDraftOrder(body: DataDraftOrderModel): NetworkResponse<ResultsResponse<DraftOrderModel>> {

        // Building the request and sending it share one try. A serialization error therefore
        // becomes a 702 result, not an exception.
        return try {
            // Root object of the request. Each field below becomes one property of it.
            val jsonBody = JsonObject()
            // One Gson instance serializes both the shipping address and the applied discount.
            val gson = Gson()
            // Collects the line items. It is added even when empty, so "lineItems" is always
            // present.
            val jsonArray = JsonArray()
            // The "source" property is always the literal "APP".
            jsonBody.addProperty("source", "APP")

            // A null lineItems list adds no elements, so the request carries an empty array rather
            // than leaving the key out.
            body.lineItems?.forEach {
                // Each line item is converted with toJsonObject and appended in list order.
                jsonArray.add(toJsonObject(it))
            }
            // The array is attached after the loop, so it holds every converted item.
            jsonBody.add("lineItems", jsonArray)
            // Gson's addProperty stores a null value as an explicit JSON null, so "note" is always
            // present.
            jsonBody.addProperty("note", body.note)
            // A null address is stored as JsonNull.INSTANCE, so "shippingAddress" is always
            // present. A non-null address becomes a full JSON tree.
            jsonBody.add("shippingAddress", body.shippingAddress?.let { gson.toJsonTree(it) }
                ?: JsonNull.INSTANCE)
            // Like the note, a null phone number is stored as JSON null rather than left out.
            jsonBody.addProperty("shippingPhoneNumber", body.shippingPhoneNumber)
            // subTotal is sent exactly as held in the model. Nothing is recomputed from the line
            // items here.
            jsonBody.addProperty("subTotal", body.subTotal)
            // The shipping name is copied as it stands.
            jsonBody.addProperty("shippingName", body.shippingName)
            // isCoinsUsed is sent as given, and as JSON null when the value is null.
            jsonBody.addProperty("isCoinsUsed", body.isCoinsUsed)
            // isExtend is copied under the same rule as the other flags.
            jsonBody.addProperty("isExtend", body.isExtend)

            // subscriptionId is added only when it is neither null nor empty. Otherwise the key is
            // left out entirely.
            if (!body.subscriptionId.isNullOrEmpty())
                // Added as a string property only after passing the check above.
                jsonBody.addProperty("subscriptionId", body.subscriptionId)
            // The discount is included only when its code has a non-whitespace character. A
            // discount whose code is null or all spaces is dropped whole.
            if (!body.appliedDiscount?.code.isNullOrBlank())
                // The full discount object is serialized, not just its code.
                jsonBody.add("appliedDiscount", gson.toJsonTree(body.appliedDiscount))
            // Sent with the user's id, or an empty string when no user is stored. The JSON built
            // above is the request body.
            val response = service.createOrder(
                authHeader, user?.id ?: "", jsonBody
            )
            // From here on, the flow matches the other calls.
            if (response.isSuccessful) {
                // This local shadows the DataDraftOrderModel parameter. The request was already
                // built above, so only the response is used from here on.
                val body = response.body()
                // A non-null draft order is SUCCESS with 200. A null body on a 2xx reply goes to
                // error() with the real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The error text is parsed only when present.
                            try {
                                // Targets the raw ResultsResponse, so error details are not turned
                                // into a DraftOrderModel.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Logging failures are kept from reaching the outer catch.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null leaves error() with the code and message.
                                null
                            }
                        })
                }
            } else {
                // Example: a 400 with {"message":"Out of stock"} becomes error(400, "Out of
                // stock", parsed body).
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Reuses the single read of the error body.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Printing or reporting failures are ignored.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // The parsed body is null when the error text does not parse.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Catches failures from JSON building, the request and the reply handling, and reports
            // each one.
            AppUtils.reportException(e)

            // The trace is printed after reporting.
            e.printStackTrace()
            // Connect failures give 700, timeouts 701, and anything else, including a
            // serialization error, 702.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Asks getLocationMeta whether walking service is available. It sends the auth header plus
     * latitude, longitude and city name, and the reply comes back as a ServiceableModel.
     */
    suspend fun getWalkingServiceable(latitude:Double?,longitude:Double?,cityName:String?): NetworkResponse<ResultsResponse<ServiceableModel>> {

        // Every outcome, including exceptions, becomes a NetworkResponse.
        return try {
            // All three values may be null and are forwarded as they are. Which ones the backend
            // needs is not decided here.
            val response = service.getLocationMeta(
                authHeader,latitude,longitude,cityName
            )
            // Only a 2xx reply can give a ServiceableModel.
            if (response.isSuccessful) {
                // Read once for the check and the result.
                val body = response.body()
                // A present body gives SUCCESS with 200. A null body on a 2xx reply goes to
                // error() with the real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The structured error is built only from existing text.
                            try {
                                // Parsing goes to the raw ResultsResponse class.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Logging failures are contained here.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // A null parsed body leaves the code and message.
                                null
                            }
                        })
                }
            } else {
                // The error body of a non-2xx reply is captured once here.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Uses the captured text again.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Printing or reporting failures are dropped.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null indicates no structured error.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reports any exception from the try.
            AppUtils.reportException(e)

            // Prints after reporting.
            e.printStackTrace()
            // The code is mapped from the exception type, as in all other methods.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches products of a given type via getShopifyProductsByType, sending the auth header and
     * the type string.
     */
    suspend fun getShopifyProducts(type:String): NetworkResponse<ResultsResponse<List<ShopProductsModel>>> {

        // The request and reply handling share one try.
        return try {
            // The type string is forwarded unchanged.
            val response = service.getShopifyProductsByType(
                authHeader,type
            )
            // Non-2xx replies go to the else branch.
            if (response.isSuccessful) {
                // One read of the body.
                val body = response.body()
                // A non-null list gives SUCCESS with 200. A null body on a 2xx reply becomes an
                // error with the real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Parsed only when error text exists.
                            try {
                                // The target is the raw ResultsResponse class.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Logging failures cannot escape this handler.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // With null, error() keeps only the code and message.
                                null
                            }
                        })
                }
            } else {
                // Any non-2xx reply's error body is consumed once here.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Shares errorText with the message lookup.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Failures in printing or reporting are ignored.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null means the error text was missing or not parseable.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Every exception is reported before mapping.
            AppUtils.reportException(e)

            // Printing follows reporting.
            e.printStackTrace()
            // Maps to 700, 701 or 702 depending on the exception type.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches one product by id via getShopifyProduct. A null productId is passed to the service
     * as it stands.
     */
    suspend fun getSingleShopifyProduct(productId: String?): NetworkResponse<ResultsResponse<ShopProductsModel>> {

        // Wraps the call so that a failure comes back as a result.
        return try {
            // productId is not checked here before the request.
            val response = service.getShopifyProduct(
                authHeader, productId
            )
            // Only 2xx replies are considered for SUCCESS.
            if (response.isSuccessful) {
                // Read once and reused.
                val body = response.body()
                // A present product gives SUCCESS with 200. A missing body on a 2xx reply goes to
                // error() with the real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The structured error is built only from text that exists.
                            try {
                                // Parses into the raw ResultsResponse class.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // The inner try isolates logging failures.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // A null parsed body leaves error() with the code and message.
                                null
                            }
                        })
                }
            } else {
                // Example: a 404 with {"message":"Product not found"} yields error(404, "Product
                // not found", parsed body).
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Reuses the one read of the error body.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Printing or reporting failures are swallowed.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null signals no structured error.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reports each exception caught from the try.
            AppUtils.reportException(e)

            // The trace is printed after reporting.
            e.printStackTrace()
            // The same exception-to-code mapping as the rest of the class.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }


    /**
     * Asks getShippingEstimate for a ShippingEstimation for the given pinCode, sending it with the
     * auth header.
     */
    suspend fun getShippingEstimation(pinCode:String): NetworkResponse<ResultsResponse<ShippingEstimation>> {

        // The request and reply handling share this try.
        return try {
            // pinCode is sent as given. Its format is not checked here.
            val response = service.getShippingEstimate(
                authHeader, pinCode
            )
            // Only 2xx replies give an estimate.
            if (response.isSuccessful) {
                // One read of the body.
                val body = response.body()
                // A present estimate is SUCCESS with 200. A null body on a 2xx reply goes to
                // error() with the real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Parsed only when error text exists.
                            try {
                                // Targets the raw ResultsResponse class.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Logging failures are contained.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null leaves the code and message in the error.
                                null
                            }
                        })
                }
            } else {
                // The error body of a non-2xx reply is read once here.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Shares the captured text with the message step.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Printing or reporting failures are ignored.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null indicates the text could not be parsed or was absent.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reports any exception raised in the try.
            AppUtils.reportException(e)

            // Prints after reporting.
            e.printStackTrace()
            // Transport failures map to 700 or 701, and everything else to 702.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the user's discounts as ShopDiscountModel items from getUserDiscounts.
     */
    suspend fun getUserDiscounts(): NetworkResponse<ResultsResponse<List<ShopDiscountModel>>> {

        // Every path returns a NetworkResponse.
        return try {
            // Unlike the other user-id calls, the id has no empty-string fallback here, so a
            // missing user passes null to the service.
            val response = service.getUserDiscounts(
                authHeader,user?.id
            )
            // Non-2xx replies go to the else branch.
            if (response.isSuccessful) {
                // Read once.
                val body = response.body()
                // Any non-null list, including an empty one, is SUCCESS with 200. A null body on a
                // 2xx reply becomes an error with the real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // The structured error is built only from existing text.
                            try {
                                // Parses into the raw ResultsResponse class.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Logging failures cannot escape this handler.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // A null parsed body leaves the code and message.
                                null
                            }
                        })
                }
            } else {
                // The error body is consumed once for a non-2xx reply.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Reuses errorText.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Printing or reporting failures are dropped.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null means no structured error.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reports every caught exception.
            AppUtils.reportException(e)

            // Printing comes after reporting.
            e.printStackTrace()
            // The same 700, 701 and 702 mapping.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Builds a deal request from the stored user and posts it to addSupportToCart with the auth
     * header. It takes an amount and a support type, and the reply payload is Unit. The JSON is
     * built inside the try, so a failure there is also mapped to an error code.
     */
    suspend fun createCartDeal(
        amount: Double, supportType: String
    ): NetworkResponse<ResultsResponse<Unit>> {

        // Building the request and sending it share one try.
        return try {
            // The request body is built locally. The response later goes into responseBody, so
            // this name is never shadowed.
            val body = JsonObject()
            // With no stored user or no name, an empty string is sent.
            body.addProperty("name", user?.name ?: "")
            // The phone number follows the same empty-string fallback.
            body.addProperty("number", user?.phoneNumber ?: "")
            // Only the first pet profile is used. An empty or null list gives an empty string.
            body.addProperty("dogName", user?.petProfiles?.firstOrNull()?.name ?: "")
            // The breed name comes from the same first profile. Every missing link in the chain
            // falls back to an empty string.
            body.addProperty("dogBreed", user?.petProfiles?.firstOrNull()?.petBreed?.name ?: "")
            // The amount is sent as a JSON number, exactly as passed.
            body.addProperty("amount", amount)
            // "FOOD" is sent as "PRODUCTS", and any other value is passed through. The match is
            // case-sensitive, so "food" stays "food".
            body.addProperty(
                "dealType", if (supportType == "FOOD") "PRODUCTS" else supportType
            )
            // A fixed Long literal, sent as a JSON number.
            body.addProperty("source", 402001677729L)
            // Posts the built JSON with the auth header. The user's id is not sent separately.
            val response = service.addSupportToCart(
                authHeader, body
            )
            // Only 2xx replies can give SUCCESS.
            if (response.isSuccessful) {
                // Named responseBody so the request JSON variable above is not shadowed.
                val responseBody = response.body()
                // A non-null reply is SUCCESS with 200. A null one on a 2xx reply goes to error()
                // with the real code.
                if (responseBody != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, responseBody, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText
                            ?.let {
                                // Parsed only when error text exists.
                                try {
                                    // Targets the raw ResultsResponse class.
                                    Gson().fromJson(
                                        JsonParser.parseString(it),
                                        ResultsResponse::class.java
                                    )
                                } catch (e: Exception) {
                                    // Logging failures are contained here.
                                    try {
                                        e.printStackTrace()
                                        AppUtils.reportException(e)

                                    } catch (e: Exception) {
                                    }
                                    // Null leaves error() with the code and message.
                                    null
                                }
                            }
                    )
                }
            } else {
                // Example: a 400 with {"message":"Invalid amount"} becomes error(400, "Invalid
                // amount", parsed body).
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText
                            ?.let {
                                // Reuses the single read of the error body.
                                try {
                                    Gson().fromJson(
                                        JsonParser.parseString(it),
                                        ResultsResponse::class.java
                                    )
                                } catch (e: Exception) {
                                    // Printing or reporting failures are ignored.
                                    try {
                                        e.printStackTrace()
                                        AppUtils.reportException(e)

                                    } catch (e: Exception) {
                                    }
                                    // Null indicates no structured error.
                                    null
                                }
                            }
                    )
                }
            }

        } catch (e: Exception) {
            // Catches failures from building the JSON, the request and the reply handling.
            AppUtils.reportException(e)
            // Printed after reporting.
            e.printStackTrace()
            // Connect failures give 700, timeouts 701, and anything else 702.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null
            )
        }
    }

    /**
     * Posts a review JsonObject for productId to postProductReview with the auth header. It
     * returns the review data as ShopifyReviewsData.
     */
    suspend fun postShopifyReviews(productId:Long,body: JsonObject): NetworkResponse<ResultsResponse<ShopifyReviewsData>> {

        // The request and reply handling share this try.
        return try {
            // The review JSON is forwarded unchanged, and its fields are the caller's
            // responsibility.
            val response = service.postProductReview(
                authHeader,productId,body
            )
            // Non-2xx replies go to the else branch.
            if (response.isSuccessful) {
                // A separate name keeps the body parameter unshadowed within this branch.
                val responseBody = response.body()
                // Present review data gives SUCCESS with 200. A null body on a 2xx reply goes to
                // error() with the real code.
                if (responseBody != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, responseBody, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Parsed only when error text exists.
                            try {
                                // Parses into the raw ResultsResponse class.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Logging failures cannot escape this handler.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // A null parsed body leaves the code and message.
                                null
                            }
                        })
                }
            } else {
                // The error body of a non-2xx reply is captured once here.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Shares the captured text with the message lookup.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Printing or reporting failures are swallowed.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null means no structured error.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reports any exception from the try.
            AppUtils.reportException(e)

            // Prints after reporting.
            e.printStackTrace()
            // Maps to 700, 701 or 702 by exception type.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }

    /**
     * Fetches the shipping profile from getShippingRate, sending only the auth header.
     */
    suspend fun getShippingProfiles(): NetworkResponse<ResultsResponse<ShopifyShippingProfile>> {

        // Every outcome becomes a NetworkResponse.
        return try {
            // No parameter beyond the auth header.
            val response = service.getShippingRate(
                authHeader
            )
            // Only 2xx replies can give a profile.
            if (response.isSuccessful) {
                // Read once.
                val body = response.body()
                // A present profile is SUCCESS with 200. A null body on a 2xx reply is an error
                // with the real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Parsed only when error text exists.
                            try {
                                // Targets the raw ResultsResponse class.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Logging failures are contained.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null leaves the code and message.
                                null
                            }
                        })
                }
            } else {
                // The error body of a non-2xx reply is consumed once here.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Reuses errorText.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Printing or reporting failures are ignored.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null indicates no structured error.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reports each caught exception.
            AppUtils.reportException(e)

            // Printing follows reporting.
            e.printStackTrace()
            // The same exception-to-code mapping as the rest of the class.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }


    /**
     * Posts filter criteria as a JsonObject to filterShopSections and returns the shop sections as
     * a ShopResponseList.
     */
    suspend fun getNewShopData(body: JsonObject): NetworkResponse<ResultsResponse<ShopResponseList>> {

        // The call and its handling share this try.
        return try {
            // The filter JSON is forwarded unchanged.
            val response = service.filterShopSections(
                authHeader, body
            )
            // Non-2xx replies go to the else branch.
            if (response.isSuccessful) {
                // Shadows the body parameter within this branch. From here on, body is the
                // response body.
                val body = response.body()
                // A present list is SUCCESS with 200. A null body on a 2xx reply goes to error()
                // with the real code.
                if (body != null) NetworkResponse(NetworkResponse.ResponseType.SUCCESS, body, null, 200) else response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Parsed only when error text exists.
                            try {
                                // Parses into the raw ResultsResponse class.
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Logging failures cannot escape this handler.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // A null parsed body leaves the code and message.
                                null
                            }
                        })
                }
            } else {
                // The error body of a non-2xx reply is read once here.
                response.errorBody()?.string().let { errorText ->
                    error(
                        response.code(),
                        errorText?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
                            ?: "${response.code()} ${response.message()}",
                        errorText?.let {
                            // Shares the captured text with the message step.
                            try {
                                Gson().fromJson(
                                    JsonParser.parseString(it),
                                    ResultsResponse::class.java
                                )
                            } catch (e: Exception) {
                                // Printing or reporting failures are dropped.
                                try {
                                    e.printStackTrace()
                                    AppUtils.reportException(e)

                                } catch (e: Exception) {
                                }

                                // Null means no structured error.
                                null
                            }
                        })
                }
            }
        } catch (e: Exception) {
            // Reports any exception raised in the try.
            AppUtils.reportException(e)

            // Prints after reporting.
            e.printStackTrace()
            // Connect failures give 700, timeouts 701, and anything else 702.
            error(
                when (e) {
                    is ConnectException -> 700
                    is SocketTimeoutException -> 701
                    else -> 702
                }, e.message ?: e.toString(), null)
        }
    }
}
