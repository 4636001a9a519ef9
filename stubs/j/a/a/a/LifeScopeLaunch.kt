// Stand-in for rxlife-coroutine's RxLifeScope.launch under its minified name a (called on the
// scope j.a.a.a.a.q0(owner) returns): hands on to the project's rxlife.scope.LifeScope.launch.
package j.a.a.a

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import rxlife.scope.LifeScope

fun LifeScope.a(
    block: suspend CoroutineScope.() -> Unit,
    onError: ((Throwable) -> Unit)?,
    onStart: (() -> Unit)?,
    onFinally: (() -> Unit)?
): Job = launch(block, onError, onStart, onFinally)
