/*
 * Shows each RemindItem as one radio-button row from item_remind, checked when the item is
 * selected, and reports row clicks to listener with the row's position and view. Every bind and
 * count reads items directly.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.OnItemSelectedListener;
import app.model.RemindItem;
import app.widget.TintedRadioButton;

import com.nortafen.timer.R;

import java.util.ArrayList;

public final class CircleRemindsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public final ArrayList<RemindItem> items = new ArrayList<>();

    public OnItemSelectedListener listener;

    /**
     * -1 while no row is selected.
     */
    public int selectedPosition = -1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remind, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row)
        {
        };
        // The position is looked up at click time, so a recycled or moved row reports where it is
        // now; it can be -1 while the row is not bound.
        row.setOnClickListener(v -> listener.onItemSelected(holder.getBindingAdapterPosition(), v));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        RemindItem item = items.get(position);
        // The cast needs the root of item_remind to be a TintedRadioButton.
        TintedRadioButton row = (TintedRadioButton) holder.itemView;
        row.setText(item.text);
        row.setChecked(item.selected);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }
}
