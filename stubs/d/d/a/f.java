// Stand-in for Glide's com.bumptech.glide.Priority (minified d.d.a.f): the priority a load asks for.
package d.d.a;

public enum f {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
