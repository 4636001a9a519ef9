// Stand-in for kotlin.jvm.internal.PropertyReference0Impl under its minified name o.p.c.m_2: the
// reference to a property of no receiver (owner, name, JVM signature). It is a KProperty (o.t.f).
package o.p.c;

import kotlin.jvm.internal.PropertyReference0Impl;
import kotlin.reflect.KDeclarationContainer;

public class m_2 extends PropertyReference0Impl implements o.t.f {
  public m_2(KDeclarationContainer owner, String name, String signature) {
    super(owner, name, signature);
  }
}
