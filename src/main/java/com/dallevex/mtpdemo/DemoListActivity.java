/*
 * Lets subclasses build a screen of buttons from title and click-listener pairs. During onCreate,
 * initItems fills a shared list, and each pair in it becomes one Button row in a full-screen
 * ListView. Items added later appear only once refresh notifies the adapter, so refresh needs the
 * adapter that onCreate installs. showMsg posts a toast to the main thread.
 */
package com.dallevex.mtpdemo;

import android.app.ListActivity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public abstract class DemoListActivity extends ListActivity {
    /**
     * The adapter reads this list directly, so changes made after onCreate show only after refresh
     * is called.
     */
    private List<Pair<String, View.OnClickListener>> mCache = new ArrayList<>();

    protected void addItems(String title, View.OnClickListener listener) {
        addItems(title, listener, true);
    }

    /**
     * When runTime is false nothing is added; the two-argument overload always passes true.
     */
    protected void addItems(String title, View.OnClickListener listener, boolean runTime) {
        if (runTime) {
            mCache.add(new Pair<String, View.OnClickListener>(title, listener));
        }
    }

    protected void refresh() {
        ((BaseAdapter) getListAdapter()).notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView mListView = new ListView(this);
        mListView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        // ListActivity looks up its list by android.R.id.list, so this id is what makes
        // setListAdapter bind to this view.
        mListView.setId(android.R.id.list);
        setContentView(mListView);

        // Subclasses fill the list before the adapter is attached, so the first layout already
        // shows every item.
        initItems(mCache);

        this.setListAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mCache.size();
            }

            @Override
            public Object getItem(int i) {
                return mCache.get(i);
            }

            @Override
            public long getItemId(int i) {
                // Ids come from Pair.hashCode, which combines the title and listener hashes, so
                // equal pairs get equal ids.
                return mCache.get(i).hashCode();
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                Button btn;
                // A recycled view can be cast to Button because this adapter only ever creates
                // Buttons, and it keeps the size and padding it was given when it was made.
                if (view != null) {
                    btn = (Button) view;
                } else {
                    btn = new Button(DemoListActivity.this);
                    btn.setTextSize(18);
                    btn.setPadding(20, 20, 20, 20);
                }

                Pair<String, View.OnClickListener> pair = mCache.get(i);
                btn.setText(pair.first);
                // Text and listener are set on every bind because a recycled button still holds
                // the previous row's values.
                btn.setOnClickListener(pair.second);
                return btn;
            }
        });
    }

    /**
     * String.valueOf turns a null message into the text "null". NS answers on a network thread,
     * so the toast is shown from the main thread.
     */
    protected void showMsg(final Object msg) {
        runOnUiThread(() -> Toast.makeText(this, String.valueOf(msg), Toast.LENGTH_LONG).show());
    }

    protected abstract void initItems(List<Pair<String, View.OnClickListener>> cache);
}
