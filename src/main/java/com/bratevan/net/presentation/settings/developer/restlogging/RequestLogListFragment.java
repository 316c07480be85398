/*
 * Shows a log of requests in a RecyclerView and lets the options menu clear it. Subclasses supply
 * the store's read and clear operations, the row's inflation and its binding. Once the view
 * exists, load runs the read on the IO scheduler and hands the list to the adapter on the main
 * thread. Clearing runs the same way and then loads again, so the list shows the emptied log. Both
 * subscriptions sit in one CompositeDisposable, which is cleared when the view goes, so no result
 * reaches a destroyed view.
 */
package com.bratevan.net.presentation.settings.developer.restlogging;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.databinding.FragmentLoggingRestRequestsListBinding;

import java.util.ArrayList;
import java.util.List;

import il.co.dateland.R;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A request log, newest first; a row opens its details, the menu clears the log. The REST and the
 * long-poll logs give their store and their row.
 */
public abstract class RequestLogListFragment<T, B extends ViewDataBinding> extends Fragment {

    /**
     * Holds the load and clear subscriptions. It is cleared rather than disposed in onDestroyView,
     * so it still accepts new subscriptions when the view is made again on return from the back
     * stack.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One adapter for the fragment's whole life, so a recreated view gets the same adapter,
     * showing its old items until load answers.
     */
    private final Adapter adapter = new Adapter();

    protected abstract Single<List<T>> logs();

    protected abstract Completable clearLogs();

    protected abstract B inflateRow(LayoutInflater inflater, ViewGroup parent);

    /** Shows the request in its row, whose tap opens the request's details. */
    protected abstract void bindRow(B row, T request);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu is never called and the clear item never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLoggingRestRequestsListBinding binding =
                FragmentLoggingRestRequestsListBinding.inflate(inflater, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including the return from a details entry, so the list
        // shows the store as it is then.
        load();
    }

    private void load() {
        // A failed read is only printed, and the list keeps what it showed before.
        disposables.add(logs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setItems, Throwable::printStackTrace));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The item is added in code with a fixed id, which onOptionsItemSelected matches.
        menu.add(Menu.NONE, R.id.action_clear_all, Menu.NONE, R.string.setting_developer_rest_clear_all);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_clear_all) {
            // After the store is cleared, load reads it again instead of emptying the adapter
            // directly.
            disposables.add(clearLogs()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::load, Throwable::printStackTrace));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        private List<T> items = new ArrayList<>();

        void setItems(List<T> items) {
            // Keeps the given list as is; notifyDataSetChanged rebinds every row because no
            // difference is computed.
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(inflateRow(LayoutInflater.from(parent.getContext()), parent));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            bindRow(holder.binding, items.get(position));
            // Applies the bound values at once, so a recycled row does not show its previous item
            // for a frame.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            /**
             * Kept so that bindRow can fill the row through the binding without looking its views
             * up.
             */
            final B binding;

            Holder(B binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
