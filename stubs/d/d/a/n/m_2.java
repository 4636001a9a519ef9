// Stand-in for Glide's com.bumptech.glide.load.Key (minified d.d.a.n.m_2): an object that identifies a
// load's result. This stand-in keys its memory cache on the key's toString().
package d.d.a.n;

public interface m_2 {
}
