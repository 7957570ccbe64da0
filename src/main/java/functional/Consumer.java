package functional;

/**
 * Takes one value; the callbacks of the list, the loaders and the dialogs all pass results through it.
 */
public interface Consumer<T> {
    void accept(T value);
}
