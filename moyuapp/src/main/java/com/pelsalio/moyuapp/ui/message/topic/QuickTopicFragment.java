/*
 * Shows a list of text strings as a vertical RecyclerView page. getInstance stores the list in the
 * fragment arguments under "bean". init reads it back from there and hands it to a new
 * QuickTopicAdapter.
 */
package com.pelsalio.moyuapp.ui.message.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsalio.moyuapp.R;
import com.pelsalio.moyuapp.base.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A page of quick text topics in QuickTopicDialog; a tap sends the text (QuickTopicAdapter posts a QuickTextEvent). */
public class QuickTopicFragment extends BaseFragment {

    public static QuickTopicFragment getInstance(List<String> list) {
        QuickTopicFragment f = new QuickTopicFragment();
        Bundle b = new Bundle();
        // Bundle.putSerializable needs a Serializable, so any other list type is copied into an
        // ArrayList; a list that is already Serializable is stored as is. A null list fails the
        // instanceof test and then throws in the ArrayList copy, so callers must pass a list.
        b.putSerializable("bean", list instanceof Serializable ? (Serializable) list : new ArrayList<>(list));
        f.setArguments(b);
        return f;
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_quick_topic, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void init() {
        // If the fragment has no arguments, the list is null and updateItems receives null. The
        // cast is unchecked and relies on getInstance having stored a list of strings.
        List<String> list = getArguments() == null ? null : (List<String>) getArguments().getSerializable("bean");
        RecyclerView rv = getView().findViewById(R.id.rv_list);
        rv.setLayoutManager(new LinearLayoutManager(mActivity));
        QuickTopicAdapter adapter = new QuickTopicAdapter(mActivity);
        rv.setAdapter(adapter);
        adapter.updateItems(list);
    }
}
