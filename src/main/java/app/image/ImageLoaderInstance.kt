package app.image

/**
 * The ImageLoader singleton as a Kotlin value, for Kotlin callers that use the loader like an object
 * (`synchronized(ImageLoader) { ImageLoader.load2(...) }`): import it as
 * `import app.image.imageLoader as ImageLoader`.
 */
val imageLoader: ImageLoader
    get() = ImageLoader.INSTANCE
