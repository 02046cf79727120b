package com.duowan.live.aimodule.manager;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.AimoduleManager;
import com.duowan.live.aimodule.bean.AiModuleResBean;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.duowan.live.aimodule.util.AiModuleFileUtils;
import com.duowan.live.helper.BeautyPanelManager;
import com.dallevex.ciku.resmanager.ResManagerRepository;
import com.dallevex.live.downloader.AbstractLoader;
import com.dallevex.live.ns.rxjava.WupObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the named AI model resources one at a time. Each item that finishes, or is already
 * present, starts the next one through onFinish.
 */
public class AiModuleMulDownload implements ILoaderListener {
    private static final String TAG = "AiModuleMulDownload";


    private List<AiModuleResBean> mDownloadAiModuleResList = new ArrayList<>();
    private ILoaderListener mLoaderListener;
    /**
     * One-based count of the item being handled: N means index N-1. A value above the list size
     * means every item is done.
     */
    private int downloadPosition;

    public void fetchAimoduleRes(ILoaderListener loaderListener, List<String> resNameList) {
        int gameId = (int) BeautyPanelManager.getInstance().getGameId();
        String loginToken = "8";
        String ua = BeautyPanelManager.getInstance().UA;
        ResManagerRepository.getResource(gameId, 0, loginToken, null, ua).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<GetPresenterResourceRsp>() {
                    @Override
                    public void onNext(GetPresenterResourceRsp rsp) {

                        if (rsp == null || rsp.vConf == null) {
                            return;
                        }
                        ArrayList<PresenterResourceConf> vConf = rsp.vConf;

                        // Reset on each response so that a new fetch starts again from the first
                        // item.
                        mDownloadAiModuleResList.clear();
                        downloadPosition = 0;

                        for (PresenterResourceConf item : vConf) {
                            final AiModuleResBean aiModuleResBean = AimoduleManager.getAiModuleResBean(item);

                            // A name listed twice adds the same resource twice, so it is checked
                            // or downloaded twice.
                            for (String name : resNameList) {
                                if (name.equals(aiModuleResBean.getAiModuleResName())) {
                                    mDownloadAiModuleResList.add(aiModuleResBean);
                                }
                            }
                        }

                        if (mDownloadAiModuleResList.size() > 0) {
                            // Stored only when there is something to handle. With no match, the
                            // caller is told directly below.
                            mLoaderListener = loaderListener;

                            // Marks index 0 as in progress, so the next onFinish moves on to index
                            // 1.
                            downloadPosition = 1;

                            if (!AiModuleFileUtils.checkAiModuleIsExist(AiModuleFileUtils.getAiModuleFilePath(mDownloadAiModuleResList.get(0)), mDownloadAiModuleResList.get(0).getAiModuleResMd5(), mDownloadAiModuleResList.get(0).getAiModuleResUrl())) {
                                AimoduleManager.getInstance().downloadAiModule(mDownloadAiModuleResList.get(0), AiModuleMulDownload.this);
                            } else {
                                // Already present on disk, so the sequence advances as if its
                                // download had finished.
                                AiModuleMulDownload.this.onFinish(null);
                            }


                        } else {
                            if (loaderListener != null) {
                                loaderListener.onFinish(null);
                            }
                        }


                    }

                    @Override
                    public void onError(Throwable e) {

                        // Only logged. No listener is called when the fetch fails.
                        L.error(TAG, "onError: " + e);
                    }
                });
    }


    @Override
    public void onStart(AbstractLoader task) {

    }

    @Override
    public void onFinish(AbstractLoader task) {

        // Example with three items: finishing item 1 raises this to 2 and handles index 1. After
        // item 3 it becomes 4 and the listener is told.
        downloadPosition = downloadPosition + 1;
        L.info(TAG, "onFinish downloadPosition:%d", downloadPosition);

        if (downloadPosition <= mDownloadAiModuleResList.size()) {
            final AiModuleResBean aiModuleResBean = mDownloadAiModuleResList.get(downloadPosition - 1);

            if (!AiModuleFileUtils.checkAiModuleIsExist(AiModuleFileUtils.getAiModuleFilePath(aiModuleResBean), aiModuleResBean.getAiModuleResMd5(), aiModuleResBean.getAiModuleResUrl())) {
                AimoduleManager.getInstance().downloadAiModule(aiModuleResBean, this);
                L.info(TAG, "download name:%s", aiModuleResBean.getAiModuleResName());
            } else {
                // Present items are skipped by recursion, so a run of present items nests one call
                // per item.
                onFinish(null);
                L.info(TAG, "onFinish(null)");
            }

        } else {
            if (mLoaderListener != null) {
                // Called with null because no single task stands for the whole batch.
                mLoaderListener.onFinish(null);
                L.info(TAG, "download onFinish");
            }
        }
    }

    @Override
    public void onCancel(AbstractLoader task) {

    }

    @Override
    public void onProgressUpdate(float progress) {

    }

    @Override
    public void onQueue(AbstractLoader task) {

    }
}
