package app.text

/** List helpers for request and event payloads. */
object TextUtils2 {

    /** A one-element list holding [element]: wrap("LoginActivity") is ["LoginActivity"]. */
    fun <T> wrap(element: T): List<T> = listOf(element)

    /** The array's elements as a list, in order: asList(arrayOf("524", phone)) is ["524", phone]. */
    fun asList(array: Array<Any>): List<Any> = array.asList()
}
