// Stand-in for Firebase Instance ID's InstanceIdResult under its minified name d.g.c.k.v (not
// built here): the result of the instance-id task, a() = getToken().
package d.g.c.k;

public final class v {
  private final String token;

  public v(String token) {
    this.token = token;
  }

  public String a() {
    return token;
  }
}
