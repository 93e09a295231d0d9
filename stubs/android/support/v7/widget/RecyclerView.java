// Stand-in for the support library's RecyclerView: a framework GridView that shows the adapter's items.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {
    private a adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(GridLayoutManager layout) {
        setNumColumns(layout.spanCount);
    }

    public void setItemAnimator(af animator) {
    }

    /** The item count is read only once the view is attached, so the data may come later. */
    public void setAdapter(a adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && getAdapter() == null) {
            super.setAdapter(adapter.items);
        }
    }

    /** The adapter: a() counts the items, a(ViewGroup, int) makes a holder, a(w, int) binds one. */
    public abstract static class a {
        final BaseAdapter items = new BaseAdapter() {
            @Override
            public int getCount() {
                return a();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                w holder = convertView == null ? a(parent, 0) : (w) convertView.getTag();
                a(holder, position);
                return holder.itemView;
            }
        };

        public abstract int a();

        public abstract w a(ViewGroup parent, int viewType);

        public abstract void a(w holder, int position);

        /** The data changed: the view shows the items anew. */
        public final void c() {
            items.notifyDataSetChanged();
        }
    }

    /** The holder of one item view. */
    public abstract static class w {
        public final View itemView;

        public w(View itemView) {
            this.itemView = itemView;
            itemView.setTag(this);
        }
    }
}
