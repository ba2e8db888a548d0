/*
 * Exposes the self-walk data source and API service, and extends ResultFactory.
 */
package app.talreza.repository

import app.api.ApiService
import app.api.ResultFactory
import app.walks.SelfWalkDataSource

class SelfWalkRepository(
    val selfWalkDataSource: SelfWalkDataSource,
    val service: ApiService
) : ResultFactory()
