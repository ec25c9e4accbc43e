/*
 * A fixed-capacity FIFO backed by a LinkedList that drops its oldest element when a new one would
 * exceed the capacity.
 */
package nav.matcher;

import java.util.LinkedList;

public class BoundedQueue<E> {

    private LinkedList<E> items = new LinkedList<>();
    private int capacity;

    public BoundedQueue(int capacity) {
        this.capacity = capacity;
    }

    public E peekLast(){
        if (items.size() == 0) return null;
        return items.getLast();
    }

    public void offer(E e) {
        // 如果容量已达上限
        if (items.size() >= capacity) {
            items.poll();
        }
        items.offer(e);

    }

    public E peekFirst(){
        // Unlike peekLast, this throws NoSuchElementException on an empty queue instead of
        // returning null.
        return items.getFirst();
    }

    public void removeHead() {
        if (null == items || items.size() <=0) {
            return;
        }
        items.poll();
    }

    public int size() {
        return items.size();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            builder.append(items.get(i));
            builder.append(" ");
        }
        return builder.toString();
    }

    public void clear() {
        items.clear();
    }
}
