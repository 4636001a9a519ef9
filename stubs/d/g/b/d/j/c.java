// Stand-in for Play services' com.google.android.gms.tasks.OnCompleteListener under its minified
// name d.g.b.d.j.c (not built here): a(task) = onComplete(task), called once the task is done.
package d.g.b.d.j;

import com.google.android.gms.tasks.Task;

public interface c<TResult> {
  void a(Task<TResult> task);
}
