package toast.custom;

/**
 * Set once by ToastUtils.init (ToastUtils.helper); ToastUtils.show refuses to run without it. The
 * message check it stands for (empty messages are not shown) is made by show itself.
 */
public final class ToastProvider {
}
