/*
 * Base adapter for BaseMVHolder rows; subclasses replace their whole list through updateData.
 */
package com.dallevex.magics.homepage.feature.base;

import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.magics.homepage.core.model.BaseData;

import java.util.ArrayList;

public abstract class BaseMVAdapter extends RecyclerView.Adapter<BaseMVHolder> {
    public abstract void updateData(ArrayList<BaseData> data);
}
