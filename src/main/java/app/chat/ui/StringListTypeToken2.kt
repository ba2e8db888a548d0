package app.chat.ui

/**
 * Fixes the generic base to List<String>, so the type argument is bound at the subclass.
 */
class StringListTypeToken2 : zm.a_2<List<String>>()
