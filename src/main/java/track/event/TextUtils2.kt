package track.event

/** Builds event params; reached through [helper]. */
class TextUtils2 private constructor() {

    /**
     * The params of a screen's "place" event: a one-element list with the screen name, serialised as
     * ["NewsDetailActivity"].
     */
    fun placeParams(screen: String): List<String> = app.text.TextUtils2.wrap(screen)

    companion object {
        val helper = TextUtils2()
    }
}
