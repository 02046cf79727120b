/*
 * Binds a list of Company records to rows of a popup list. Each row's layout is inflated once, and
 * its three views are cached in a ViewHolder stored as the row's tag. setListData must run before
 * the adapter is queried, because getCount and getView read mListData directly. Every row shows
 * the same fixed drawable as a circle-cropped icon, the record's sName passed through
 * CommonUtils.limitWordCount with a limit of 7, and a divider on every row but the last.
 */
package com.dallevex.magics.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.duowan.Thor.Company;
import com.dallevex.live.R;

import java.util.ArrayList;

public class CompanyAdapter extends BaseAdapter {
    private ArrayList<Company> mListData;

    public void setListData( ArrayList<Company> listData ) {
        this.mListData = listData;
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    @Override
    public Object getItem( int position ) {
        return mListData.get(position);
    }

    @Override
    public long getItemId( int position ) {
        // The position doubles as the id, so an id stays tied to its item only while the list is
        // not reordered.
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        ViewHolder viewHolder;
        if( convertView == null ) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(parent.getContext(), R.layout.item_company_popup, null);
            viewHolder.mIvCompany = convertView.findViewById(R.id.iv_company);
            viewHolder.mTextView = convertView.findViewById(R.id.tv);
            viewHolder.mDivider = convertView.findViewById(R.id.divider);
            convertView.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ((RequestBuilder) ((RequestBuilder) Glide.with(viewHolder.mIvCompany)
                .load(R.drawable.ic_zhunxin)
                .circleCrop())
                .placeholder(R.drawable.default_portrait))
                .into(viewHolder.mIvCompany);
        viewHolder.mTextView.setText(CommonUtils.limitWordCount(mListData.get(position).sName, 7));
        // With 5 items, only position 4 hides its divider, so no line trails the last row.
        viewHolder.mDivider.setVisibility(position == mListData.size() - 1 ? View.GONE : View.VISIBLE);

        return convertView;
    }

    class ViewHolder {
        ImageView mIvCompany;
        TextView mTextView;
        View mDivider;
    }
}
