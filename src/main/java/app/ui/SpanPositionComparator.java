/*
 * Orders HeaderAdapterWrapper headers by ascending baseIndex, giving 0 for equal indices; a header
 * at index 2 sorts before one at 5, which returns -1.
 */
package app.ui;

import java.util.Comparator;

class SpanPositionComparator implements Comparator<HeaderAdapterWrapper.Header> {
    final HeaderAdapterWrapper owner;

    SpanPositionComparator(HeaderAdapterWrapper owner) {
        this.owner = owner;
    }

    @Override
    public int compare(HeaderAdapterWrapper.Header lhs, HeaderAdapterWrapper.Header rhs) {
        return (lhs.baseIndex == rhs.baseIndex) ? 0 : (lhs.baseIndex < rhs.baseIndex ? -1 : 1);
    }
}
