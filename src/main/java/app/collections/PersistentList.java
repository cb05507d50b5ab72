/*
 * A read-only list interface, plus SubList, a view over a range of another PersistentList. SubList
 * stores the bounds and translates indices instead of copying elements.
 */
package app.collections;

import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.ListImplementation;

import java.util.List;

import kotlin.collections.AbstractList;

public interface PersistentList extends List, PersistentCollection, kotlin.jvm.internal.markers.KMappedMarker {
    final class SubList extends AbstractList implements PersistentList {
        public final PersistentList source;
        public final int fromIndex;
        public final int toIndex;
        /**
         * Set once in the constructor, so the view does not follow any later change in the
         * source's size.
         */
        public int size;

        public SubList(PersistentList source, int fromIndex, int toIndex) {
            this.source = source;
            this.fromIndex = fromIndex;
            this.toIndex = toIndex;
            // Checks the range against source.size() before size is derived, so a bad range fails
            // at construction rather than on first access.
            ListImplementation.checkRangeIndexes$runtime_release(fromIndex, toIndex, source.size());
            this.size = toIndex - fromIndex;
        }

        @Override
        public int getSize() {
            return this.size;
        }

        @Override
        public Object get(int index) {
            ListImplementation.checkElementIndex$runtime_release(index, this.size);
            // Index 0 of the view maps to source position fromIndex.
            return this.source.get(this.fromIndex + index);
        }

        @Override
        public PersistentList subList(int fromIndex, int toIndex) {
            // The range is checked against this view's size, not the source's.
            ListImplementation.checkRangeIndexes$runtime_release(fromIndex, toIndex, this.size);
            PersistentList originalSource = this.source;
            int offset = this.fromIndex;
            // Re-bases on the original source instead of wrapping this view, so nesting adds no
            // layers. For example, with source size 10, view (2,8) and subList(1,3), the result is
            // SubList(source, 3, 5).
            return new PersistentList.SubList(originalSource, fromIndex + offset, offset + toIndex);
        }
    }
}
