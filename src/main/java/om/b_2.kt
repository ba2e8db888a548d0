package om

typealias b_2 = perf.ProcessState
