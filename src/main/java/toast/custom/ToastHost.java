package toast.custom;

/**
 * Whatever puts the shared toast's queued messages on screen (ToastUtils.toastHandler). ToastUtils
 * reaches the queue and the toast through ToastManager, the one implementation.
 */
public interface ToastHost {
}
