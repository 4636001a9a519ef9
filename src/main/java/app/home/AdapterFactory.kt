/*
 * Function object that builds a new ProductAdapter each time it is invoked; MeFragment hands it to
 * lazy.
 */
package app.home

object AdapterFactory: () -> MeFragment.ProductAdapter {
    override fun invoke() = MeFragment.ProductAdapter()
}
