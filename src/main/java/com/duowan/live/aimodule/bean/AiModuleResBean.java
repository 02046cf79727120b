package com.duowan.live.aimodule.bean;

/**
 * One AI model package offered by the server: its name, where to fetch it and its md5.
 */
public class AiModuleResBean {
    private final String aiModuleResName;
    private final String aiModuleResUrl;
    private final String aiModuleResMd5;

    public AiModuleResBean(String aiModuleResName, String aiModuleResUrl, String aiModuleResMd5) {
        this.aiModuleResName = aiModuleResName;
        this.aiModuleResUrl = aiModuleResUrl;
        this.aiModuleResMd5 = aiModuleResMd5;
    }

    public String getAiModuleResName() {
        return aiModuleResName;
    }

    public String getAiModuleResUrl() {
        return aiModuleResUrl;
    }

    public String getAiModuleResMd5() {
        return aiModuleResMd5;
    }
}
