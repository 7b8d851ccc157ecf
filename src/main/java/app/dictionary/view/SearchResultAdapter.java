/*
 * Lists search candidates as buttons labelled with each entry's English word, and hands a click on
 * one to SearchResultClickListener together with that entry. The list is kept as given, so its
 * size is read live and the owner must notify the adapter when the list changes.
 */
package app.dictionary.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.mia.toeic.R;

import java.util.List;

import dictionary.model.DictionaryEntry;

public final class SearchResultAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<DictionaryEntry> dictionaryList;

    public SearchResultAdapter(Context context, List<DictionaryEntry> dictionaryList) {
        this.context = context;
        this.dictionaryList = dictionaryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search, viewGroup, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
        DictionaryEntry entry = this.dictionaryList.get(position);
        searchViewHolder.candidateButton.setText(entry.english);
        // A new listener on every bind keeps a recycled button from acting on the entry it showed
        // before.
        searchViewHolder.candidateButton.setOnClickListener(new SearchResultClickListener(this, entry));
    }

    @Override
    public int getItemCount() {
        return this.dictionaryList.size();
    }

    public static final class SearchViewHolder extends RecyclerView.ViewHolder {
        public final Button candidateButton;

        public SearchViewHolder(View view) {
            super(view);
            // Looked up once per holder, and the cast assumes s_btn_candidate is a Button in
            // item_search.
            View candidateView = view.findViewById(R.id.s_btn_candidate);
            this.candidateButton = (Button) candidateView;
        }
    }
}
