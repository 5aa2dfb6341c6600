package c.a.a.g;

/**
 * Stand-in for the shrunk client's observer (not served): e gets the answer, then onComplete;
 * or onError.
 */
public abstract class a<T> {

    public abstract void e(T value);

    public abstract void onComplete();

    public abstract void onError(Throwable e);
}
