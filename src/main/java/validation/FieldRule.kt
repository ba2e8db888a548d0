package validation

/** The rule an input layout applies to its field. */
typealias FieldRule = InputRule
