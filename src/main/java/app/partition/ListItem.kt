package app.partition

/** One item of an [ItemList]. */
interface ListItem
