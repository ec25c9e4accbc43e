/*
 * Gives positional access to items of type T, along with their count.
 */
package list.source;

public interface ItemSource<T> {
    T getItem(int position);

    int getItemsCount();
}
