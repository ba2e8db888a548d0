package app.location

/** Where a screen keeps the locations it looked up; the map screen holds one per instance. */
class LocationRepository
