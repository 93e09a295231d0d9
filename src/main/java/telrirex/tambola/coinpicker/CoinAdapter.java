/*
 * Feeds the shared coin list into a RecyclerView grid, with one TextView per coin and a background
 * that marks drawn coins. MainActivity hands the list over through setCoins. On each draw it calls
 * pickCoin, which sets the coin's selected flag and has the grid rebind so the new background
 * shows. The two backgrounds are loaded when holders are created and reused by bindCoin.
 */
package telrirex.tambola.coinpicker;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class CoinAdapter extends RecyclerView.Adapter {
    /**
     * Starts null, so setCoins must run before the grid lays out, because getItemCount and
     * bindCoin read it directly. Only the reference is stored, so flag changes made here appear in
     * the caller's list.
     */
    private List<Coin> coins;
    /**
     * Set in createHolder. bindCoin relies on a holder having been created first, which
     * RecyclerView does before any bind.
     */
    Drawable selectedBackground;
    Drawable unselectedBackground;

    @Override
    public int getItemCount() {
        return coins.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders come from.
        bindCoin((CoinAdapter.CoinViewHolder) holder, position);
    }

    public class CoinViewHolder extends RecyclerView.ViewHolder{
        public TextView coinText;
        public CoinViewHolder(View itemView) {
            super(itemView);
            coinText = itemView.findViewById(R.id.coin_item_textview);
        }
    }

    public void setCoins(List<Coin> coins) {
        this.coins = coins;
        // Tell the recyclerview to refresh because the data changed 
        this.notifyDataSetChanged();
    }

    /**
     * Both branches set a background because a recycled holder keeps whatever background its
     * previous coin had.
     */
    public void bindCoin(final CoinAdapter.CoinViewHolder holder, int position) {
        Coin coin = coins.get(position);
        holder.coinText.setText(coin.label);
        if(coin.selected){
            holder.coinText.setBackground(selectedBackground);
        }else {
            holder.coinText.setBackground(unselectedBackground);

        }
    }

    /**
     * index is a list position from 0 to size-1. Picking an already selected coin only logs and
     * leaves it selected. The whole grid is rebound rather than the single item.
     */
    public Coin pickCoin(int index){
        Coin coin = this.coins.get(index);
        if(coin.selected){
            Log.d("test/debug", index+"item is already set"+"");
        }
        coin.selected = true;
        this.notifyDataSetChanged();
        return coin;
    }

    public CoinViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.coin_list_item, parent, false);

        // Reloaded on every holder creation, overwriting the previous drawables; all holders share
        // these two.
        selectedBackground = parent.getResources().getDrawable(R.drawable.coin_item_bg);
        unselectedBackground = parent.getResources().getDrawable(R.drawable.coin_item_unselected_bg);
        return new CoinAdapter.CoinViewHolder(itemView);
    }
}
