package logcore;

/**
 * Single-method predicate that accepts or rejects based on a long count.
 */
public interface SampleFilter {

    boolean accept(long getsCount);

}
