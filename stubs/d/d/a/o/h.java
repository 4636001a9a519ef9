// Stand-in for Glide's com.bumptech.glide.manager.Lifecycle (minified d.d.a.o.h): the lifecycle a
// RequestManager follows. This stand-in's Glide.with(...) binds requests to no lifecycle (null).
package d.d.a.o;

public interface h {
}
