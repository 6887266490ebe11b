/*
 * Bottom sheet that lists the reminder choices from the CircleReminds string array and tracks a
 * single highlighted row. onCreateView inflates the layout and builds the binding from its close
 * button, list and title; onViewCreated relies on that binding to wire the close button, fill the
 * adapter and style the list. Row taps come back through onItemSelected, which moves the selected
 * flag between RemindItems, refreshes both rows and forwards the event to the optional outer
 * listener. The binding is cleared in onDestroyView, so onClick and onViewCreated depend on the
 * view still existing.
 */
package app.reminder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CircleRemindsAdapter;
import app.binding.LayoutBinding;
import app.collection.Lists;
import app.decoration.DividerDecoration;
import app.drawable.DrawableTints;
import app.listener.OnItemSelectedListener;
import app.model.RemindItem;
import app.res.Colors;
import app.sheet.BaseSheetDialogFragment;
import app.sheet.SheetDialog;
import app.util.Utils;
import app.view.Views;

import com.nortafen.timer.R;

import java.util.ArrayList;

public final class CircleRemindsSheet extends BaseSheetDialogFragment implements View.OnClickListener, OnItemSelectedListener
{
    public LayoutBinding binding;

    public OnItemSelectedListener listener;

    public CircleRemindsAdapter adapter;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState)
    {
        Utils.checkParameter(inflater, "inflater");

        View rootView = inflater.inflate(R.layout.view_bottom_circle_reminds, container, false);
        // id tracks the view being looked up, so the exception below names whichever required view
        // was absent first; for example, a missing list reports the reminders id.
        int id = R.id.close;
        ImageView close = (ImageView) Views.findById(R.id.close, rootView);
        if (close != null)
        {
            id = R.id.reminders;
            RecyclerView reminders = (RecyclerView) Views.findById(R.id.reminders, rootView);
            if (reminders != null)
            {
                id = R.id.title;
                TextView title = (TextView) Views.findById(R.id.title, rootView);
                if (title != null)
                {
                    // The cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    binding = new LayoutBinding(layout, close, reminders, title);
                    return layout;
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy; later use of binding needs a new
        // onCreateView.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view)
    {
        Utils.checkParameter(view, "view");

        Utils.checkNotNull(binding);
        binding.close.setOnClickListener(this);

        Utils.checkNotNull(binding);
        RecyclerView recyclerView = binding.reminders;

        // A fresh adapter is built on every view creation, with this sheet as its row listener so
        // taps reach onItemSelected.
        adapter = new CircleRemindsAdapter();
        adapter.listener = this;

        String[] circleRemindsArray = requireContext().getResources().getStringArray(R.array.CircleReminds);

        // Each string of the array becomes one RemindItem, in array order, appended to the
        // adapter's items.
        ArrayList<RemindItem> dataList = new ArrayList<>(circleRemindsArray.length);
        for (String circleRemind : circleRemindsArray)
        {
            Utils.checkNotNull(circleRemind);
            RemindItem item = new RemindItem(circleRemind);

            dataList.add(item);
        }
        adapter.items.addAll(Lists.toList(dataList));

        recyclerView.setAdapter(adapter);
        // Throws when the fragment is no longer attached.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        DividerDecoration itemDecoration = new DividerDecoration(requireContext());
        // Both ends of each divider are inset by 20, and the divider drawable is tinted with the
        // f4f6f7 colour resource.
        itemDecoration.endInset = 20;
        itemDecoration.startInset = 20;
        itemDecoration.color = Colors.getColor(requireContext(), R.color.f4f6f7);
        DrawableTints.setTint(itemDecoration.drawable, itemDecoration.color);
        recyclerView.addItemDecoration(itemDecoration);

    }

    @Override
    public final void onItemSelected(int position, View viewHolder)
    {
        if (adapter == null)
        {
            // With no adapter the method cannot go on; throw null ends it with a
            // NullPointerException even if the helper returns.
            Utils.throwUninitialized("circleRemindsAdapter");
            throw null;
        }

        // A selectedPosition of -1 means no row is selected yet, so only the new row is refreshed;
        // otherwise the old row is cleared first, e.g. moving from 2 to 5 updates rows 2 and 5.
        int oldPos = adapter.selectedPosition;
        if (oldPos != -1)
        {
            ((RemindItem) adapter.items.get(oldPos)).selected = false;
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
        ((RemindItem) adapter.items.get(position)).selected = true;
        adapter.notifyItemChanged(position);

        // Stored last, so the old-row refresh above still uses the previous position.
        adapter.selectedPosition = position;

        // The outer listener is optional; without one the selection only shows in the list.
        if (listener != null)
        {
            listener.onItemSelected(position, viewHolder);
        }
    }

    @Override
    public final void onClick(View v)
    {
        Utils.checkNotNull(binding);
        if (Utils.areEqual(v, binding.close))
        {
            // Before dismissing, a SheetDialog whose behavior is not yet set gets one via
            // ensureBehavior.
            if (this.dialog instanceof SheetDialog)
            {
                SheetDialog s = (SheetDialog) this.dialog;
                if (s.behavior == null)
                {
                    s.ensureBehavior();
                }
            }
            dismissDialog(false, false);
        }
    }

}
