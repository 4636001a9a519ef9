// Stand-in for Play services' com.google.android.gms.tasks.OnCompleteListener (not built here):
// onComplete(task), called once the task is done.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
  void onComplete(Task<TResult> task);
}
