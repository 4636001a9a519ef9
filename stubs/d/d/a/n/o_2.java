// Stand-in for Glide's com.bumptech.glide.load.Option (minified d.d.a.n.o_2): a named decode option
// whose value a request carries in its options (BaseRequestOptions.set).
package d.d.a.n;

public final class o_2<T> {
    public final String key;

    public o_2(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return "Option{key='" + key + "'}";
    }
}
