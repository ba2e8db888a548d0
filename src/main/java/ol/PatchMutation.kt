package ol

/** A local write that changes some fields of a document. */
open class PatchMutation
