/*
 * Shows the online audience of a live room as a list. It reads the user list from the
 * LiveRoomViewModel shared at activity scope. On each update it moves the helper to the top, then
 * hands the list and the helper uid to AudienceAdapter.
 */
package com.dallevex.magics.live.audience;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.Thor.UserOnline;
import com.dallevex.live.R;
import com.dallevex.magics.live.LiveRoomViewModel;

/**
 * 观众Tab显示页
 */
public class AudienceFragment extends Fragment {
    private static final String TAG = "Audience_Fragment";

    private View root;
    protected RecyclerView.LayoutManager mLayoutManager;
    protected AudienceAdapter mAdapter;
    protected RecyclerView mRecyclerView;
    private LiveRoomViewModel mLiveRoomViewModel;

    /**
     * The index is stored under the TAG key, and the only read of the arguments is the null check
     * in onCreateView.
     */
    public static AudienceFragment newInstance(int index) {
        AudienceFragment fragment = new AudienceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TAG, index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping the view model to the activity means this fragment sees the same online list as
        // other fragments of that activity.
        mLiveRoomViewModel = new ViewModelProvider(getActivity()).get(LiveRoomViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_audience, container, false);
        root.setTag(TAG);

        mRecyclerView = (RecyclerView)root.findViewById(R.id.audience_list);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new AudienceAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // When arguments are present, a second observer is registered on the same LiveData that
        // only calls notifyDataSetChanged.
        if(getArguments() != null){
            mLiveRoomViewModel.getUserOnlineList().observe(getViewLifecycleOwner(), userOnlines -> {
                mAdapter.notifyDataSetChanged();
            });
        }
        mLiveRoomViewModel.getUserOnlineList().observe(getViewLifecycleOwner(), userOnlines -> {
            // A value of -1 is treated as "no helper", which skips the reordering.
            long uHelperTid = mLiveRoomViewModel.getHelperInfoUid();
            // 助手排到列表首位
            if(uHelperTid != -1 && userOnlines != null){
                for (int i = 0; i <userOnlines.size() ; i++) {
                    UserOnline user = userOnlines.get(i);
                    // The list emitted by the LiveData is reordered in place, so other observers
                    // see the new order. For example, [A, H, B] becomes [H, A, B]. The break stops
                    // after the first match.
                    if(user.lUid == uHelperTid){
                        userOnlines.remove(user);
                        userOnlines.add(0 , user);
                        break;
                    }
                }
            }
            // A null list leaves the adapter showing its previous content.
            if(userOnlines != null){
                mAdapter.setHelpUid(uHelperTid);
                mAdapter.refreshList(userOnlines);
            }
        });
        return root;
    }


}
