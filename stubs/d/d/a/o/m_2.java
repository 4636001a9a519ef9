// Stand-in for Glide's com.bumptech.glide.manager.RequestManagerTreeNode (minified d.d.a.o.m_2): the
// place of a RequestManager among nested fragments. This stand-in's Glide.with(...) passes null.
package d.d.a.o;

public interface m_2 {
}
