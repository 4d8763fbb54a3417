// Stand-in for vlayout (com.alibaba.android.vlayout): one RecyclerView adapter made of sections, each a
// DelegateAdapter.Adapter with its own LayoutHelper. Positions, view types and change notices of the
// sections are mapped to the whole list; holders report their section's position through
// getBindingAdapterPosition(), as with ConcatAdapter.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VirtualLayoutManager layoutManager;
    private final List<Adapter> adapters = new ArrayList<>();
    private final Map<Adapter, RecyclerView.AdapterDataObserver> observers = new HashMap<>();
    /** global view type -> {section adapter, its own view type} */
    private final List<Object[]> viewTypes = new ArrayList<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    /** hasConsistItemType: accepted; the stand-in always gives each section's types their own ids. */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.layoutManager = layoutManager;
        // Every section shares one grid here, sized by this lookup. vlayout instead lays each
        // section out with its LayoutHelper's own layout code.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int[] found = locate(position);
                if (found == null) {
                    return DelegateAdapter.this.layoutManager.getSpanCount();
                }
                Adapter adapter = adapters.get(found[0]);
                LayoutHelper helper = adapter.onCreateLayoutHelper();
                return helper.getSpanSize(found[1], adapter.getItemCount(), DelegateAdapter.this.layoutManager.getSpanCount());
            }
        });
    }

    public void addAdapter(Adapter adapter) {
        addAdapter(adapters.size(), adapter);
    }

    public void addAdapter(int index, Adapter adapter) {
        adapters.add(index, adapter);
        RecyclerView.AdapterDataObserver observer = new SectionObserver(adapter);
        adapter.registerAdapterDataObserver(observer);
        observers.put(adapter, observer);
        updateSpans();
        notifyDataSetChanged();
    }

    public void addAdapters(List<Adapter> list) {
        for (Adapter adapter : list) {
            addAdapter(adapter);
        }
    }

    public void setAdapters(List<Adapter> list) {
        clear();
        addAdapters(list);
    }

    public void removeAdapter(Adapter adapter) {
        if (adapters.remove(adapter)) {
            adapter.unregisterAdapterDataObserver(observers.remove(adapter));
            updateSpans();
            notifyDataSetChanged();
        }
    }

    public void clear() {
        for (Adapter adapter : adapters) {
            adapter.unregisterAdapterDataObserver(observers.remove(adapter));
        }
        adapters.clear();
        updateSpans();
        notifyDataSetChanged();
    }

    public int getAdaptersCount() {
        return adapters.size();
    }

    private void updateSpans() {
        int spans = 1;
        for (Adapter adapter : adapters) {
            int need = Math.max(1, adapter.onCreateLayoutHelper().getSpanRequirement());
            spans = lcm(spans, need);
        }
        if (layoutManager.getSpanCount() != spans) {
            layoutManager.setSpanCount(spans);
        }
    }

    private static int lcm(int a, int b) {
        int x = a, y = b;
        while (y != 0) {
            int t = x % y;
            x = y;
            y = t;
        }
        return a / x * b;
    }

    /** {section index, position in the section} of a list position, or null. */
    private int[] locate(int position) {
        int start = 0;
        for (int i = 0; i < adapters.size(); i++) {
            int count = adapters.get(i).getItemCount();
            if (position < start + count) {
                return new int[]{i, position - start};
            }
            start += count;
        }
        return null;
    }

    private int offsetOf(RecyclerView.Adapter adapter) {
        int start = 0;
        for (Adapter a : adapters) {
            if (a == adapter) {
                return start;
            }
            start += a.getItemCount();
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (Adapter adapter : adapters) {
            total += adapter.getItemCount();
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int[] found = locate(position);
        Adapter adapter = adapters.get(found[0]);
        int subType = adapter.getItemViewType(found[1]);
        for (int i = 0; i < viewTypes.size(); i++) {
            Object[] entry = viewTypes.get(i);
            if (entry[0] == adapter && (Integer) entry[1] == subType) {
                return i;
            }
        }
        viewTypes.add(new Object[]{adapter, subType});
        return viewTypes.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] entry = viewTypes.get(viewType);
        return ((Adapter) entry[0]).createViewHolder(parent, (Integer) entry[1]);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] found = locate(position);
        adapters.get(found[0]).bindViewHolder(holder, found[1]);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // This stub drops the payloads and gives the section a full bind, whereas vlayout's
        // DelegateAdapter passes them on to the section's payload bind.
        onBindViewHolder(holder, position);
    }

    @Override
    public int findRelativeAdapterPositionIn(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter,
            @NonNull RecyclerView.ViewHolder viewHolder, int localPosition) {
        if (adapter == this) {
            return localPosition;
        }
        int offset = offsetOf(adapter);
        if (offset < 0) {
            return RecyclerView.NO_POSITION;
        }
        int local = localPosition - offset;
        return local >= 0 && local < adapter.getItemCount() ? local : RecyclerView.NO_POSITION;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        RecyclerView.Adapter owner = holder.getBindingAdapter();
        if (owner != null && owner != this && adapters.contains(owner)) {
            owner.onViewRecycled(holder);
        }
    }

    /** One section: its items, view types and LayoutHelper. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    /** Forwards a section's change notices with the section's offset. */
    private final class SectionObserver extends RecyclerView.AdapterDataObserver {
        private final Adapter adapter;

        SectionObserver(Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            int offset = offsetOf(adapter);
            if (offset >= 0) {
                notifyItemRangeChanged(offset + positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            int offset = offsetOf(adapter);
            if (offset >= 0) {
                notifyItemRangeChanged(offset + positionStart, itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // span sizes of a grid section may change with its count: rebind the whole list
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    }
}
