package com.duowan.live.virtual.util.session;

import com.duowan.live.virtual.model.ModelItem;
import com.duowan.live.virtualsession.out.process.VirtualSession;
import com.dallevex.live.virtualbase.bean.VirtualModel2DBean;
import com.dallevex.virtual2dsession.session.proccess.IVirtual2DSession;

/**
 * Holds a task that, when run, fills a VirtualModel2DBean from a ModelItem and the dress textures,
 * then selects that model on the 2D session. It next applies the model matrix for the given
 * orientation and size, so the model must be selected before the matrix is set. The task reads
 * modelItem directly, so a null item would fail inside run.
 */
public class VirtualSessionBusLifeUtils {

    private static final String TAG = "VirtualSessionBusLifeUt";

    public static void loadDressTextureLife(final String[] dressParamStrArray) {
        // 目前为空实现
    }

    public static void selectModel2D(final boolean land, final int width,
                                     final int height, final String bkgImagePath,
                                     final ModelItem modelItem, final String[] dressStrings) {
        // 任务只创建，暂未执行
        Runnable selectModelTask = new Runnable() {
            @Override
            public void run() {
                VirtualModel2DBean bean = new VirtualModel2DBean();
                // An index of -1 makes the session look the model up by the name set on the next
                // line instead of by position.
                bean.setModelIndex(-1);//使用名字来选模型
                bean.setName(modelItem.getModelTypeName());
                bean.setiScale(modelItem.iScale);
                bean.setiXOffset(modelItem.iXOffset);
                bean.setiYOffset(modelItem.iYOffset);
                bean.setSupportDress(modelItem.is2DSupportDress);
                bean.setTexStrings(dressStrings);
                VirtualSession.getVirtualSession2D().selectModel(bean);
                ((IVirtual2DSession) VirtualSession.getVirtualSession2D()).useModelMatrix(bean, land, width, height);
            }
        };
    }
}
