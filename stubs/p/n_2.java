// Stand-in for OkHttp's okhttp3.Dns (minified p.n_2); a_4 is Dns.SYSTEM.
package p;

import okhttp3.Dns;

public interface n_2 extends Dns {
  Dns a_4 = Dns.SYSTEM;
}
