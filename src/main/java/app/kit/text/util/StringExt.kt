package app.kit.text.util

/** True for null and for the empty string. */
fun String?.isEmptyOrNull(): Boolean = this == null || this.isEmpty()
