// Stand-in for StickyHeaders' SectioningAdapter: lays sections out one after another.
package org.zakariya.stickyheaders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for StickyHeaders' SectioningAdapter: lays sections out one after another, each as an optional header,
 * its items, then an optional footer, and maps adapter positions to them.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    /**
     * The stub knows only these three row kinds. The library also puts a ghost header row after
     * each section header, so the same sections get different adapter positions here than in the
     * library.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    public abstract int getNumberOfSections();

    public abstract int getNumberOfItemsInSection(int sectionIndex);

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType);

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType);

    /**
     * Only called for sections that have a footer; the default footer is empty.
     */
    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        return new FooterViewHolder(new View(parent.getContext()));
    }

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex,
                                              int itemUserType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType);

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
    }

    /**
     * @return the adapter position of the section's header, or -1 when the section has none
     */
    public int getAdapterPositionForSectionHeader(int sectionIndex) {
        if (sectionIndex < 0 || sectionIndex >= getNumberOfSections() || !doesSectionHaveHeader(sectionIndex)) {
            return -1;
        }
        int position = 0;
        for (int i = 0; i < sectionIndex; i++) {
            position += getSectionSize(i);
        }
        return position;
    }

    /**
     * @return the section of the header, item or footer at this adapter position
     */
    public int getSectionForAdapterPosition(int adapterPosition) {
        return locate(adapterPosition)[1];
    }

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getNumberOfSections(); i++) {
            count += getSectionSize(i);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                // Headers, footers and items are always created and bound with user type 0. The
                // library instead passes each section's value from its user-type methods, which
                // this stub does not have.
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, 0);
            default:
                return onCreateItemViewHolder(parent, 0);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] place = locate(position);
        switch (place[0]) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, place[1], 0);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, place[1], 0);
                break;
            default:
                onBindItemViewHolder((ItemViewHolder) holder, place[1], place[2], 0);
                break;
        }
    }

    private int getSectionSize(int sectionIndex) {
        return (doesSectionHaveHeader(sectionIndex) ? 1 : 0) + getNumberOfItemsInSection(sectionIndex)
                + (doesSectionHaveFooter(sectionIndex) ? 1 : 0);
    }

    /**
     * @return {view type, section index, item index in the section (items only)}
     */
    private int[] locate(int position) {
        for (int section = 0; section < getNumberOfSections(); section++) {
            if (doesSectionHaveHeader(section)) {
                if (position == 0) {
                    return new int[]{TYPE_HEADER, section, -1};
                }
                position--;
            }
            int items = getNumberOfItemsInSection(section);
            if (position < items) {
                return new int[]{TYPE_ITEM, section, position};
            }
            position -= items;
            if (doesSectionHaveFooter(section)) {
                if (position == 0) {
                    return new int[]{TYPE_FOOTER, section, -1};
                }
                position--;
            }
        }
        throw new IndexOutOfBoundsException("No section row at this adapter position");
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
