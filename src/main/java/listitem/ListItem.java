package listitem;

/** A row of a list: its view type, its id and the data it shows. */
public interface ListItem<T> {
    int getViewType();

    int getId();

    T getData();
}
