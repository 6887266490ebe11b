package app.accessibility;

/**
 * Gives the bounds of the nodes that a BoundsComparator orders; the comparator requires one.
 */
public interface BoundsAdapter {
}
