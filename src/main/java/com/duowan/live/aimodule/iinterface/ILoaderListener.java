package com.duowan.live.aimodule.iinterface;

import com.dallevex.live.downloader.AbstractLoader;

/**
 * Told of an AI model download's start, progress and end. onFinish gets null when it stands for a
 * whole batch.
 */
public interface ILoaderListener extends AbstractLoader.LoaderListener {
}
