package com.sydedex.retrofit

/**
 * A failed request: the HTTP status (0 when no reply came) and the server's or the failure's
 * message.
 */
class APIError(val statusCode: Int, val message: String)
