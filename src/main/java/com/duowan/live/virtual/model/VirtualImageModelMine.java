/*
 * A plain holder whose only logic is getId, which takes the identity from whichever backing object
 * is set. An add-new entry normally has neither a server bean nor a view model, so its id is the
 * empty string.
 */
package com.duowan.live.virtual.model;

import com.duowan.live.virtual.dress.ui.viewmodel.VirtualDressViewModel;
import com.dallevex.live.virtual3d.virtualimage.bean.VirtualImageServerBean;

/**
 * An entry of the "mine" list: the add-new entry, a 2D dress (view model) or a 3D image (server
 * bean).
 */
public class VirtualImageModelMine {

    private String name;
    private int resDrawableId;
    /**
     * True only for the entry that opens image creation; it carries no dress or 3D data.
     */
    private boolean addNewItem;
    private boolean select;
    private boolean showDeleteIcon;
    private VirtualImageServerBean serverBean;
    private VirtualDressViewModel viewModel;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResDrawableId() {
        return resDrawableId;
    }

    public void setResDrawableId(int resDrawableId) {
        this.resDrawableId = resDrawableId;
    }

    public boolean isAddNewItem() {
        return addNewItem;
    }

    public void setAddNewItem(boolean addNewItem) {
        this.addNewItem = addNewItem;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowDeleteIcon() {
        return showDeleteIcon;
    }

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        this.showDeleteIcon = showDeleteIcon;
    }

    public VirtualImageServerBean getServerBean() {
        return serverBean;
    }

    public void setServerBean(VirtualImageServerBean serverBean) {
        this.serverBean = serverBean;
    }

    public VirtualDressViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(VirtualDressViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The 3D image's server id, or the saved dress's model id.
     */
    public String getId() {
        // The server bean wins: an entry holding both a bean with info and a view model reports
        // the 3D server id.
        if (serverBean != null && serverBean.getInfo() != null) {
            return serverBean.getInfo().sId;
        }
        // Reached only when no server bean with info is set; the saved dress's model id is used.
        if (viewModel != null && viewModel.getBean() != null) {
            return viewModel.getBean().getModelId();
        }
        // Neither source is set, for example the add-new entry; callers get an empty string, never
        // null.
        return "";
    }
}
