/*
 * Adapts the DataBaseManager interface onto a ThreadInfoDao built in init, reordering the key and
 * thread id arguments to match the DAO. Until init runs, writes are skipped, getThreadInfoList
 * returns null and both exists checks return false.
 */
package com.dallevex.downloadmanager.db;

import android.content.Context;

import java.util.List;

public class DefaultDataBaseManager implements DataBaseManager{
	private ThreadInfoDao mThreadInfoDao = null;

	public DefaultDataBaseManager(){

	}

	@Override
	public void init(Context context){
		mThreadInfoDao = new ThreadInfoDao(context);
	}

	@Override
	public void insert(DownloadThreadInfo downloadThreadInfo) {
		if(mThreadInfoDao != null)
			mThreadInfoDao.insert(downloadThreadInfo);
	}

	@Override
	public void delete(String downloadKey) {
		if(mThreadInfoDao != null)
			mThreadInfoDao.delete(downloadKey);
	}

	@Override
	public void update(int threadId, String downloadKey, long finished) {
		if(mThreadInfoDao != null)
			mThreadInfoDao.update(downloadKey, threadId, finished);
	}

	@Override
	public List<DownloadThreadInfo> getThreadInfoList(String downloadKey) {
		// Null here means not initialized, which differs from the empty list the DAO returns when
		// no rows match the key.
		return mThreadInfoDao != null ? mThreadInfoDao.getThreadInfoList(downloadKey) : null;
	}

	@Override
	public boolean existsThread(int threadId, String downloadKey) {
		return mThreadInfoDao != null && mThreadInfoDao.existsThread(downloadKey, threadId);
	}

	@Override
	public boolean existsTask(String downloadKey) {
		return mThreadInfoDao != null && mThreadInfoDao.existsTask(downloadKey);
	}
}
