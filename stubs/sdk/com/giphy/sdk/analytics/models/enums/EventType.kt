// Stand-in for the Giphy SDK (not served): the analytics event a list of media was fetched for.
package com.giphy.sdk.analytics.models.enums

enum class EventType { SEARCH, TRENDING }
