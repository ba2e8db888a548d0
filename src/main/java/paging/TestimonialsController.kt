package paging

import androidx.paging.compose.LazyPagingItems

/** The paged testimonials of a list, with a way to load them again from the first page. */
class TestimonialsController<T : Any>(private val items: LazyPagingItems<T>) {
    fun reset() = items.refresh()
}
