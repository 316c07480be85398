package com.bratevan.net.presentation.settings.developer.restlogging.longolling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.net.data.database.AppDatabase;
import com.bratevan.net.data.settings.developer.restlogging.LpRestLoggingDataStore;
import com.bratevan.net.data.settings.developer.restlogging.LpRestLoggingDataStoreImpl;
import com.bratevan.net.data.settings.developer.restlogging.LpRestRequests;
import com.bratevan.net.databinding.FragmentLoggingRestRequestsListBinding;
import com.bratevan.net.databinding.ViewLpRequestHistoryListItemBinding;
import com.bratevan.net.presentation.settings.developer.restlogging.RequestLoggingActivity;

import java.util.ArrayList;
import java.util.List;

import il.co.dateland.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The logged long-poll requests, newest first; a row opens its details, the menu clears the log.
 */
public class LpRequestListFragment extends Fragment {

    LpRestLoggingDataStore lpRestLoggingDataStore;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private final Adapter adapter = new Adapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (lpRestLoggingDataStore == null) {
            lpRestLoggingDataStore = new LpRestLoggingDataStoreImpl(
                    AppDatabase.Companion.getInstance(requireContext()).lpRestRequestsDao());
        }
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
        load();
    }

    private void load() {
        disposables.add(lpRestLoggingDataStore.getAllLpRequestLogs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::setItems, Throwable::printStackTrace));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.add(Menu.NONE, R.id.action_clear_all, Menu.NONE, R.string.setting_developer_rest_clear_all);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_clear_all) {
            disposables.add(lpRestLoggingDataStore.clearRequestLogs()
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
        private List<LpRestRequests> items = new ArrayList<>();

        void setItems(List<LpRestRequests> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ViewLpRequestHistoryListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            LpRestRequests request = items.get(position);
            holder.binding.setText("#" + request.getId());
            holder.binding.setRequests(request);
            holder.binding.setClickListener(v -> RequestLoggingActivity.showDetails(
                    LpRequestListFragment.this, LpRequestDetailsFragment.newInstance(request)));
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ViewLpRequestHistoryListItemBinding binding;

            Holder(ViewLpRequestHistoryListItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
