/*
 * Maps each element of a list through a Mapper into a new ArrayList. A null or empty input yields
 * an empty list, never null.
 */
package app.util8;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModel {

    public static <From, To> List<To> map(List<From> list, Mapper<From, To> mapper) {
        List<To> resultList = new ArrayList<>();
        if (list != null && !list.isEmpty()) {
            for (From it : list) {
                resultList.add(mapper.run(it));
            }
        }
        return resultList;
    }

    public interface Mapper<From, To> {
        To run(From t);
    }

}
