// Stand-in for kotlin.jvm.internal.ClassBasedDeclarationContainer under its minified name o.p.c.b:
// a Kotlin declaration container backed by a Java class (a() = getJClass()).
package o.p.c;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

public interface b extends ClassBasedDeclarationContainer {
  default Class<?> a() {
    return getJClass();
  }
}
