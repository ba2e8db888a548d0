package ml

typealias f_2 = index.IndexBackfiller
